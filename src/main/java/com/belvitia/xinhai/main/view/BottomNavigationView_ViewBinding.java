/*
 * Connects the five bottom-bar buttons of a BottomNavigationView to its setTabState method and can
 * later disconnect them. The constructor finds each button by id inside the source view, keeps it
 * in a field and gives it a debouncing click listener. unbind clears the target and removes every
 * listener. The ids looked up are the same R.id values that BottomNavigationView exposes as
 * VIEW_ID constants, so the view passed to setTabState always has one of those ids.
 */
package com.belvitia.xinhai.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * 首页底部导航栏
 */
public class BottomNavigationView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BottomNavigationView target;

    private View viewHomePage;
    private View viewInformation;
    private View viewLive;
    private View viewZhuego;
    private View viewPersonal;

    public BottomNavigationView_ViewBinding(BottomNavigationView target) {
        // Uses the navigation view as its own source, matching bind(this, this).
        this(target, target);
    }

    public BottomNavigationView_ViewBinding(final BottomNavigationView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception whose message names method 'setTabState' when the
        // layout lacks this id, so all five ids must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.rb_common_navigation_home_page, "method 'setTabState'");
        viewHomePage = view;
        // The debouncing listener ignores a further click that comes before the main thread has
        // run the re-enable step it posts after each handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTabState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_common_navigation_information, "method 'setTabState'");
        viewInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTabState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_common_navigation_live, "method 'setTabState'");
        viewLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTabState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_common_navigation_zhuego, "method 'setTabState'");
        viewZhuego = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTabState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_common_navigation_personal, "method 'setTabState'");
        viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTabState(v);
            }
        });


    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw instead of working on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener stops the buttons from holding a reference to the navigation view
        // through these listeners.
        viewHomePage.setOnClickListener(null);
        viewHomePage = null;
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewLive.setOnClickListener(null);
        viewLive = null;
        viewZhuego.setOnClickListener(null);
        viewZhuego = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
    }
}
