/*
 * Holds one news item parsed from JSON. Its click action is driven by the params map rather than
 * by url: click hands the map to ActionUtils.parse and starts whatever intent comes back.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.common.utils.ActionUtils;

public class ZhuegoNewsBean {

    private int id;
    @SerializedName(value = "catId", alternate = "catid")
    private int catId;
    private String title;
    /**
     * Only returned by getUrl; click does not use it.
     */
    private String url;
    private String thumb;
    private String description;
    private ArrayMap<String, String> params;

    public void click(Context context) {
        // A null result means nothing is started and no error is raised, so a click on such an
        // item simply does nothing.
        Intent intent = ActionUtils.parse(context, params);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }
}
