/*
 * Holds one navigation entry read from JSON, keyed by its plain field names, and opens its target
 * on click through the shared ActionUtils helper.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.belvitia.xinhai.common.utils.ActionUtils;

public class NavigationBean {
    private int id;
    private String url;
    private String logo;
    private String name;
    private String alt;
    private ArrayMap<String, String> params;

    /**
     * Only params decides the target and url is not used. If ActionUtils.parse returns null, the
     * click has no effect.
     */
    public void click(Context context){
        Intent intent = ActionUtils.parse(context, params);
        if (intent != null){
            context.startActivity(intent);
        }
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getAlt() {
        return alt;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }
}
