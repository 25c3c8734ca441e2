/*
 * Part of the stand-in server: reads SecurityUtils' request wrapper
 * {"data": body, "userid", "token", "timestamp", "sign": md5(data + timestamp + token)}.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class Wrapper {

    private Wrapper() {
    }

    /** The body inside the wrapper (a plain body is taken as it is); sets call.user from a good token. */
    static JsonObject unwrap(JsonObject json, State state, StubServer.Call call) throws Exception {
        JsonElement data = json.get("data");
        if (!json.has("sign") || data == null || !data.isJsonObject()) {
            return json;
        }
        String token = json.get("token").getAsString();
        String sign = md5(data.toString() + json.get("timestamp").getAsString() + token);
        if (sign.equals(json.get("sign").getAsString()) && !token.isEmpty()) {
            call.user = state.userByToken(token);
        }
        return data.getAsJsonObject();
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

}
