/*
 * Sends three account setting requests to the shared endpoint with op "setting": changing the
 * login password, checking a phone number with a verification code, and changing the pay password.
 * Each passes its strings as given and hands MyCallback no result class. The caller learns only
 * success or failure through LoadCallback, and no local check compares a password with its
 * confirmation.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;

public class SettingRepository {
    /**
     * 修改密码
     */
    public static void updatePassword(String password, String pwdConfirm, LoadCallback callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "setting");
        dataObj.addProperty("action", "update_password");
        dataObj.addProperty("password", password);
        // The confirmation is sent next to the new password under pwdconfirm.
        dataObj.addProperty("pwdconfirm", pwdConfirm);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }

    /**
     * 检测手机号码
     */
    public static void verifyPhone(String phone, String code, LoadCallback callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "setting");
        dataObj.addProperty("action", "checkmobile");
        dataObj.addProperty("mobile", phone);
        // The number and its code travel together, so both must come from the same verification
        // step.
        dataObj.addProperty("mobile_verify", code);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }

    /**
     * 支付密码
     */
    public static void updatePayPassword(String password, String pwdConfirm, LoadCallback callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "setting");
        dataObj.addProperty("action", "update_paypwd");
        // The pay password uses its own keys, pay_pass and passconfirm, and not the login
        // password's password and pwdconfirm.
        dataObj.addProperty("pay_pass", password);
        dataObj.addProperty("passconfirm", pwdConfirm);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }
}
