/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): called when a
 * refresh starts (pull down at the top of the content, or autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
