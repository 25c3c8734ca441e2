package com.belvitia.xinhai.common.utils;

import android.util.Base64;

import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request wrapper that the server reads, and the encoding of the stored user fields.
 */
public final class SecurityUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The first 16 hex characters of the MD5 become 16 bytes, an AES-128 key.
     */
    private static final byte[] KEY = StringUtils.getMD5Code("com.belvitia.xinhai.MainUser").substring(0, 16).getBytes(UTF8);

    private SecurityUtils() {
    }

    /**
     * {"data": body, "userid", "token", "timestamp", "sign"}: the session travels beside the
     * body; sign = md5(data + timestamp + token).
     */
    public static JsonObject toSecurityJson(JsonObject body) {
        UserBean user = UserBean.getINSTANCE();
        // A null token becomes "" in both the token field and the sign, so the two always agree.
        String token = user.getToken() == null ? "" : user.getToken();
        // Seconds, not milliseconds; the same value goes into the timestamp field and into the
        // sign.
        long timestamp = System.currentTimeMillis() / 1000;
        JsonObject json = new JsonObject();
        json.add("data", body);
        json.addProperty("userid", user.getUserId());
        json.addProperty("token", token);
        json.addProperty("timestamp", timestamp);
        // The sign hashes the compact JSON text; data {"a":1}, timestamp 100 and token "t" hash
        // the string {"a":1}100t.
        json.addProperty("sign", StringUtils.getMD5Code(body.toString() + timestamp + token));
        return json;
    }

    public static String encrypt(long value) {
        return encrypt(String.valueOf(value));
    }

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            // A new Cipher per call, since a Cipher instance keeps state and cannot be shared
            // across threads.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // NO_WRAP keeps the text on one line; decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Never throws: null stays null, and a value that is not an encrypted one (the plain values
     * that UserBean.clearState stores) is returned as it is.
     */
    public static String decrypt(String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) {
            return cipherText;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return cipherText;
        }
    }

}
