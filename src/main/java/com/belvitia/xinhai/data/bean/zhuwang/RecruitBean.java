/*
 * Represents one job listing parsed by Gson and takes a company label from a bracketed span in the
 * title when no company is sent. getCompany caches what it finds and rewrites title, so the
 * title's value depends on whether getCompany ran first. click opens the listing by id in the
 * in-app detail screen.
 */
package com.belvitia.xinhai.data.bean.zhuwang;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.news.activity.NewsDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecruitBean {
    private String company;
    private String description;
    private String keywords;
    private String thumb;
    private String title;
    private String url;
    private String username;
    private int views;
    @SerializedName(value = "inputTime", alternate = "inputtime")
    private long inputTime;
    private int id;

    @SerializedName(value = "catId", alternate = "catid")
    private int catId;

    public void click(Context context) {
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, NewsDetailActivity.class));
        // The page address is built from id alone, and the title extra is a fixed label rather
        // than the listing's title.
        intent.putExtra("url", "http://www.hogmarket.example/appapi/html/news_detail.php?id=" + id);
        intent.putExtra("title", "招聘");
        context.startActivity(intent);
    }

    public int getViews() {
        return views;
    }

    public String getCompany() {
        if (!TextUtils.isEmpty(company)) return company;

        // The match is greedy. For 【ABC】招聘 the company becomes 【ABC】 (5 chars), and the title
        // becomes four U+3000 full-width spaces followed by 招聘. In [a]x[b] the match spans all of
        // [a]x[b].
        Pattern pattern = Pattern.compile("(\\[.+\\]|【.+】)");
        final Matcher matcher = pattern.matcher(title);
        if (matcher.find()) {
            company = matcher.group(1);
            final int length = company.length();

            final StringBuilder emptyString = new StringBuilder();
            for (int i = 1; i < length; i++) emptyString.append("　");
            title = title.replace(company, emptyString.toString());
        }
        return company == null ? "" : company;
    }

    public String getTitle() {
        // matches() needs the whole title to be one bracketed span. So 【ABC】 is split here, but
        // 【ABC】招聘 stays unchanged until getCompany is called.
        if (TextUtils.isEmpty(company) && title.matches("(\\[.+\\]|【.+】)")) {
            getCompany();
        }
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

    public String getKeywords() {
        return keywords;
    }

    public String getUsername() {
        return username;
    }

    public long getInputTime() {
        // Scaled by 1000, so 1500 gives 1500000; a value counted in seconds comes back in
        // milliseconds.
        return inputTime * 1000;
    }

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

}
