package com.belvitia.xinhai.common.basic;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of every presenter.
 */
public abstract class BasePresenter {

    /**
     * Only stored here for subclasses; this class never reads it.
     */
    private Object target;

    public void start() {
    }

    /**
     * The view itself when it is a Context, its Activity when it is a Fragment, else the application.
     */
    protected Context getContext(BaseView view) {
        Context context = null;
        if (view instanceof Context) {
            context = (Context) view;
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getActivity();
        }
        // A Fragment not attached has no Activity, so it also falls back to the application; the
        // result is non-null once the application's onCreate has run.
        return context != null ? context : BasicApplication.getApplication();
    }

    protected void setTarget(Object target) {
        this.target = target;
    }

    protected Object getTarget() {
        return target;
    }

}
