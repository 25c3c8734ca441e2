package com.belvitia.xinhai.common.basic;

import java.util.List;

/**
 * Result of an asynchronous load; called on the HTTP worker thread.
 */
public abstract class LoadCallback<T> {

    public abstract void onLoaded(List<T> list);

    /**
     * Empty by default, so failures are ignored unless overridden; UI work here must be posted to
     * the main thread.
     */
    public void onNotAvailable(DataBean dataBean) {
    }

}
