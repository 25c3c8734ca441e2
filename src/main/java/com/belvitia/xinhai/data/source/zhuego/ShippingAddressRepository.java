/*
 * Wraps each address, area, profile and settings call to the shop API in its own static method.
 * Each method fills a fresh Gson JsonObject with an "op" group, an "action" name and that call's
 * own fields, passes it through SecurityUtils.toSecurityJson, serializes the result and posts the
 * text with HttpClient.jsonRequest. The caller's LoadCallback is wrapped in a MyCallback along
 * with the class the reply should be read as, so results reach the caller only through that
 * callback and never as a return value. The class holds no state, so its methods need no
 * particular call order.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.user.SettingManagerBean;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

public class ShippingAddressRepository {
    /**
     * pid is sent as a JSON string exactly as given, and the reply is read as an AreaBean.
     */
    public static void getAreaInfo(String pid, LoadCallback<AreaBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "get_area_info");
        json.addProperty("pid", pid);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, AreaBean.class));
    }

    /**
     * Only op and action are sent, with no id, and the reply is read as a DeliveryBean.
     */
    public static void getDefaultDelivery(LoadCallback<DeliveryBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "default_shoping_address");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, DeliveryBean.class));
    }

    /**
     * This shares the address-management action with the list, delete, edit and add calls, and the
     * "ac" field picks the sub-operation. Here "ac" is "info", and showid names the address as a
     * JSON number.
     */
    public static void getDeliveryInfo(int showId, LoadCallback<DeliveryBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "shoping_address_manage");
        json.addProperty("ac", "info");
        json.addProperty("showid", showId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, DeliveryBean.class));
    }

    /**
     * This sends the address-management action with no "ac" field at all, which is all that sets
     * this request apart from the info, del, edit and add variants.
     */
    public static void getDeliveryList(LoadCallback<DeliveryBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "shoping_address_manage");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, DeliveryBean.class));
    }

    /**
     * The callback is a raw LoadCallback, yet the reply is still handed to MyCallback to be read
     * as a DeliveryBean. delid goes out as a JSON number.
     */
    public static void deleteDelivery(int delId, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "shoping_address_manage");
        json.addProperty("ac", "del");
        json.addProperty("delid", delId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, DeliveryBean.class));
    }

    /**
     * This sends the same six address fields as addDelivery, plus "edid" taken from bean.getId()
     * to name the record. bean must be non-null, because every getter is called on it before any
     * request is made.
     */
    public static void updateDelivery(DeliveryBean bean, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "shoping_address_manage");
        json.addProperty("ac", "edit");
        json.addProperty("name", bean.getName());
        json.addProperty("areaname", bean.getAreaName());
        json.addProperty("areano", bean.getAreaNo());
        json.addProperty("address", bean.getAddress());
        json.addProperty("mobile", bean.getMobile());
        json.addProperty("default", bean.getIsDefault());
        json.addProperty("edid", bean.getId());
        // A null class is passed here in place of a result type, unlike addDelivery, which asks
        // for a DeliveryBean.
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    /**
     * Unlike updateDelivery, no id field is sent, and the reply is read back as a DeliveryBean.
     */
    public static void addDelivery(DeliveryBean bean, LoadCallback<DeliveryBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "shoping_address_manage");
        json.addProperty("ac", "add");
        json.addProperty("name", bean.getName());
        json.addProperty("areaname", bean.getAreaName());
        json.addProperty("areano", bean.getAreaNo());
        json.addProperty("address", bean.getAddress());
        json.addProperty("mobile", bean.getMobile());
        json.addProperty("default", bean.getIsDefault());
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, DeliveryBean.class));
    }

    /**
     * The action string here differs from the one getDefaultDelivery uses, and defid carries the
     * address id as a JSON number.
     */
    public static void selectDefaultDelivery(int defId, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "defualt_shopping_address");
        json.addProperty("defid", defId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    /**
     * The profile calls from here on switch the op group to "setting" and send one field each with
     * a null result class. Only the field name and value differ between them: username, real_name,
     * sex, avatar and birthday.
     */
    public static void updateUserNickname(String requestName, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "update_username");
        json.addProperty("username", requestName);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    public static void updateUserTruename(String trueName, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "update_name");
        json.addProperty("real_name", trueName);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    /**
     * sex goes out as a JSON number rather than a string, because the int overload of addProperty
     * is used.
     */
    public static void updateUserGender(int sex, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "update_sex");
        json.addProperty("sex", sex);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    public static void updateUserAvatar(String avatarResult, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "update_avatar");
        json.addProperty("avatar", avatarResult);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    /**
     * birthday is sent exactly as given, and no date format is checked or applied here.
     */
    public static void updateUserBirth(String birthday, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "update_birthday");
        json.addProperty("birthday", birthday);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

    /**
     * This reads account data through the "setting" group as a UserBean.
     * UserCenterRepository.getUserInfo fetches a UserBean through the "user_center" group instead.
     */
    public static void getUserDetailInfo(LoadCallback<UserBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "account_manage");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, UserBean.class));
    }

    //获取设置信息--setting_manage
    public static void getSettingDetailInfo(LoadCallback<SettingManagerBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "setting_manage");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, SettingManagerBean.class));
    }

    /**
     * Declared with LoadCallback<SettingManagerBean>, and the body is parsed as SettingManagerBean;
     * the request itself is the same as getUserDetailInfo.
     */
    public static void checkNickname(LoadCallback<SettingManagerBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "setting");
        json.addProperty("action", "account_manage");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, SettingManagerBean.class));
    }
}
