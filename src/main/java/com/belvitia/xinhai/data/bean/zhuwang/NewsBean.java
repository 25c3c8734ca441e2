package com.belvitia.xinhai.data.bean.zhuwang;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A news, banner or video item of the news site.
 */
public class NewsBean {
    private int id;
    @SerializedName(value = "catId", alternate = "catid")
    private int catId;
    private String title;
    private String thumb;
    private String url;
    private int hits;
    @SerializedName(value = "inputTime", alternate = "inputtime")
    private long inputTime;
    private String description;

    /**
     * Opens the article in NewsDetailActivity: the item's url, or the detail page built from its
     * id when it has none.
     */
    public void click(Context context) {
        Intent intent = new Intent();
        // Named by string, so renaming NewsDetailActivity compiles but fails only when an item is
        // clicked.
        intent.setComponent(new ComponentName(context, "com.belvitia.xinhai.news.activity.NewsDetailActivity"));
        // Null or empty url builds the detail page from id, e.g. id 42 gives a url ending in
        // "?id=42".
        intent.putExtra("url", TextUtils.isEmpty(url)
                ? "http://www.hogmarket.example/appapi/html/news_detail.php?id=" + id : url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getHits() {
        return hits;
    }

    /**
     * The server sends seconds; this gives milliseconds.
     */
    public long getInputTime() {
        return inputTime * 1000;
    }
}
