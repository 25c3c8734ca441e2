/*
 * Keeps up to six recently viewed product ids in a preference, newest first, and asks the server
 * for those products. The list is stored as a JSON string array under a key equal to the
 * preference name. saveHistory updates it, while getHistoryId joins it with commas for the request
 * built in getHistoryProduct.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.content.Context;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.preference.Preference;
import com.belvitia.xinhai.common.preference.PreferenceHelper;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryRepository {

    private static final String PreferenceName = "historyProduct";

    public static void saveHistory(String productId, Context context) {
        Preference preference = PreferenceHelper.getPreference(context, PreferenceName);
        String jsonStr = preference.getString(PreferenceName);
        List<String> list = GsonUtils.fromJsonList(jsonStr, String.class);
        if (list == null) {
            list = new ArrayList<>();
        }

        // An id already in the list moves to the front instead of being added twice. The loop
        // returns right after changing the list, so iteration never resumes over the modified
        // list.
        for (String id : list) {
            if (id.equals(productId)) {
                list.remove(id);
                list.add(0, id);
                preference.put(PreferenceName, GsonUtils.toJson(list));
                return;
            }
        }
        // Drops the item at index 5 before inserting, so six stored ids become [new, a, b, c, d,
        // e] and the oldest is lost.
        if (list.size() >= 6) {
            list.remove(5);
        }
        list.add(0, productId);
        preference.put(PreferenceName, GsonUtils.toJson(list));
    }

    private static String getHistoryId(Context context) {
        Preference preference = PreferenceHelper.getPreference(context, PreferenceName);
        String jsonStr = preference.getString(PreferenceName);
        List<String> list = GsonUtils.fromJsonList(jsonStr, String.class);
        // When fromJsonList yields null, an empty string is sent as productIds.
        if (list == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // Example: a stored list ["7","3"] becomes "7,3".
            if (i != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(list.get(i));
        }
        return stringBuffer.toString();
    }

    /**
     * 获取历史记录中的商品
     */
    public static void getHistoryProduct(Context context, LoadCallback<ProductBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "product");
        dataObj.addProperty("action", "get_product");
        // The joined id string keeps the history order, newest first.
        dataObj.addProperty("productIds", getHistoryId(context));

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, ProductBean.class));
    }

}
