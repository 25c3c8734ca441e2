/*
 * Shows brands in a three-column grid. onCreateView inflates and binds the layout once, creates
 * the presenter and starts it. The presenter returns the list through showBrandList, which builds
 * the layout manager and adapter on the first result and only replaces the data afterwards.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.zhuego.adapter.ZhuegoMainBrandAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoBrandContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ZhuegoBrandPresenter;

import java.util.List;

public class ZhuegoBrandFragment extends BasicFragment implements ZhuegoBrandContract.View {

    private ZhuegoBrandContract.Presenter presenter;

    @BindView(R.id.rv_zhuego_brand_content)
    RecyclerView brandContent;
    /**
     * 品牌列表的适配器
     */
    private ZhuegoMainBrandAdapter adapter;

    public static ZhuegoBrandFragment newInstance() {
        return new ZhuegoBrandFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every call, before the cached-view check; only the steps after that check
        // are limited to first creation.
        super.onCreateView();
        if (rootView != null)
            return rootView;
        // Inflating with the container but attachToRoot false uses the parent's layout params
        // without adding the view to it; the fragment system attaches it.
        rootView = inflater.inflate(R.layout.fragment_zhuego_brand, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter reaches this fragment through setPresenter, so presenter must be set by
        // this constructor before start() on the next line.
        new ZhuegoBrandPresenter(this);
        presenter.start();
        return rootView;
    }

    @Override
    public void setPresenter(ZhuegoBrandContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBrandList(List<BrandBean> brandBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout manager and adapter are created together on the first result only;
                // later results just swap the adapter's list.
                if (adapter == null) {
                    brandContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    adapter = new ZhuegoMainBrandAdapter();
                    brandContent.setAdapter(adapter);
                }
                adapter.setBrandBeanList(brandBeanList);
            }
        });
    }
}
