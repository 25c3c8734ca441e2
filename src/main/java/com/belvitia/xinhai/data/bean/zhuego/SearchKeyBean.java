package com.belvitia.xinhai.data.bean.zhuego;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchResultActivity;

/**
 * A search keyword: recommended by the server or kept in the local history.
 */
public class SearchKeyBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Opens the product search results for this keyword.
     */
    public void click(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed must be an Activity. A null
        // keyword is put as a null extra.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, ZhuegoSearchResultActivity.class));
        intent.putExtra(ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE, ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE_PRODUCT);
        intent.putExtra(ZhuegoSearchResultActivity.BUNDLE_SEARCH_KEY, keyword);
        context.startActivity(intent);
    }

}
