/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): both the
 * refresh and the load-more callbacks.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
