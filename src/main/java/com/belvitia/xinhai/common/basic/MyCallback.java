/*
 * Adapts an OkHttp Callback to a LoadCallback on OkHttp's worker thread. A network error or a
 * non-2xx status becomes NetworkFailedDataBean. JSON that cannot be parsed, or data that does not
 * map to clazz, becomes DataEmptyDataBean. Otherwise the code field chooses onLoaded, or
 * onNotAvailable with the reply's msg.
 */
package com.belvitia.xinhai.common.basic;

import com.belvitia.xinhai.common.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the {code, msg, data} envelope: code 200 hands data (an array, or one object as a
 * one-element list) parsed as clazz to onLoaded; any other code goes to onNotAvailable.
 */
public class MyCallback<T> implements Callback {

    protected LoadCallback loadCallback;
    private Class<T> clazz;

    public MyCallback(LoadCallback loadCallback, Class<T> clazz) {
        this.loadCallback = loadCallback;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        loadCallback.onNotAvailable(DataBean.NetworkFailedDataBean());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            loadCallback.onNotAvailable(DataBean.NetworkFailedDataBean());
            return;
        }
        List<T> list = new ArrayList<>();
        JsonObject envelope;
        try {
            // body().string() reads the whole body once. A parse or type mismatch throws a
            // RuntimeException (JsonSyntaxException or IllegalStateException), which is caught
            // below.
            envelope = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonElement data = envelope.get("data");
            // With a null clazz, or data that is missing or JSON null, a 200 reply still reaches
            // onLoaded with an empty list.
            if (clazz != null && data != null && !data.isJsonNull()) {
                Gson gson = new Gson();
                if (data.isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray()) {
                        list.add(gson.fromJson(element, clazz));
                    }
                } else {
                    list.add(gson.fromJson(data, clazz));
                }
            }
        } catch (RuntimeException e) {
            LogUtils.e("unreadable reply: " + e);
            loadCallback.onNotAvailable(DataBean.DataEmptyDataBean());
            return;
        }
        // A missing code counts as 0, which is not 200, so that reply goes to onNotAvailable.
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
        if (code == DataBean.CODE_SUCCESS) {
            loadCallback.onLoaded(list);
        } else {
            JsonElement msg = envelope.get("msg");
            // For example, {"code":401,"msg":"x"} gives DataBean(401, "x"); a missing or null msg
            // gives null, and views then show nothing.
            loadCallback.onNotAvailable(new DataBean(code, msg == null || msg.isJsonNull() ? null : msg.getAsString()));
        }
    }

}
