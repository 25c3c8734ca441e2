/*
 * Part of the stand-in server: the wallet (pay.hogmarket /applet/wallet/*): balances, the bound
 * card, withdrawals, top-ups, certification, and paying an order. Each user's wallet is the
 * element of "wallets" with their userid. Nothing is paid here unless a paid result is reported.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class WalletApi {

    private static final int PAGE_SIZE = 5;
    private static final String W = "/applet/wallet/";

    private WalletApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on(W + "accountInfo", call -> withWallet(state, call, wallet -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("cash", wallet.get("cash").getAsString());
            answer.addProperty("unreachable", wallet.get("unreachable").getAsString());
            return StubServer.ok(answer);
        }));
        server.on(W + "getBankInfo", call -> withWallet(state, call, wallet -> StubServer.ok(bankInfo(wallet))));
        server.on(W + "isBind", call -> withWallet(state, call, wallet -> {
            JsonObject answer = new JsonObject();
            answer.add("isBind", bankInfo(wallet).get("isBind"));
            return StubServer.ok(answer);
        }));
        server.on(W + "bindBank", call -> withWallet(state, call, wallet -> {
            for (String key : new String[]{"bank", "bank_addr", "master", "accounts", "areaname", "areano"}) {
                if (empty(call.str(key))) {
                    return StubServer.fail(300, "请填写完整的银行卡信息");
                }
            }
            JsonObject bank = call.body.deepCopy();
            bank.addProperty("areano", call.num("areano", 0));
            wallet.add("bank", bank);
            return StubServer.ok(null);
        }));
        server.on(W + "withdraw", call -> withWallet(state, call, wallet -> {
            if (!wallet.has("bank")) {
                return StubServer.fail(301, "请先绑定银行卡");
            }
            BigDecimal amount = amount(call.str("amount"));
            BigDecimal cash = new BigDecimal(wallet.get("cash").getAsString());
            if (amount == null) {
                return StubServer.fail(300, "请输入正确的金额");
            }
            if (amount.compareTo(cash) > 0) {
                return StubServer.fail(302, "余额不足");
            }
            wallet.addProperty("cash", cash.subtract(amount).setScale(2).toPlainString());
            JsonObject record = record(state, wallet, amount, "处理中");
            record.addProperty("bank", wallet.getAsJsonObject("bank").get("bank").getAsString());
            record.addProperty("reason", call.str("reason"));
            prepend(state.list("withdrawRecords"), record);
            return StubServer.ok(null);
        }));
        server.on(W + "withdraw_list", call -> withWallet(state, call, wallet ->
                StubServer.ok(State.page(own(state.list("withdrawRecords"), wallet), call.num("page", 1), PAGE_SIZE))));
        server.on(W + "recharge_list", call -> withWallet(state, call, wallet ->
                StubServer.ok(State.page(own(state.list("rechargeRecords"), wallet), call.num("page", 1), PAGE_SIZE))));
        // a top-up waits for the provider's notice, which no stand-in sends: it stays unpaid
        server.on(W + "recharge", call -> withWallet(state, call, wallet -> {
            BigDecimal amount = amount(call.str("amount"));
            if (amount == null) {
                return StubServer.fail(300, "请输入正确的金额");
            }
            JsonObject record = record(state, wallet, amount, "待支付");
            record.addProperty("pay_type", call.str("payType"));
            prepend(state.list("rechargeRecords"), record);
            return StubServer.ok(payParams(call.str("payType"), "R" + record.get("id").getAsString(), amount));
        }));
        server.on(W + "order", call -> withWallet(state, call, wallet -> {
            JsonObject order = order(state, wallet, call.str("orderId"));
            if (order == null || order.get("status").getAsInt() != 1) {
                return StubServer.fail(303, "订单不存在或已支付");
            }
            return StubServer.ok(payParams(call.str("payType"), order.get("orderid").getAsString(), payMoney(order)));
        }));
        // Alipay's answer as the app reports it: only "9000" pays the order
        server.on("/applet/Wallet/alipay", call -> withWallet(state, call, wallet -> {
            JsonObject order = order(state, wallet, call.str("orderId"));
            if (order == null || order.get("status").getAsInt() != 1) {
                return StubServer.fail(303, "订单不存在或已支付");
            }
            if (!"9000".equals(call.str("resultStatue"))) {
                return StubServer.fail(304, "支付未完成");
            }
            order.addProperty("status", 2);
            order.addProperty("paytime", System.currentTimeMillis() / 1000);
            order.addProperty("payment_name", "支付宝");
            return StubServer.ok(null);
        }));
        // with the identity fields: a new certification, waiting for review (auth 2); without:
        // the stored one
        server.on(W + "isCertification", call -> withWallet(state, call, wallet -> {
            if (!call.body.has("identity_card")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("auth", wallet.has("auth") ? wallet.get("auth").getAsInt() : 0);
                answer.add("pay_name", wallet.get("pay_name"));
                if (answer.get("auth").getAsInt() == 1) {
                    answer.add("real_name", wallet.get("real_name"));
                    answer.add("identity_card", wallet.get("identity_card"));
                }
                return StubServer.ok(answer);
            }
            for (String key : new String[]{"identity_card", "real_name", "identity_up_img", "identity_back_img"}) {
                if (empty(call.str(key))) {
                    return StubServer.fail(300, "请填写完整的认证信息");
                }
                wallet.addProperty(key, call.str(key));
            }
            wallet.addProperty("auth", 2);
            return StubServer.ok(null);
        }));
        // the payment password (api.shop setting/update_paypwd)
        server.on("setting/update_paypwd", call -> withWallet(state, call, wallet -> {
            String password = call.str("pay_pass");
            if (empty(password)) {
                return StubServer.fail(300, "请输入支付密码");
            }
            if (!password.equals(call.str("passconfirm"))) {
                return StubServer.fail(300, "两次输入的密码不一致");
            }
            wallet.addProperty("pay_pass", password);
            return StubServer.ok(null);
        }));
    }

    private interface WalletCall {
        Object handle(JsonObject wallet);
    }

    private static Object withWallet(State state, StubServer.Call call, WalletCall handler) {
        if (call.user == null) {
            return StubServer.fail(403, "请先登录");
        }
        return handler.handle(wallet(state, call.user));
    }

    /** The user's wallet, made empty on first use. */
    private static JsonObject wallet(State state, JsonObject user) {
        JsonObject wallet = State.find(state.list("wallets"), "userid", user.get("userid").getAsString());
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.add("userid", user.get("userid"));
            wallet.addProperty("cash", "0.00");
            wallet.addProperty("unreachable", "0.00");
            wallet.add("pay_name", user.get("username"));
            state.list("wallets").add(wallet);
        }
        return wallet;
    }

    private static JsonObject bankInfo(JsonObject wallet) {
        JsonObject answer = wallet.has("bank") ? wallet.getAsJsonObject("bank").deepCopy() : new JsonObject();
        answer.addProperty("isBind", wallet.has("bank") ? 1 : 0);
        return answer;
    }

    private static JsonObject order(State state, JsonObject wallet, String orderId) {
        JsonObject order = State.find(state.list("orders"), "orderid", orderId);
        return order != null && order.get("userid").getAsString().equals(wallet.get("userid").getAsString()) ? order : null;
    }

    /** As OrderBean.getPayMoney: the lines, plus shipping, less the discounts. */
    private static BigDecimal payMoney(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("product")) {
            JsonObject product = e.getAsJsonObject();
            total = total.add(product.get("price").getAsBigDecimal().multiply(product.get("num").getAsBigDecimal()));
        }
        total = total.add(number(order, "logistics_price"));
        for (String key : new String[]{"mlj_price", "voucher_price", "mlj_logistics_price", "advance_price"}) {
            total = total.subtract(number(order, key));
        }
        return total.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** What the app hands to the payment service: a signed Alipay order string, or WeChat's PayReq fields. */
    private static JsonObject payParams(String payType, String tradeNo, BigDecimal amount) {
        JsonObject answer = new JsonObject();
        if ("wxpay".equals(payType)) {
            answer.addProperty("appid", "YOUR_WX_APP_ID");
            answer.addProperty("partnerid", "1900000109");
            answer.addProperty("prepayid", "wx" + tradeNo);
            answer.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("package", "Sign=WXPay");
            // This sign is the hex of Java's String.hashCode over the trade number and amount.
            // WeChat Pay checks an MD5 or HMAC-SHA256 signature over the sorted fields, so a real
            // WeChat SDK would refuse this request.
            answer.addProperty("sign", Integer.toHexString((tradeNo + amount).hashCode()));
        } else {
            // Alipay expects an order string carrying the app and method fields and signed with
            // the merchant's RSA key. This one has only three fields and a hashCode hex as its
            // sign, so the Alipay SDK would not accept it.
            answer.addProperty("id", "out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString()
                    + "&sign=" + Integer.toHexString((tradeNo + amount).hashCode()));
        }
        return answer;
    }

    private static JsonObject record(State state, JsonObject wallet, BigDecimal amount, String statusText) {
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId());
        record.add("userid", wallet.get("userid"));
        record.addProperty("amount", amount.setScale(2).toPlainString());
        record.addProperty("status_text", statusText);
        record.addProperty("add_time", System.currentTimeMillis() / 1000);
        return record;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static void prepend(JsonArray array, JsonElement element) {
        array.add(element);
        for (int i = array.size() - 1; i > 0; i--) {
            array.set(i, array.get(i - 1));
        }
        array.set(0, element);
    }

    /** The wallet owner's items, newest first as stored. */
    private static JsonArray own(JsonArray array, JsonObject wallet) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(wallet.get("userid").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

}
