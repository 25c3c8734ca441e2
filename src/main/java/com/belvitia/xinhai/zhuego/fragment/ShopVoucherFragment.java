/*
 * Shows a shop's vouchers and lets the user claim one. The shop id from the arguments is parsed as
 * an integer for every presenter call. List results switch between the recycler view and an
 * empty-state image and text. Claim results come back as a map from voucher id to a count, which
 * the adapter applies before a full redraw.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.zhuego.adapter.ShopVoucherAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ShopVoucherContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ShopVoucherPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ShopVoucherFragment extends BasicFragment implements ShopVoucherContract.View {

    /**
     * The key shared by newInstance and onCreateView.
     */
    public static final String BUNDLE_SHOP_ID = "shopId";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.no_voucher_img)
    ImageView noImgView;

    @BindView(R.id.no_voucher_text)
    TextView noTextView;

    private ShopVoucherContract.Presenter presenter;

    private String shopId;

    ShopVoucherAdapter adapter;

    public static ShopVoucherFragment newInstance(String shopId) {
        Bundle arguments = new Bundle();
        arguments.putString(BUNDLE_SHOP_ID, shopId);
        ShopVoucherFragment fragment = new ShopVoucherFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // The cached view is returned before the arguments are read, so shopId keeps its value
        // from the first creation.
        if (rootView != null) {
            return rootView;
        }
        shopId = getArguments().getString(BUNDLE_SHOP_ID);
        // With no shop id the base view is returned; no presenter is created and no request is
        // sent.
        if (TextUtils.isEmpty(shopId)) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(R.layout.fragment_zhuego_shop_voucher, container, false);
        ButterKnife.bind(this, rootView);
        new ShopVoucherPresenter(this);
        // Integer.valueOf throws NumberFormatException unless shopId is a decimal integer; "12"
        // becomes 12.
        presenter.getVoucherList(Integer.valueOf(shopId));
        return rootView;
    }

    /**
     * Depends on onCreateView having created the presenter and stored a numeric shop id.
     */
    public void addVoucher(int voucherId) {
        presenter.addVoucher(Integer.valueOf(shopId), voucherId);
    }

    public void refresh() {
        presenter.getVoucherList(Integer.valueOf(shopId));
    }

    @Override
    public void setPresenter(ShopVoucherContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showVoucherList(final List<VoucherBean> voucherList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When ArrayUtils reports the list empty, the empty-state views replace the list.
                if (ArrayUtils.isEmpty(voucherList)) {
                    recyclerView.setVisibility(View.GONE);
                    noImgView.setVisibility(View.VISIBLE);
                    noTextView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noImgView.setVisibility(View.GONE);
                    noTextView.setVisibility(View.GONE);
                    // The adapter and layout manager are created on the first non-empty list and
                    // reused for later ones.
                    if (adapter == null) {
                        adapter = new ShopVoucherAdapter(ShopVoucherFragment.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                    adapter.setVoucherList(voucherList);
                }
            }
        });
    }

    @Override
    public void addVoucherMessage(final HashMap map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ids and counts are parsed through Float and truncated, so numeric strings such
                // as "12.0" still work: the entry "12.0" to "5.0" calls getVoucherSuccess(12, 5).
                // The adapter exists only after a non-empty list has been shown.
                Set keySet = map.keySet();
                for (Object voucherId : keySet) {
                    Object customers = map.get(voucherId);
                    adapter.getVoucherSuccess(Float.valueOf(voucherId.toString()).intValue(), Float.valueOf(customers.toString()).intValue());
                }
                // Redraws the whole list once, after every entry has been applied.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
