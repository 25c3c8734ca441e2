/*
 * Reuses the news list adapter with view type 1, so every row inflates the video layout.
 */
package com.belvitia.xinhai.news.adapter;

import android.content.Context;

public class NewsVideoAdapter extends NewsInformationAdapter {
    public NewsVideoAdapter(Context context) {
        super(context,1);
    }
}
