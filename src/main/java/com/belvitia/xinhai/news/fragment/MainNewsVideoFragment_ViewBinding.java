/*
 * Connects MainNewsVideoFragment to its inflated view. The constructor looks up the two
 * RecyclerViews by id and stores them in the fragment's fields. It also hooks the information and
 * lecture header views to showInformationVideo and showLectureVideo, keeping both views so unbind
 * can detach their listeners. unbind clears the fragment's fields and listeners, and a second call
 * throws.
 */
package com.belvitia.xinhai.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class MainNewsVideoFragment_ViewBinding implements Unbinder {
    private MainNewsVideoFragment target;

    private View view2131297096;
    private View view2131297097;

    public MainNewsVideoFragment_ViewBinding(final MainNewsVideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so the layout must contain both lists.
        target.vReportVideo = Utils.findRequiredViewAsType(source, R.id.lv_news_report_video, "field 'vReportVideo'", RecyclerView.class);
        target.vNewsVideo = Utils.findRequiredViewAsType(source, R.id.lv_news_news_video, "field 'vNewsVideo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_news_information_video, "method 'showInformationVideo'");
        view2131297096 = view;
        // The debouncing listener drops further clicks that arrive before the first one is
        // handled, so a quick double tap starts the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInformationVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_news_lecture_video, "method 'showLectureVideo'");
        view2131297097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLectureVideo();
            }
        });
    }

    @Override
    public void unbind() {
        MainNewsVideoFragment target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vReportVideo = null;
        target.vNewsVideo = null;

        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131297097.setOnClickListener(null);
        view2131297097 = null;
    }
}
