/*
 * Shows a filter panel listing either the categories or the brands held by the hosting
 * ZhuegoSearchResultActivity, in a two-column grid on a translucent dark background, topped by an
 * entry that selects all. The type string from the arguments picks the adapter and the label; an
 * unknown type falls back to the base fragment's view with no list. Item taps come back through
 * itemClick, which forwards the choice to the activity, so the fragment must be hosted by that
 * activity.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchResultActivity;
import com.belvitia.xinhai.zhuego.adapter.BrandRetrieveAdapter;
import com.belvitia.xinhai.zhuego.adapter.CategoryRetrieveAdapter;

public class RetrieveFragment extends BasicFragment {

    /**
     * Create instances through newInstance so the type argument is present for onCreateView.
     */
    public static final String       BUNDLE_TYPE          = "type";
    public static final String       BUNDLE_TYPE_CATEGORY = "category";
    public static final String       BUNDLE_TYPE_BRAND    = "brand";
    private             RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;
    private TextView             allView;
    /**
     * Set from the arguments in onCreateView; itemClick relies on it, so itemClick may run only
     * after the view was created.
     */
    String type;

    public RetrieveFragment() {

    }

    public static RetrieveFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TYPE, type);
        RetrieveFragment fragment = new RetrieveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The object must be a ProductCategoryBean for the category type or a BrandBean for the brand
     * type. Null stands for all, and other types are ignored.
     */
    public void  itemClick(Object obj) {
        ZhuegoSearchResultActivity activity = (ZhuegoSearchResultActivity) getActivity();
        if (type.equals(BUNDLE_TYPE_CATEGORY)) {
            activity.selectCategory((ProductCategoryBean) obj);
        } else if (type.equals(BUNDLE_TYPE_BRAND)) {
            activity.selectBrand((BrandBean) obj);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView();
        // A cached view is returned before the arguments are read again or a new adapter is
        // created.
        if (rootView != null) return rootView;
        type = getArguments().getString(BUNDLE_TYPE);
        if (type.equals(BUNDLE_TYPE_CATEGORY)) {
            adapter = new CategoryRetrieveAdapter(this);
            ((CategoryRetrieveAdapter) adapter).setData(
                    ((ZhuegoSearchResultActivity) getActivity()).getCategoryList());
        } else if (type.equals(BUNDLE_TYPE_BRAND)) {
            adapter = new BrandRetrieveAdapter(this);
            ((BrandRetrieveAdapter) adapter).setData(
                    ((ZhuegoSearchResultActivity) getActivity()).getBrandList());
        } else return super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_retrieve, container, false);
        // The ARGB value has alpha 0x49, about 29 percent opaque black over the page below.
        rootView.setBackgroundColor(Color.parseColor("#49000000"));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        allView = rootView.findViewById(R.id.tv_retrieve_all);
        if (type.equals(BUNDLE_TYPE_CATEGORY)) {
            allView.setText("全部分类");
        } else if (type.equals(BUNDLE_TYPE_BRAND)) {
            allView.setText("全部品牌");
        } else allView.setText("全部分类");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is cleared in the activity first, then the adapter drops its
                // highlighted item.
                itemClick(null);
                if (adapter instanceof CategoryRetrieveAdapter) {
                    ((CategoryRetrieveAdapter) adapter).clearCurrentItem();
                }
                if (adapter instanceof BrandRetrieveAdapter) {
                    ((BrandRetrieveAdapter) adapter).clearCurrentItem();
                }
            }
        });
        return rootView;
    }
}
