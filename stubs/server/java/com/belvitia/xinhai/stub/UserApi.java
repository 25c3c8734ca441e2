/*
 * Part of the stand-in server: the user centre (op user_center: order counts, profile, addresses,
 * areas, vouchers, orders), the account settings (op setting) and phone binding / logout
 * (op member). Every call but get_area_info needs a logged-in user; items belong to a user by
 * "userid" (vouchers by "member_id").
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserApi {

    private static final int VOUCHER_PAGE = 7;
    private static final int ORDER_PAGE = 10;

    private UserApi() {
    }

    /** The elements of the named list whose field holds the user's id. */
    private static JsonArray mine(State state, String list, String field, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list(list)) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(user.get("userid").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static int count(JsonArray orders, int status) {
        int n = 0;
        for (JsonElement e : orders) {
            n += e.getAsJsonObject().get("status").getAsInt() == status ? 1 : 0;
        }
        return n;
    }

    /** The user as the app reads it (no password). */
    private static JsonObject profile(JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        return answer;
    }

    private static void on(StubServer server, String key, StubServer.Api api) {
        server.on(key, call -> call.user == null ? StubServer.fail(401, "请先登录") : api.handle(call));
    }

    static void register(StubServer server) {
        State state = server.state;
        on(server, "user_center/index_orders_count", call -> {
            JsonArray orders = mine(state, "orders", "userid", call.user);
            JsonObject counts = new JsonObject();
            counts.addProperty("nopay", count(orders, 1));
            counts.addProperty("nodelivery", count(orders, 2));
            counts.addProperty("noget", count(orders, 3));
            counts.addProperty("evalutes", count(orders, 4));
            counts.addProperty("shoppging_cart_nums", mine(state, "carts", "userid", call.user).size());
            return StubServer.ok(counts);
        });
        on(server, "user_center/self_account_manage", call -> StubServer.ok(profile(call.user)));
        on(server, "setting/account_manage", call -> StubServer.ok(profile(call.user)));
        on(server, "setting/setting_manage", call -> {
            JsonObject settings = new JsonObject();
            settings.add("mobile", call.user.get("mobile"));
            settings.addProperty("has_password", call.user.has("password") ? 1 : 0);
            return StubServer.ok(settings);
        });
        // profile changes
        on(server, "setting/update_avatar", call -> set(call.user, "avatar", call.str("avatar")));
        on(server, "setting/update_birthday", call -> set(call.user, "birthday", call.str("birthday")));
        on(server, "setting/update_name", call -> set(call.user, "real_name", call.str("real_name")));
        on(server, "setting/update_sex", call -> {
            int sex = call.num("sex", 0);
            return sex == 1 || sex == 2 ? set(call.user, "sex", String.valueOf(sex)) : StubServer.fail(300, "性别有误");
        });
        // the username may be changed once
        on(server, "setting/update_username", call -> {
            if ("1".equals(call.user.get("is_change").getAsString())) {
                return StubServer.fail(300, "用户名只能修改一次");
            }
            String name = call.str("username");
            if (name == null || name.isEmpty() || State.find(state.list("users"), "username", name) != null) {
                return StubServer.fail(301, "用户名不可用");
            }
            call.user.addProperty("is_change", "1");
            return set(call.user, "username", name);
        });
        // the own phone, checked by an SMS code, lets the password be changed once
        on(server, "setting/checkmobile", call -> {
            if (!call.user.get("mobile").getAsString().equals(call.str("mobile"))
                    || !MemberApi.takeCode(state, call.str("mobile"), call.str("mobile_verify"))) {
                return StubServer.fail(300, "验证码错误");
            }
            call.user.addProperty("mobile_checked", true);
            return StubServer.ok(null);
        });
        on(server, "setting/update_password", call -> {
            String password = call.str("password");
            if (!call.user.has("mobile_checked")) {
                return StubServer.fail(300, "请先验证手机号");
            }
            if (password == null || password.isEmpty() || !password.equals(call.str("pwdconfirm"))) {
                return StubServer.fail(301, "两次输入的密码不一致");
            }
            call.user.remove("mobile_checked");
            return set(call.user, "password", password);
        });
        // phone binding and logout
        on(server, "member/telIsBind", call -> State.find(state.list("users"), "mobile", call.str("mobile")) == null
                ? StubServer.ok(null) : StubServer.fail(300, "该手机号已绑定"));
        on(server, "member/userTelBind", call -> {
            if (!MemberApi.takeCode(state, call.str("mobile"), call.str("mobile_verify"))) {
                return StubServer.fail(300, "验证码错误");
            }
            return set(call.user, "mobile", call.str("mobile"));
        });
        on(server, "member/goout", call -> {
            call.user.remove("token");
            return StubServer.ok(null);
        });
        // addresses
        on(server, "user_center/shoping_address_manage", call -> address(state, call));
        on(server, "user_center/default_shoping_address", call -> {
            JsonArray out = new JsonArray();
            JsonObject found = State.find(mine(state, "addresses", "userid", call.user), "isDefault", 1);
            if (found != null) {
                out.add(found);
            }
            return StubServer.ok(out);
        });
        on(server, "user_center/defualt_shopping_address", call -> {
            JsonArray addresses = mine(state, "addresses", "userid", call.user);
            if (State.find(addresses, "id", call.num("defid", 0)) == null) {
                return StubServer.fail(300, "地址不存在");
            }
            for (JsonElement e : addresses) {
                e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject().get("id").getAsInt() == call.num("defid", 0) ? 1 : 0);
            }
            return StubServer.ok(null);
        });
        server.on("user_center/get_area_info", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.list("areas")) {
                if (e.getAsJsonObject().get("parent_no").getAsString().equals(call.str("pid"))) {
                    out.add(e);
                }
            }
            return StubServer.ok(out);
        });
        // vouchers: status "4" answers the counts; 1 unused, 2 expired, by pages
        on(server, "user_center/voucher", call -> {
            JsonArray vouchers = mine(state, "vouchers", "member_id", call.user);
            int status = call.num("status", 1);
            if (status == 4) {
                JsonObject counts = new JsonObject();
                counts.addProperty("in_date", count(vouchers, 1));
                counts.addProperty("out_date", count(vouchers, 2));
                return StubServer.ok(counts);
            }
            return StubServer.ok(State.page(withStatus(vouchers, status), call.num("page", 1), VOUCHER_PAGE));
        });
        on(server, "user_center/my_orders", call -> {
            JsonArray orders = mine(state, "orders", "userid", call.user);
            int status = call.num("status", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : State.page(status == 0 ? orders : withStatus(orders, status), call.num("page", 1), ORDER_PAGE)) {
                out.add(OrderApi.answer(e.getAsJsonObject()));
            }
            return StubServer.ok(out);
        });
    }

    private static JsonObject set(JsonObject item, String field, String value) {
        item.addProperty(field, value);
        return StubServer.ok(null);
    }

    private static JsonArray withStatus(JsonArray items, int status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) {
                out.add(e);
            }
        }
        return out;
    }

    /** shoping_address_manage: the list, or by "ac" one address (info), add, edit, del. */
    private static JsonObject address(State state, StubServer.Call call) {
        JsonArray addresses = mine(state, "addresses", "userid", call.user);
        String ac = call.str("ac");
        if (ac == null) {
            return StubServer.ok(addresses);
        }
        int id = call.num("info".equals(ac) ? "showid" : "del".equals(ac) ? "delid" : "edid", 0);
        JsonObject address = State.find(addresses, "id", id);
        if ("add".equals(ac)) {
            address = new JsonObject();
            address.addProperty("id", state.nextId());
            address.add("userid", call.user.get("userid"));
            state.list("addresses").add(address);
        } else if (address == null) {
            return StubServer.fail(300, "地址不存在");
        }
        if ("info".equals(ac)) {
            return StubServer.ok(address);
        }
        if ("del".equals(ac)) {
            state.list("addresses").remove(address);
            return StubServer.ok(null);
        }
        for (String field : new String[]{"name", "mobile", "areaname", "areano", "address"}) {
            address.addProperty(field, call.str(field));
        }
        boolean isDefault = call.num("default", 0) == 1 || addresses.size() == 0;
        if (isDefault) {
            for (JsonElement e : addresses) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
        return StubServer.ok("add".equals(ac) ? address : null);
    }

}
