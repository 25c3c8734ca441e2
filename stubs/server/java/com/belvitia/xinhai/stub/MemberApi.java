/*
 * Part of the stand-in server: sign-in, sign-up and the SMS codes (op member).
 */
package com.belvitia.xinhai.stub;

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
