/*
 * Shows the child areas of one parent area id as a vertical list. newInstance stores the id in the
 * arguments, and onCreateView reads it back, inflates a layout whose root is the RecyclerView,
 * creates the presenter and asks it for that id's children. The presenter answers through
 * showAreaChild, which builds and fills the adapter inside runOnUiThread.
 */
package com.belvitia.xinhai.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;
import com.belvitia.xinhai.user.adapter.AreaAdapter;
import com.belvitia.xinhai.user.fragment.contract.AreaSelectContract;
import com.belvitia.xinhai.user.fragment.presenter.AreaSelectPresenter;

import java.util.List;

public class AreaSelectFragment extends BasicFragment implements AreaSelectContract.View {
    //父模块pid
    public static final String BUNDLE_PID = "pid";
    private RecyclerView recyclerView;
    private String pid;
    private AreaSelectContract.Presenter presenter;

    public static AreaSelectFragment newInstance(String pid) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_PID, pid);
        AreaSelectFragment fragment = new AreaSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        //获取父模块
        Bundle bundle = getArguments();
        // Without arguments no view is returned, so the fragment shows nothing and no request is
        // made.
        if (bundle == null) return null;
        pid = bundle.getString(BUNDLE_PID);

        // A null or empty pid also ends here, before the presenter is created, so no area lookup
        // is sent.
        if (TextUtils.isEmpty(pid)) return null;
        //避免重载
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.common_recycler_view, container, false);
        // The cast works only while the root of common_recycler_view is itself a RecyclerView.
        recyclerView = (RecyclerView) rootView;

        // The presenter field is assigned only in setPresenter, so the getAreaChild call below
        // depends on this constructor having called setPresenter with itself.
        new AreaSelectPresenter(this);
        presenter.getAreaChild(pid);

        return rootView;
    }

    @Override
    public void setPresenter(AreaSelectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAreaChild(final List<AreaBean> areaBeanList) {
        // Layout manager, divider and adapter are all set inside this runnable, because they touch
        // the view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AreaAdapter adapter = new AreaAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                recyclerView.setAdapter(adapter);

                // The list is handed over after the adapter is attached, so the rows appear as
                // soon as the data is set.
                adapter.setAreaList(areaBeanList);
            }
        });
    }
}
