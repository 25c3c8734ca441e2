/*
 * Shows a shipment's tracking screen: product thumbnail, carrier name, tracking number, carrier
 * phone and a list of tracking entries. init reads the extras and asks the presenter for the
 * carrier by name. showLogisticsCompany fills in the phone, then passes the carrier's getPinYin()
 * value and the stored invoiceNo to the tracking request, and showLogisticsInfo shows the entries.
 * Presenter callbacks run on the UI thread, and clicks reach callPhone and keFu through
 * LogisticsDetailActivity_ViewBinding.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsCompanyBean;
import com.belvitia.xinhai.zhuego.activity.contract.LogisticsDetailContract;
import com.belvitia.xinhai.zhuego.activity.presenter.LogisticsDetailPresenter;
import com.belvitia.xinhai.zhuego.adapter.LogisticDetailAdapter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

public class LogisticsDetailActivity extends BasicActivity implements LogisticsDetailContract.View {

    public static final String BUNDLE_LOGISTICS_COM = "company";
    public static final String BUNDLE_LOGISTICS_NU = "number";
    public static final String BUNDLE_PRODUCT_THUMB = "thumb";

    SimpleDraweeView thumbView;

    /**
     * 物流公司
     */
    TextView companyView;
    /**
     * 物流单号
     */
    TextView numberView;
    /**
     * 物流公司电话
     */
    TextView logisticsPhoneView;

    ListView listView;

    private LogisticsDetailContract.Presenter mPresenter;

    /**
     * Kept from the extras for the tracking request, which can only be made once the carrier has
     * been loaded.
     */
    private String invoiceNo;

    private LogisticDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Views must be bound before init, which writes to them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        String company = extras.getString(BUNDLE_LOGISTICS_COM);
        invoiceNo = extras.getString(BUNDLE_LOGISTICS_NU);
        String thumb = extras.getString(BUNDLE_PRODUCT_THUMB);
        thumbView.setImageURI(thumb);
        companyView.setText(company);
        numberView.setText(invoiceNo);
        // The next line relies on mPresenter having been set through setPresenter by this point.
        new LogisticsDetailPresenter(this);
        mPresenter.getLogisticsCompany(company);
    }

    @Override
    public void setPresenter(LogisticsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The two lookups are chained: the tracking request waits for the carrier because it needs the
     * carrier's getPinYin() value.
     */
    @Override
    public void showLogisticsCompany(final LogisticsCompanyBean company) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logisticsPhoneView.setText(company.getTelephone());
                mPresenter.getLogisticsInfo(company.getPinYin(), invoiceNo);
            }
        });
    }

    /**
     * Opens Unicorn's customer-service screen with a fixed consult source and title; it is called
     * from LogisticsDetailActivity_ViewBinding.
     */
    @SuppressWarnings("unused")
    void keFu() {
        ConsultSource source = new ConsultSource("http://www.shop.example/", "物流查询", "用户登陆");
        Unicorn.openServiceActivity(this, "示例商城——示例电商平台 免费客服热线：4000000000", source);
    }

    /**
     * Dials whatever the phone view shows, so it does nothing until showLogisticsCompany has
     * filled that view.
     */
    @SuppressWarnings("unused")
    void callPhone() {
        String phoneStr = logisticsPhoneView.getText().toString();
        if (!TextUtils.isEmpty(phoneStr)) {
            SystemUtils.call(this, phoneStr);
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so a repeated result
     * replaces the list.
     */
    @Override
    public void showLogisticsInfo(final List<ExpressDeliveryBean.Data> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new LogisticDetailAdapter(LogisticsDetailActivity.this);
                adapter.setDataList(dataList);
                listView.setAdapter(adapter);
            }
        });
    }
}
