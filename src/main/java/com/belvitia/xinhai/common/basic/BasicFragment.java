package com.belvitia.xinhai.common.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvitia.xinhai.common.utils.UIUtils;

/**
 * Base of the app's Fragments; the root view is cached in rootView and returned again when the
 * fragment is shown anew.
 */
public class BasicFragment extends Fragment {

    protected View rootView;

    /**
     * Runs first in the subclasses' onCreateView: frees the cached root from its old parent.
     */
    protected void onCreateView() {
        // A view with a parent cannot be added to a new container, so the cached root is detached
        // before it is returned again.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default root; subclasses return their own or the cached rootView.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Runs on the UI thread while the fragment is attached; an answer that arrives after it left
     * its Activity is dropped.
     */
    public void runOnUiThread(final Runnable runnable) {
        FragmentActivity activity = getActivity();
        // Once detached getActivity() is null and the runnable is dropped.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, since the fragment may be removed between
                    // posting and running.
                    if (isAdded()) {
                        runnable.run();
                    }
                }
            });
        }
    }

    public void showMessage(final DataBean dataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a BasicActivity host has the loading dialog to hide.
                if (getActivity() instanceof BasicActivity) {
                    ((BasicActivity) getActivity()).hideLoadingDialog();
                }
                if (dataBean != null && dataBean.getMsg() != null) {
                    UIUtils.showToast(dataBean.getMsg());
                }
            }
        });
    }

}
