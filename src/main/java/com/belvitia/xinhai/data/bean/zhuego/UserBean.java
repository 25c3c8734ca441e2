/*
 * Keeps the single current user in a static INSTANCE backed by the "MainUser" preference store.
 * getINSTANCE loads it lazily and decrypts each stored value. saveINSTANCE replaces the instance
 * and writes encrypted values, and saveCookie stores a JSON form of a cookie map. clearState
 * blanks the fields, writes the blanked values and empties the WebView cookie store. A user counts
 * as logged in when userId is above zero, and -1 marks no user. wxCode lives only in memory,
 * because no method here loads or stores it.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.preference.Preference;
import com.belvitia.xinhai.common.preference.PreferenceHelper;
import com.belvitia.xinhai.common.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Iterator;

public class UserBean {
    /**
     * Created once by getINSTANCE and swapped for another object only by saveINSTANCE; all the
     * static methods work through it.
     */
    private static UserBean INSTANCE;

    @SerializedName(value = "userId", alternate = "userid")
    private long userId;
    @SerializedName(value = "userName", alternate = "username")
    private String userName;
    @SerializedName(value = "nickName", alternate = "nickname")
    private String nickName;
    private String email;
    @SerializedName(value = "isChange", alternate = "is_change")
    private String isChange;
    private String mobile;
    private String wxCode;
    private String token;
    private String avatar;
    @SerializedName(value = "realName", alternate = "real_name")
    private String realName;
    private String sex;
    private String birthday;
    private boolean messagePush;

    private String cookie;

    /**
     * The first call builds the instance from preferences, passing each stored string through
     * SecurityUtils.decrypt. Later calls return the cached object without rereading storage, so
     * stored values changed by other means are not picked up.
     */
    public static synchronized UserBean getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new UserBean();
            Preference preference = PreferenceHelper.getPreference(BasicApplication.getApplication(), "MainUser");
            String userId = SecurityUtils.decrypt(preference.getString("userId"));

            // An empty decrypted id means nothing was saved, so -1 is used and checkLogin reports
            // false; otherwise the text is parsed as a long.
            if (TextUtils.isEmpty(userId)) {//没有登陆过
                INSTANCE.userId = -1;
            } else {
                INSTANCE.userId = Long.parseLong(userId);
            }
            INSTANCE.userName = SecurityUtils.decrypt(preference.getString("userName"));
            INSTANCE.nickName = SecurityUtils.decrypt(preference.getString("nickName"));
            INSTANCE.email = SecurityUtils.decrypt(preference.getString("email"));
            INSTANCE.mobile = SecurityUtils.decrypt(preference.getString("mobile"));
            INSTANCE.token = SecurityUtils.decrypt(preference.getString("token"));
            INSTANCE.avatar = SecurityUtils.decrypt(preference.getString("avatar"));
            INSTANCE.cookie = SecurityUtils.decrypt(preference.getString("cookie"));
            INSTANCE.realName = SecurityUtils.decrypt(preference.getString("realName"));
            INSTANCE.sex = SecurityUtils.decrypt(preference.getString("sex"));
            INSTANCE.birthday = SecurityUtils.decrypt(preference.getString("birthday"));
            INSTANCE.isChange = SecurityUtils.decrypt(preference.getString("isChange"));
            // A missing "messagePush" key falls back to "false" before decryption.
            // Boolean.parseBoolean returns true only for "true", ignoring case, so any other text
            // reads as false.
            INSTANCE.messagePush = Boolean.parseBoolean(SecurityUtils.decrypt(preference.getString("messagePush", "false")));
        }
        return INSTANCE;
    }

    /**
     * Loads the instance first so the check below also works on a cold start. An id of zero or
     * below is treated as already logged out, and then nothing is written and no cookies are
     * removed.
     */
    public static synchronized void clearState() {
        getINSTANCE();
        if (INSTANCE.getUserId() <= 0) {
            return;
        }
        Preference preference = PreferenceHelper.getPreference(BasicApplication.getApplication(), "MainUser");
        // Each field is reset in memory and its preference key is overwritten with the same reset
        // value in the next step, keeping memory and storage aligned.
        INSTANCE.userId = -1;
        preference.put("userId", INSTANCE.userId + "");
        INSTANCE.userName = "";
        preference.put("userName", INSTANCE.userName);
        INSTANCE.nickName = "";
        preference.put("nickName", INSTANCE.nickName);
        INSTANCE.email = "";
        preference.put("email", INSTANCE.email);
        INSTANCE.mobile = "";
        preference.put("mobile", INSTANCE.mobile);
        INSTANCE.token = "";
        preference.put("token", INSTANCE.token);
        INSTANCE.avatar = "";
        preference.put("avatar", INSTANCE.avatar);
        INSTANCE.realName = "";
        preference.put("realName", INSTANCE.realName);
        INSTANCE.sex = "";
        preference.put("sex", INSTANCE.sex);
        INSTANCE.birthday = "";
        preference.put("birthday", INSTANCE.birthday);
        INSTANCE.isChange = "";
        preference.put("isChange", INSTANCE.isChange);
        INSTANCE.cookie = "";
        preference.put("cookie", INSTANCE.cookie);
        // wxCode has no preference key, so only the in-memory value is cleared.
        INSTANCE.wxCode = "";
        preference.put("messagePush", "false");
        INSTANCE.messagePush = false;
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies is only available from API 21; older versions fall back to
        // removeAllCookie. Passing null means no callback is run when removal finishes.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
    }

    /**
     * Flattens the map into a JSON object with string values, so {sid=abc, n=1} becomes
     * {"sid":"abc","n":"1"}. It keeps that text in memory and stores it encrypted. A null or empty
     * map changes nothing, so any earlier cookie stays in place.
     */
    public static void saveCookie(HashMap cookie) {
        Preference preference;
        if (cookie == null || cookie.isEmpty()) {
            return;
        }
        if (INSTANCE == null) {
            INSTANCE = getINSTANCE();
        }
        preference = PreferenceHelper.getPreference(BasicApplication.getApplication(), "MainUser");
        Iterator iterator = cookie.keySet().iterator();
        JsonObject jsonObject = new JsonObject();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = cookie.get(key);
            jsonObject.addProperty(String.valueOf(key), String.valueOf(value));
        }
        INSTANCE.cookie = jsonObject.toString();
        preference.put("cookie", SecurityUtils.encrypt(INSTANCE.cookie));
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Loads the instance if needed, so it can be called before anything else; it returns true only
     * for a positive userId.
     */
    public static boolean checkLogin() {
        if (INSTANCE == null) {
            INSTANCE = getINSTANCE();
        }
        return INSTANCE.userId > 0;
    }

    /**
     * Replaces the cached instance with the given one, so getters reflect it at once. userId and
     * messagePush are always written, but each string field is written only when non-empty, so an
     * empty value leaves whatever the store already held under that key. cookie is not written
     * here; saveCookie handles it.
     */
    public static void saveINSTANCE(UserBean instance) {
        if (instance == null) {
            return;
        }
        INSTANCE = instance;
        Preference preference = PreferenceHelper.getPreference(BasicApplication.getApplication(), "MainUser");
        preference.put("userId", SecurityUtils.encrypt(INSTANCE.userId));
        if (!TextUtils.isEmpty(INSTANCE.userName)) {
            preference.put("userName", SecurityUtils.encrypt(INSTANCE.userName));
        }
        if (!TextUtils.isEmpty(INSTANCE.nickName)) {
            preference.put("nickName", SecurityUtils.encrypt(INSTANCE.nickName));
        }
        if (!TextUtils.isEmpty(INSTANCE.email)) {
            preference.put("email", SecurityUtils.encrypt(INSTANCE.email));
        }
        if (!TextUtils.isEmpty(INSTANCE.mobile)) {
            preference.put("mobile", SecurityUtils.encrypt(INSTANCE.mobile));
        }
        if (!TextUtils.isEmpty(INSTANCE.token)) {
            preference.put("token", SecurityUtils.encrypt(INSTANCE.token));
        }
        if (!TextUtils.isEmpty(INSTANCE.avatar)) {
            preference.put("avatar", SecurityUtils.encrypt(INSTANCE.avatar));
        }
        if (!TextUtils.isEmpty(INSTANCE.realName)) {
            preference.put("realName", SecurityUtils.encrypt(INSTANCE.realName));
        }
        if (!TextUtils.isEmpty(INSTANCE.sex)) {
            preference.put("sex", SecurityUtils.encrypt(INSTANCE.sex));
        }
        if (!TextUtils.isEmpty(INSTANCE.birthday)) {
            preference.put("birthday", SecurityUtils.encrypt(INSTANCE.birthday));
        }
        if (!TextUtils.isEmpty(INSTANCE.isChange)) {
            preference.put("isChange", SecurityUtils.encrypt(INSTANCE.isChange));
        }
        preference.put("messagePush", SecurityUtils.encrypt(String.valueOf(INSTANCE.messagePush)));
    }

    public boolean isMessagePush() {
        return messagePush;
    }

    public void setMessagePush(boolean messagePush) {
        this.messagePush = messagePush;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    /**
     * Private, so within this class new users come only from getINSTANCE; saveINSTANCE accepts an
     * instance built elsewhere.
     */
    private UserBean() {
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }
}
