/*
 * Lists news items for one category in a pull-to-refresh RecyclerView. init reads the category
 * name and id from the intent, creates the presenter and hands a RefreshLoadDefaultListener to the
 * SmartRefreshLayout. That listener calls loadMoreNext with a page number, which asks the
 * presenter for that page. The presenter answers through showNews, which moves to the UI thread,
 * reports the row count and code back to the listener, and then replaces or appends the adapter
 * rows. The layout's tag carries the replace-or-append choice from the request to its answer.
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
import com.belvitia.xinhai.news.activity.contract.NewsListContract;
import com.belvitia.xinhai.news.activity.presenter.NewsListPresenter;
import com.belvitia.xinhai.news.adapter.NewsInformationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewsListActivity extends BasicActivity implements NewsListContract.View, RefreshLoadDefaultListener.LoadMore {

    @BindView(R.id.tb_activity_news_list)
    TitleBar titleBar;

    public static final String EXTRA_CAT_NAME = "catName";
    public static final String EXTRA_CAT_Id = "catId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set as the refresh layout's listener and told by showNews when each page has finished
     * loading.
     */
    RefreshLoadDefaultListener defaultListener;

    private NewsInformationAdapter adapter;

    private NewsListContract.Presenter presenter;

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
        // The id extra is a decimal string, so "12" becomes 12; a missing or non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        catId = Integer.valueOf(bundle.getString(EXTRA_CAT_Id));
        if(TextUtils.isEmpty(""+catId )) {
            finish();
        }

        // Built with this view; setPresenter can replace this reference later.
        presenter = new NewsListPresenter(this);

        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);

        adapter = new NewsInformationAdapter(this,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The tag is stored right after the refresh is requested and is overwritten by
        // loadMoreNext before each request; showNews calls getTag().equals, so a tag must be
        // present before any result is shown.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setTag(1);

    }

    @Override
    public void showNews(final List<NewsBean> newsBeanList, final int code) {
        // Results may arrive off the UI thread, so the listener and adapter are touched only
        // inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener hears the row count and result code before the rows are applied,
                // even when no rows came back.
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList),code);
                if(!ArrayUtils.isEmpty(newsBeanList)) {
                    // loadMoreNext(1) sets tag 2, so its answer replaces all rows; loadMoreNext(3)
                    // sets tag 1, so its rows go after the existing ones. An empty list leaves the
                    // adapter unchanged.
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
    public void setPresenter(NewsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadMoreNext(int page) {
        // a refresh (page 1) replaces the rows, a load-more appends to them
        smartRefreshLayout.setTag(page == 1 ? 2 : 1);
        // The tag is set before the request goes out, so the answer to this page is applied in the
        // matching mode.
        presenter.getNews(page);
    }
}
