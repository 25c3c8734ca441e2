/*
 * Part of the stand-in server: sign-in, sign-up and the SMS codes (op member).
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonObject;

import java.util.Random;

final class MemberApi {

    private static final Random RANDOM = new Random();

    private MemberApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // sends (keeps) a 6-digit code for the phone: "login" needs a user with that phone,
        // "register" one without; no type (binding, checks) takes any phone
        server.on("member/getcode", call -> {
            String mobile = call.str("mobile");
            String type = call.str("type");
            boolean known = State.find(state.list("users"), "mobile", mobile) != null;
            if ("login".equals(type) && !known) {
                return StubServer.fail(201, "该手机号未注册");
            }
            if ("register".equals(type) && known) {
                return StubServer.fail(202, "该手机号已注册");
            }
            state.object("smsCodes").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return StubServer.ok(null);
        });
        // user name (or phone) and password
        server.on("member/gologin", call -> {
            JsonObject user = State.find(state.list("users"), "username", call.str("username"));
            if (user == null) {
                user = State.find(state.list("users"), "mobile", call.str("username"));
            }
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.str("password"))) {
                return StubServer.fail(203, "用户名或密码错误");
            }
            return StubServer.ok(state.login(user));
        });
        // phone and the code sent for "login"
        server.on("member/quicklogin", call -> {
            JsonObject user = State.find(state.list("users"), "mobile", call.str("username"));
            if (user == null) {
                return StubServer.fail(201, "该手机号未注册");
            }
            if (!takeCode(state, call.str("username"), call.str("code"))) {
                return StubServer.fail(204, "验证码错误");
            }
            return StubServer.ok(state.login(user));
        });
        // WeChat: the stand-in has no WeChat server, the auth code stands for the account
        // (its openid); a new account makes a new user
        server.on("member/wxlogin", call -> social(state, "wx_openid", call.str("code"), "微信用户"));
        // QQ: openid and access token
        server.on("member/qqlogin", call -> call.str("token") == null || call.str("token").isEmpty()
                ? StubServer.fail(205, "QQ授权失败") : social(state, "qq_openid", call.str("code"), "QQ用户"));
        // phone and the code sent for "register": a new user named by the phone
        server.on("member/register", call -> {
            String mobile = call.str("mobile");
            if (State.find(state.list("users"), "mobile", mobile) != null) {
                return StubServer.fail(202, "该手机号已注册");
            }
            if (!takeCode(state, mobile, call.str("code"))) {
                return StubServer.fail(204, "验证码错误");
            }
            JsonObject user = newUser(state, mobile);
            user.addProperty("mobile", mobile);
            return StubServer.ok(state.login(user));
        });
    }

    private static JsonObject social(State state, String field, String openId, String nickname) {
        if (openId == null || openId.isEmpty()) {
            return StubServer.fail(205, "授权失败");
        }
        JsonObject user = State.find(state.list("users"), field, openId);
        if (user == null) {
            user = newUser(state, nickname);
            user.addProperty(field, openId);
        }
        return StubServer.ok(state.login(user));
    }

    private static JsonObject newUser(State state, String name) {
        JsonObject user = new JsonObject();
        int id = state.nextId();
        user.addProperty("userid", id);
        user.addProperty("username", name.matches("\\d+") ? name : name + id);
        user.addProperty("nickname", name);
        state.list("users").add(user);
        return user;
    }

    /** True when the code is the one last sent to the phone; a code is good once. */
    static boolean takeCode(State state, String mobile, String code) {
        if (mobile == null || code == null || !code.equals(state.object("smsCodes").has(mobile)
                ? state.object("smsCodes").get(mobile).getAsString() : null)) {
            return false;
        }
        state.object("smsCodes").remove(mobile);
        return true;
    }

}
