/*
 * Lists video news for one category in a pull-to-refresh RecyclerView, with NewsVideoAdapter
 * building the rows. init reads the category name and numeric id from the intent, creates the
 * video presenter and attaches a RefreshLoadDefaultListener to the SmartRefreshLayout. The
 * listener calls loadMoreNext with a page, which asks the presenter for that category and page.
 * The presenter answers through showNews, which switches to the UI thread and replaces or appends
 * rows according to the layout's tag.
 */
package com.belvitia.xinhai.news.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.view.TitleBar;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.news.activity.contract.NewsVideoListContract;
import com.belvitia.xinhai.news.activity.presenter.NewsVideoListPresenter;
import com.belvitia.xinhai.news.adapter.NewsInformationAdapter;
import com.belvitia.xinhai.news.adapter.NewsVideoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewsVideoListActivity extends BasicActivity implements NewsVideoListContract.View, RefreshLoadDefaultListener.LoadMore {

    @BindView(R.id.tb_activity_news_list)
    TitleBar titleBar;

    public static final String EXTRA_CAT_NAME = "catName";
    public static final String EXTRA_CAT_Id = "catId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    RefreshLoadDefaultListener defaultListener;

    /**
     * Declared as NewsInformationAdapter but holding a NewsVideoAdapter, so only methods of the
     * declared type, such as setData and addData, are called on it.
     */
    private NewsInformationAdapter adapter;

    private NewsVideoListContract.Presenter presenter;

    /**
     * Set once in init and sent with every page request, so all pages come from the same category.
     */
    private int catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        String catName = bundle.getString(EXTRA_CAT_NAME);
        titleBar.setTextViewStr(catName);
        // The id extra is a decimal string, so "7" becomes 7; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        catId = Integer.valueOf(bundle.getString(EXTRA_CAT_Id));
        if(TextUtils.isEmpty(""+catId )) {
            finish();
        }

        // Built with this view; setPresenter can replace this reference later.
        presenter = new NewsVideoListPresenter(this);

        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);

        adapter = new NewsVideoAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        smartRefreshLayout.autoRefresh();
        // Stored right after the refresh is requested; showNews calls getTag().equals, so a tag
        // must be present before any result is shown.
        smartRefreshLayout.setTag(1);

    }

    @Override
    public void showNews(final List<NewsBean> newsBeanList, final int code) {
        // Results may arrive off the UI thread, so the listener and adapter are touched only
        // inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The row count and result code go to the listener before the rows are applied,
                // even when no rows came back.
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList),code);
                if(!ArrayUtils.isEmpty(newsBeanList)) {
                    // loadMoreNext(1) sets tag 2, so its answer replaces all rows; loadMoreNext(2)
                    // sets tag 1, so its rows are appended after the existing ones. An empty list
                    // changes nothing in the adapter.
                    if(smartRefreshLayout.getTag().equals(2)) {
                        adapter.setData(newsBeanList);
                    }else {
                        adapter.addData(newsBeanList);
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(NewsVideoListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadMoreNext(int page) {
        // The page number comes from RefreshLoadDefaultListener; catId stays fixed for this
        // a refresh (page 1) replaces the rows, a load-more appends to them
        smartRefreshLayout.setTag(page == 1 ? 2 : 1);
        // screen.
        presenter.getNewsVideo(catId, page);
    }
}
