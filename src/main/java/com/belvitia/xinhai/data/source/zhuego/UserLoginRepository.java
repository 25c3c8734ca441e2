/*
 * Builds the request bodies for account actions and sends them with HttpClient.jsonRequest. These
 * actions are password and SMS-code login, the wxLogin and qqLogin logins, verification-code
 * requests, registration, phone binding, bind checks and logout. Every method is static and fills
 * a fresh Gson JsonObject with "op" set to "member", an "action" naming the server operation, and
 * that action's own fields. It then sends the string form of
 * SecurityUtils.toSecurityJson(jsonData) to one fixed endpoint. Results reach the caller only
 * through the LoadCallback, wrapped in a MyCallback that gets UserBean.class for the login and
 * register calls and null for the rest.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

/**
 * Holds only static request builders and no fields, so it keeps no state between calls.
 */
public class UserLoginRepository {

    /**
     * Username and password are added exactly as passed, with no local checks or trimming, under
     * action "gologin".
     */
    public static void pwdLogin(String username, String password, LoadCallback<UserBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "gologin");
        jsonData.addProperty("username", username);
        jsonData.addProperty("password", password);
        // The server receives the string form of what SecurityUtils.toSecurityJson returns for
        // jsonData, not jsonData's own toString; MyCallback pairs the caller's callback with
        // UserBean.class for the reply.
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, UserBean.class));
    }

    /**
     * The mobile number goes under the key "username", not "mobile", with action "quicklogin"; the
     * code is sent under "code".
     */
    public static void phoneLogin(String mobile, String code, LoadCallback<UserBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "quicklogin");
        jsonData.addProperty("username", mobile);
        jsonData.addProperty("code", code);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, UserBean.class));
    }

    /**
     * The openId argument is sent under the key "code"; no other account field is added.
     */
    public static void wxLogin(String openId, LoadCallback<UserBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "wxlogin");
        jsonData.addProperty("code", openId);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, UserBean.class));
    }

    /**
     * Like wxLogin, the openId goes under "code", plus a separate "token" key and the action
     * "qqlogin".
     */
    public static void qqLogin(String openId, String token, LoadCallback<UserBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "qqlogin");
        jsonData.addProperty("code", openId);
        jsonData.addProperty("token", token);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, UserBean.class));
    }

    /**
     * Uses the shared "getcode" action; only the "type" value "login" tells it apart from
     * getRegisterCode. MyCallback is given null instead of a bean class.
     */
    public static void getLoginCode(String mobile, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "getcode");
        jsonData.addProperty("mobile", mobile);
        jsonData.addProperty("type", "login");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * Same body as getLoginCode except "type" is "register".
     */
    public static void getRegisterCode(String mobile, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "getcode");
        jsonData.addProperty("mobile", mobile);
        jsonData.addProperty("type", "register");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * The body carries only op and action, with no user field added here.
     */
    public static void loginOut(LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "goout");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * Besides mobile and code, a "register" key is sent as the string "1", not a number; the reply
     * is read as UserBean.
     */
    public static void register(String mobile, String code, LoadCallback<UserBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "register");
        jsonData.addProperty("register", "1");
        jsonData.addProperty("mobile", mobile);
        jsonData.addProperty("code", code);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, UserBean.class));
    }

    /**
     * Sends "getcode" with no "type" key, so its body is identical to the one getCode builds.
     */
    public static void getBindingCode(String mobile, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "getcode");
        jsonData.addProperty("mobile", mobile);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * Same "getcode" body as getBindingCode: mobile only, no "type" key.
     */
    public static void getCode(String mobile, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "getcode");
        jsonData.addProperty("mobile", mobile);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * The verification code is sent under "mobile_verify", unlike the other calls in this class,
     * which use "code".
     */
    public static void bindingPhone(String mobile, String code, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "userTelBind");
        jsonData.addProperty("mobile", mobile);
        jsonData.addProperty("mobile_verify", code);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

    /**
     * Only the mobile number is sent under action "telIsBind"; the callback gets null as its bean
     * class.
     */
    public static void telIsBind(String mobile, LoadCallback callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "member");
        jsonData.addProperty("action", "telIsBind");
        jsonData.addProperty("mobile", mobile);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, null));
    }

}
