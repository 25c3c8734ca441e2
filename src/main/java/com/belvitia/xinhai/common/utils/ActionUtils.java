package com.belvitia.xinhai.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.text.TextUtils;

/**
 * Turns the "params" map that the server sends with a banner, popup, thematic, navigation icon or
 * news item into the Intent of the screen it names. The vocabulary (all values are strings):
 * <ul>
 * <li>{@code action=product, id} opens the product ProductDetailActivity ("productId").</li>
 * <li>{@code action=shop, id[, tag]} opens the shop ZhuegoShopActivity ("shopId"; tag one of
 * tagIndex, tagProduct, tagCoupons, tagIntroduction).</li>
 * <li>{@code action=search, key and/or catId} opens the product search ZhuegoSearchResultActivity
 * ("searchType"=typeProduct, "searchKey", "catId").</li>
 * <li>{@code action=web, url[, title]} opens the page in the full-screen web page GetPrizeCommonActivity.</li>
 * <li>{@code action=news, url[, title]} opens the article in NewsDetailActivity.</li>
 * <li>{@code action=newsList, catId[, title]} opens the news list NewsListActivity ("catId",
 * "catName"=title).</li>
 * <li>{@code action=prize, url[, title]} opens the prize page GetPrizeCommonActivity.</li>
 * </ul>
 * A missing map, an unknown action or a missing required value gives null.
 */
public final class ActionUtils {

    /**
     * Targets are this package plus the relative name; a name with no Activity fails only when the
     * Intent is started.
     */
    private static final String PKG = "com.belvitia.xinhai.";

    private ActionUtils() {
    }

    public static Intent parse(Context context, ArrayMap<String, String> params) {
        if (params == null) {
            return null;
        }
        String action = params.get("action");
        String id = params.get("id");
        String url = params.get("url");
        String title = params.get("title");
        String key = params.get("key");
        String catId = params.get("catId");
        if (action == null) {
            return null;
        }
        Intent intent;
        // Matching is case-sensitive: "Product" is unknown and gives null.
        switch (action) {
            case "product":
                // TextUtils.isEmpty treats null and "" alike, so an empty id also gives null.
                if (TextUtils.isEmpty(id)) return null;
                intent = target(context, "zhuego.activity.ProductDetailActivity");
                intent.putExtra("productId", id);
                return intent;
            case "shop":
                if (TextUtils.isEmpty(id)) return null;
                intent = target(context, "zhuego.activity.ZhuegoShopActivity");
                intent.putExtra("shopId", id);
                // Any non-empty tag is passed on unchecked.
                if (!TextUtils.isEmpty(params.get("tag"))) intent.putExtra("tag", params.get("tag"));
                return intent;
            case "search":
                // Either key or catId is enough; searchKey is "" when only catId comes.
                if (TextUtils.isEmpty(key) && TextUtils.isEmpty(catId)) return null;
                intent = target(context, "zhuego.activity.ZhuegoSearchResultActivity");
                intent.putExtra("searchType", "typeProduct");
                intent.putExtra("searchKey", key == null ? "" : key);
                if (!TextUtils.isEmpty(catId)) intent.putExtra("catId", catId);
                return intent;
            case "web":
                // web and prize open the same Activity with the same extras.
                return page(context, "zhuego.activity.GetPrizeCommonActivity", url, title);
            case "news":
                return page(context, "news.activity.NewsDetailActivity", url, title);
            case "prize":
                return page(context, "zhuego.activity.GetPrizeCommonActivity", url, title);
            case "newsList":
                if (TextUtils.isEmpty(catId)) return null;
                intent = target(context, "news.activity.NewsListActivity");
                intent.putExtra("catId", catId);
                // catName is "" rather than absent when no title comes.
                intent.putExtra("catName", title == null ? "" : title);
                return intent;
            default:
                return null;
        }
    }

    private static Intent page(Context context, String activity, String url, String title) {
        if (TextUtils.isEmpty(url)) return null;
        Intent intent = target(context, activity);
        intent.putExtra("url", url);
        // Without a title the extra is absent and getStringExtra("title") gives null.
        if (title != null) intent.putExtra("title", title);
        return intent;
    }

    private static Intent target(Context context, String activity) {
        return new Intent().setComponent(new ComponentName(context, PKG + activity));
    }
}
