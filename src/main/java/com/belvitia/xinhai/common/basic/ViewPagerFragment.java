package com.belvitia.xinhai.common.basic;

import android.os.Bundle;
import android.view.View;

/**
 * A page of a ViewPager: firstShow runs once, when the page's view exists and it is first shown.
 */
public abstract class ViewPagerFragment extends BasicFragment {

    private boolean viewCreated;
    private boolean shown;

    protected abstract void firstShow();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        showIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists; viewCreated holds firstShow back until
        // onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        showIfReady();
    }

    private void showIfReady() {
        if (viewCreated && !shown && getUserVisibleHint()) {
            // Set before the call, so firstShow runs at most once per fragment instance.
            shown = true;
            firstShow();
        }
    }

}
