/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): called when a
 * load-more starts (pull up at the bottom of the content).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
