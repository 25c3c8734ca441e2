/*
 * Converts objects to JSON and back through one shared Gson instance. Both readers catch parse
 * failures, so callers get null or an empty list instead of an exception.
 */
package com.belvitia.xinhai.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * null for null, empty or unreadable input.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return json == null || json.isEmpty() ? null : gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A mutable list, empty for null, empty or unreadable input.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            if (json != null && !json.isEmpty()) {
                // A top level that is not an array, such as "{}", makes getAsJsonArray throw into
                // the catch. An input like "[{..},{..}]" yields two elements, each converted on
                // its own.
                for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                    list.add(gson.fromJson(element, clazz));
                }
            }
        } catch (RuntimeException e) {
            // One bad element discards the ones already added, so the caller never gets a partial
            // list.
            list.clear();
        }
        return list;
    }

}
