/*
 * Builds the city price search result screen from two intent extras and fills it from four
 * independent presenter requests. onCreate sets up the price view and three vertical lists and
 * creates the presenter, which comes back through setPresenter. It then asks for the region's
 * prices by area number, and for analysis, news and videos by key. Each answer arrives through its
 * own show method, which posts the update to the UI thread, so the sections fill in whatever order
 * the answers come.
 */
package com.belvitia.xinhai.zhujia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.main.view.MainPorkPrice;
import com.belvitia.xinhai.zhujia.activity.contract.ZhujiaSearchDetailContract;
import com.belvitia.xinhai.zhujia.activity.presenter.ZhujiaSearchDetailPresenter;
import com.belvitia.xinhai.zhujia.adapter.SearchInformationAdapter;
import com.belvitia.xinhai.zhujia.adapter.SearchVideoAdapter;

import java.util.List;

/**
 * The result of a city price search: the region's latest prices, the market analysis, and the
 * news and videos related to the key ("searchKey"), for the area number "BUNDLE_AREA_NO" (an int
 * as text), as ZhujiaSearchActivity sends them.
 */
public class ZhujiaSearchDetailActivity extends BasicActivity implements ZhujiaSearchDetailContract.View {

    private ZhujiaSearchDetailContract.Presenter presenter;
    private MainPorkPrice porkPrice;
    private SearchInformationAdapter analysisAdapter;
    private SearchInformationAdapter newsAdapter;
    private SearchVideoAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhujia_search_detail);
        String key = getIntent().getStringExtra("searchKey");
        // Integer.parseInt throws if the extra is absent or is not an integer written as text, so
        // the sender must always put it as a string of digits.
        int areaNo = Integer.parseInt(getIntent().getStringExtra("BUNDLE_AREA_NO"));
        ((EditText) findViewById(R.id.et_search_key)).setText(key);
        porkPrice = (MainPorkPrice) findViewById(R.id.mpp_search_detail_price);

        // The analysis and news lists use the same adapter type, each given the key; they differ
        // only in which presenter result fills them.
        analysisAdapter = new SearchInformationAdapter(this, key);
        initList(R.id.rv_search_detail_analysis, analysisAdapter);
        newsAdapter = new SearchInformationAdapter(this, key);
        initList(R.id.rv_search_detail_news, newsAdapter);
        videoAdapter = new SearchVideoAdapter(this);
        videoAdapter.setSearchKey(key);
        initList(R.id.rv_search_detail_videos, videoAdapter);

        // The constructor is relied on to call setPresenter, since the presenter field is set
        // nowhere else and is used on the next line.
        new ZhujiaSearchDetailPresenter(this);
        presenter.getZhujia(areaNo);
        presenter.getNewsAnalysis(key);
        presenter.getRelativeNews(key);
        presenter.getRelativesVideos(key);
    }

    /**
     * Shared setup for the three lists: a vertical layout, with nested scrolling off so each list
     * moves with its scrolling parent instead of scrolling by itself.
     */
    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(ZhujiaSearchDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPigPrice(final PigPriceBean bean) {
        // Presenter results are posted to the UI thread before they touch views; bean is final so
        // the anonymous Runnable can read it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                porkPrice.updatePrice(bean);
            }
        });
    }

    @Override
    public void showNewsAnalysis(final List<NewsBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                analysisAdapter.setNewsBeanList(beans);
            }
        });
    }

    @Override
    public void showRelativeNews(final List<NewsBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                newsAdapter.setNewsBeanList(beans);
            }
        });
    }

    @Override
    public void showRelativeVideos(final List<NewsBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoAdapter.setData(beans);
            }
        });
    }
}
