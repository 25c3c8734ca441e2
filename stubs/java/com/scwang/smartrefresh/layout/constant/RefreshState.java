/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): the states of a
 * SmartRefreshLayout, read by callers through getState().
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
