/*
 * Part of the stand-in server: the calls of one area of the app (product page, cart, order
 * confirmation and creation, order detail and its actions, comments, logistics and the
 * parcel-tracking query, which has no envelope). The shipping and full-reduction terms of this
 * area's shops (50-79) are kept in "orderShops", apart from the shop area's "shops" list.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

final class OrderApi {

    /** The app's texts for the statuses 0 to 7 (the order detail's cases, the tabs of 我的). */
    private static final String[] STATUS_TEXTS = {"已取消", "待付款", "待发货", "待收货", "待评价", "售后中", "已关闭", "已完成"};

    private OrderApi() {
    }

    /** The order as answered: its status text from its status, its goods total from its lines. */
    static JsonObject answer(JsonObject order) {
        JsonObject answer = order.deepCopy();
        int status = order.get("status").getAsInt();
        answer.addProperty("status_text", status >= 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : "");
        BigDecimal price = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("product")) {
            JsonObject line = e.getAsJsonObject();
            price = price.add(line.get("price").getAsBigDecimal().multiply(line.get("num").getAsBigDecimal()));
        }
        answer.addProperty("product_price", price);
        return answer;
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("product/detail", call -> {
            JsonObject product = State.find(state.list("products"), "id", call.num("productId", 0));
            return product == null ? StubServer.fail(300, "商品不存在") : StubServer.ok(product);
        });
        // the other products of the same shop
        server.on("product/product_recommend", call -> {
            JsonObject product = State.find(state.list("products"), "id", call.num("productId", 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : state.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (product != null && p != product && p.get("shopid").equals(product.get("shopid"))) {
                    out.add(p);
                }
            }
            return StubServer.ok(out);
        });

        server.on("cart/cart", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            String orderId = call.str("orderid");
            if (orderId == null) return StubServer.ok(cart(state, call.user, null));
            // buy again: the order's products are put into the cart, and only they are answered
            JsonObject order = order(state, call.user, orderId);
            if (order == null) return StubServer.fail(300, "订单不存在");
            JsonArray pids = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("product")) {
                JsonObject line = e.getAsJsonObject();
                int pid = line.get("pid").getAsInt();
                JsonObject item = cartItem(state, call.user, pid);
                if (item == null) {
                    item = new JsonObject();
                    item.add("userid", call.user.get("userid"));
                    item.addProperty("pid", pid);
                    state.list("carts").add(item);
                }
                item.add("num", line.get("num"));
                pids.add(pid);
            }
            return StubServer.ok(cart(state, call.user, pids));
        });
        server.on("cart/add_cart", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            int pid = call.num("pid", 0);
            int nums = call.num("nums", 0);
            JsonObject product = State.find(state.list("products"), "id", pid);
            if (product == null || nums < 1) return StubServer.fail(300, "参数错误");
            JsonObject item = cartItem(state, call.user, pid);
            if (item == null) {
                item = new JsonObject();
                item.add("userid", call.user.get("userid"));
                item.addProperty("pid", pid);
                item.addProperty("num", 0);
                state.list("carts").add(item);
            }
            int num = item.get("num").getAsInt() + nums;
            if (num > product.get("stock").getAsInt()) return StubServer.fail(300, "库存不足");
            item.addProperty("num", num);
            return StubServer.ok(new JsonArray());
        });
        // nums is the new quantity; the answer's sumprice is a JSON number
        server.on("cart/update_cart", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            JsonObject item = cartItem(state, call.user, call.num("pid", 0));
            if (item == null) return StubServer.fail(300, "购物车中没有该商品");
            JsonObject product = State.find(state.list("products"), "id", call.num("pid", 0));
            int nums = call.num("nums", 0);
            if (nums < 1) return StubServer.fail(300, "数量不能少于1件");
            if (nums > product.get("stock").getAsInt()) return StubServer.fail(300, "库存不足");
            item.addProperty("num", nums);
            JsonObject answer = new JsonObject();
            answer.addProperty("sumprice", nums * product.get("price").getAsDouble());
            return StubServer.ok(answer);
        });
        server.on("cart/del_cart", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            for (JsonElement pid : call.body.getAsJsonArray("pid")) {
                state.list("carts").remove(cartItem(state, call.user, pid.getAsInt()));
            }
            return StubServer.ok(null);
        });

        // one shop a row: the checked cart items (pid[]) or, with ac=buy, one product and num
        server.on("order/confirm_order", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            JsonArray items = new JsonArray();
            if ("buy".equals(call.str("ac"))) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", call.num("pid", 0));
                item.addProperty("num", call.num("num", 1));
                items.add(item);
            } else {
                for (JsonElement pid : call.body.getAsJsonArray("pid")) {
                    JsonObject item = cartItem(state, call.user, pid.getAsInt());
                    if (item == null) return StubServer.fail(300, "购物车中没有该商品");
                    items.add(item);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = State.find(state.list("products"), "id", item.get("pid").getAsInt());
                if (product == null) return StubServer.fail(300, "商品不存在");
                if (item.get("num").getAsInt() > product.get("stock").getAsInt()) return StubServer.fail(300, "库存不足");
                JsonObject shop = State.find(state.list("orderShops"), "shopid", product.get("shopid").getAsInt());
                JsonObject row = State.find(out, "shopid", shop.get("shopid").getAsInt());
                if (row == null) {
                    row = new JsonObject();
                    row.add("shopid", shop.get("shopid"));
                    row.add("shopname", shop.get("shopname"));
                    row.add("prolist", new JsonArray());
                    row.addProperty("sumprice", 0);
                    row.add("logisticsBean", shop.get("logistics"));
                    out.add(row);
                }
                JsonObject line = new JsonObject();
                for (String key : new String[]{"id", "title", "thumb", "price"}) line.add(key, product.get(key));
                line.add("num", item.get("num"));
                row.getAsJsonArray("prolist").add(line);
                row.addProperty("sumprice", row.get("sumprice").getAsDouble()
                        + item.get("num").getAsInt() * product.get("price").getAsDouble());
            }
            for (JsonElement e : out) {
                JsonObject row = e.getAsJsonObject();
                JsonObject shop = State.find(state.list("orderShops"), "shopid", row.get("shopid").getAsInt());
                double full = shop.get("mlj_full").getAsDouble();
                JsonObject mlj = new JsonObject();
                mlj.addProperty("price", full > 0 && row.get("sumprice").getAsDouble() >= full ? shop.get("mlj_price").getAsDouble() : 0);
                mlj.addProperty("logistics", 0);
                row.add("mlj", mlj);
                row.add("voucher", vouchers(state, call.user, row.get("shopid").getAsInt(), row.get("sumprice").getAsDouble()));
            }
            return StubServer.ok(out);
        });
        // one order of the products named (productid[]), unpaid; the orderid is a JSON string
        server.on("order/add_order", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            if (!call.user.has("mobile") || call.user.get("mobile").getAsString().isEmpty()) {
                return StubServer.fail(238, "请先绑定手机");
            }
            JsonObject address = State.find(state.list("addresses"), "id", call.num("consignee_id", 0));
            if (address == null || !address.get("userid").equals(call.user.get("userid"))) {
                return StubServer.fail(300, "请选择收货地址");
            }
            boolean buy = "buy".equals(call.str("ac"));
            JsonObject order = new JsonObject();
            String orderId = String.valueOf(state.nextId());
            order.addProperty("orderid", orderId);
            order.add("userid", call.user.get("userid"));
            order.addProperty("status", 1);
            order.addProperty("order_type", 0);
            order.add("consignee", address.get("name"));
            order.add("consignee_mobile", address.get("mobile"));
            order.add("areaname", address.get("areaname"));
            order.add("consignee_address", address.get("address"));
            order.addProperty("addtime", System.currentTimeMillis() / 1000);
            order.addProperty("paytime", 0);
            JsonArray lines = new JsonArray();
            double logistics = 0, voucherPrice = 0, mljPrice = 0, mljLogistics = 0;
            StringBuilder remark = new StringBuilder();
            java.util.Set<String> shops = new java.util.HashSet<>();
            JsonArray ids = call.body.getAsJsonArray("productid");
            for (int i = 0; i < ids.size(); i++) {
                int pid = ids.get(i).getAsInt();
                JsonObject product = State.find(state.list("products"), "id", pid);
                JsonObject item = buy ? null : cartItem(state, call.user, pid);
                if (product == null || (!buy && item == null)) return StubServer.fail(300, "商品不存在");
                int num = buy ? call.body.getAsJsonArray("quantity").get(0).getAsInt() : item.get("num").getAsInt();
                String shop = product.get("shopid").getAsString();
                if (!order.has("shopid")) {
                    order.add("shopid", product.get("shopid"));
                    order.add("shopname", product.get("shopname"));
                }
                if (shops.add(shop)) {
                    logistics += dbl(call, "logistics_price_" + shop);
                    mljPrice += dbl(call, "mlj_" + shop);
                    mljLogistics += dbl(call, "mlj_logistics_" + shop);
                    JsonObject voucher = State.find(state.list("vouchers"), "id", call.num("voucher_" + shop, 0));
                    if (voucher != null && voucher.get("member_id").equals(call.user.get("userid")) && voucher.get("status").getAsInt() == 1) {
                        voucherPrice += voucher.get("price").getAsDouble();
                        voucher.addProperty("status", 3);
                    }
                    if (call.str("msg_" + shop) != null) remark.append(call.str("msg_" + shop));
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", state.nextId());
                line.addProperty("pid", String.valueOf(pid));
                line.add("name", product.get("title"));
                line.add("pic", product.get("thumb"));
                line.add("price", product.get("price"));
                line.addProperty("num", num);
                line.addProperty("mall_give_num", 0);
                lines.add(line);
                if (!buy) state.list("carts").remove(item);
            }
            order.add("product", lines);
            order.addProperty("logistics_price", logistics);
            order.addProperty("voucher_price", voucherPrice);
            order.addProperty("mlj_price", mljPrice);
            order.addProperty("mlj_logistics_price", mljLogistics);
            order.addProperty("payment_name", "");
            order.addProperty("remark", remark.toString());
            state.list("orders").add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderid", orderId);
            return StubServer.ok(answer);
        });

        server.on("user_center/my_orders_detail", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            JsonObject order = order(state, call.user, call.str("orderid"));
            return order == null ? StubServer.fail(300, "订单不存在") : StubServer.ok(answer(order));
        });
        server.on("order/cancel_order", call -> status(state, call, new int[]{1}, 0));
        server.on("order/apply_order", call -> status(state, call, new int[]{2, 3}, 5));
        server.on("order/receiving_order", call -> status(state, call, new int[]{3}, 4));
        // one review a product of the order (praise/comment_text/upload_img keyed by pid)
        server.on("order/comment_order", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            JsonObject order = order(state, call.user, call.str("orderid"));
            if (order == null || order.get("status").getAsInt() != 4) return StubServer.fail(300, "该订单不能评论");
            JsonObject praise = call.body.getAsJsonObject("praise");
            for (JsonElement e : order.getAsJsonArray("product")) {
                String pid = e.getAsJsonObject().get("pid").getAsString();
                JsonObject review = new JsonObject();
                review.addProperty("id", state.nextId());
                review.add("orderid", order.get("orderid"));
                review.addProperty("pid", pid);
                review.addProperty("score", praise.has(pid) ? praise.get(pid).getAsInt() : 1);
                review.add("content", call.body.getAsJsonObject("comment_text").get(pid));
                review.add("upload_img", call.body.getAsJsonObject("upload_img").get(pid));
                review.addProperty("addtime", System.currentTimeMillis() / 1000);
                state.list("reviews").add(review);
            }
            order.addProperty("status", 7);
            return StubServer.ok(null);
        });
        server.on("order/reviews", call -> {
            if (call.user == null) return StubServer.fail(401, "请先登录");
            if (order(state, call.user, call.str("orderid")) == null) return StubServer.fail(300, "订单不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : state.list("reviews")) {
                if (e.getAsJsonObject().get("orderid").getAsString().equals(call.str("orderid"))) out.add(e);
            }
            return StubServer.ok(out);
        });

        server.on("other/logistics", call -> {
            JsonObject carrier = State.find(state.list("carriers"), "company", call.str("logistics_name"));
            return carrier == null ? StubServer.fail(300, "未找到该物流公司") : StubServer.ok(carrier);
        });
        // the parcel-tracking query (type = carrier code, postid = waybill): its own shape
        server.on("/query", call -> {
            JsonObject answer = new JsonObject();
            JsonObject parcel = null;
            for (JsonElement e : state.list("parcels")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("type").getAsString().equals(call.query.get("type")) && p.get("postid").getAsString().equals(call.query.get("postid"))) {
                    parcel = p;
                }
            }
            answer.addProperty("status", parcel == null ? "201" : "200");
            answer.addProperty("message", parcel == null ? "快递公司参数异常：单号不存在或者已经过期" : "ok");
            answer.add("data", parcel == null ? new JsonArray() : parcel.get("data"));
            return new StubServer.Raw("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static double dbl(StubServer.Call call, String key) {
        String value = call.str(key);
        return value == null ? 0 : Double.parseDouble(value);
    }

    private static JsonObject cartItem(State state, JsonObject user, int pid) {
        for (JsonElement e : state.list("carts")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("userid").equals(user.get("userid")) && item.get("pid").getAsInt() == pid) return item;
        }
        return null;
    }

    /** The user's cart (or only the products named) grouped by shop, as ShopCarBean reads it. */
    private static JsonArray cart(State state, JsonObject user, JsonArray only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("carts")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get("userid").equals(user.get("userid")) || (only != null && !only.contains(item.get("pid")))) continue;
            JsonObject product = State.find(state.list("products"), "id", item.get("pid").getAsInt());
            JsonObject row = State.find(out, "shopid", product.get("shopid").getAsInt());
            if (row == null) {
                row = new JsonObject();
                row.add("shopid", product.get("shopid"));
                row.add("shopname", product.get("shopname"));
                row.add("prolist", new JsonArray());
                row.addProperty("subtotal", 0);
                out.add(row);
            }
            JsonObject line = new JsonObject();
            for (String key : new String[]{"id", "title", "thumb", "price"}) line.add(key, product.get(key));
            line.add("num", item.get("num"));
            line.addProperty("sumprice", item.get("num").getAsInt() * product.get("price").getAsDouble());
            row.getAsJsonArray("prolist").add(line);
            row.addProperty("subtotal", row.get("subtotal").getAsDouble() + line.get("sumprice").getAsDouble());
        }
        return out;
    }

    /** The user's unused vouchers (status 1) of the shop that the goods total reaches; used: 3. */
    private static JsonArray vouchers(State state, JsonObject user, int shopId, double sum) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("member_id").equals(user.get("userid")) && v.get("shop_id").getAsInt() == shopId
                    && v.get("status").getAsInt() == 1 && v.get("limit").getAsDouble() <= sum) out.add(v);
        }
        return out;
    }

    private static JsonObject order(State state, JsonObject user, String orderId) {
        JsonObject order = State.find(state.list("orders"), "orderid", orderId);
        return order == null || !order.get("userid").equals(user.get("userid")) ? null : order;
    }

    /** Moves the user's order from one of the statuses given to the next one. */
    private static JsonObject status(State state, StubServer.Call call, int[] from, int to) {
        if (call.user == null) return StubServer.fail(401, "请先登录");
        JsonObject order = order(state, call.user, call.str("orderid"));
        if (order == null) return StubServer.fail(300, "订单不存在");
        for (int status : from) {
            if (order.get("status").getAsInt() == status) {
                order.addProperty("status", to);
                return StubServer.ok(null);
            }
        }
        return StubServer.fail(300, "订单状态不允许该操作");
    }
}
