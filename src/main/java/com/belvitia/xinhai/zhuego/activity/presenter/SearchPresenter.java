/*
 * Supplies the product search screen with server recommendations and a locally stored search
 * history. The history is a JSON list of SearchKeyBean kept under one key in the preference named
 * "ZhuegoSearchHistory", which the constructor opens. getSearchHistory, saveSearchHistory and
 * clearSearchHistory all read or write that same string. start requests recommendations and reads
 * the history. A failed recommendation request is only logged, so the view gets nothing in that
 * case.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.preference.Preference;
import com.belvitia.xinhai.common.preference.PreferenceHelper;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.activity.contract.SearchContract;

import java.util.ArrayList;
import java.util.List;

/** 商品页搜索Presenter<br>
 *  SearchPresenter
 */

public class SearchPresenter extends SearchContract.Presenter {

    /**
     * Preference key shared by every history read and write; changing it orphans existing saved
     * history.
     */
    private static final String productKey="searchHistory";

    private SearchContract.View view;

    private Preference searchPreference;

    public SearchPresenter(SearchContract.View view){
        this.view=view;
        view.setPresenter(this);
        // Opened here because every history method reads or writes this preference.
        searchPreference= PreferenceHelper.getPreference(getContext(view),"ZhuegoSearchHistory");
    }
    /**
     * Start
     */
    @Override
    public void start() {
        getSearchRecommend();
        getSearchHistory();
    }

    /**
     * 获取搜索推荐
     */
    @Override
    public void getSearchRecommend() {
        ZhuegoSearchRepository.getSearchRecommend(new LoadCallback<SearchKeyBean>() {
            @Override
            public void onLoaded(List<SearchKeyBean> list) {
                view.showSearchRecommend(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                LogUtils.d(GsonUtils.toJson(dataBean));
            }
        });
    }

    /**
     * 获取搜索历史
     */
    @Override
    public void getSearchHistory() {

        // After clearSearchHistory the stored string is empty, and whatever fromJsonList returns
        // for it is passed to the view unchanged, possibly null, as saveSearchHistory's null check
        // expects.
        List<SearchKeyBean> list=GsonUtils.fromJsonList(searchPreference.getString(productKey),SearchKeyBean.class);
        view.showSearchHistory(list);
    }

    /**
     * 保存搜索历史
     * @param key 关键字
     */
    @Override
    public void saveSearchHistory(String key) {
        List<SearchKeyBean> list=GsonUtils.fromJsonList(searchPreference.getString(productKey),SearchKeyBean.class);
        // A missing history starts a fresh list, and the duplicate scan is skipped.
        if (list==null){
            list=new ArrayList<>();
        }else{
            // An existing keyword is moved to the front and saved. The remove inside the for-each
            // is followed at once by return, so the iterator never advances after the change. The
            // size cap is skipped because the count stays the same.
            for (SearchKeyBean bean:list){
                if (bean.getKeyword().equals(key)){
                    list.remove(bean);
                    list.add(0,bean);
                    searchPreference.put(productKey,GsonUtils.toJson(list));
                    return;
                }
            }
        }
        // Caps the history at nine entries: with nine stored, index 8, the oldest, is dropped
        // before the new keyword goes to index 0, which leaves nine.
        if (list.size()>=9)list.remove(8);
        SearchKeyBean bean=new SearchKeyBean();
        bean.setKeyword(key);
        list.add(0,bean);
        searchPreference.put(productKey,GsonUtils.toJson(list));

    }

    /**
     * 清除搜索历史
     */
    @Override
    public void clearSearchHistory() {
        // Writes an empty string rather than removing the key, so the next read parses an empty
        // value.
        searchPreference.put(productKey,"");
    }
}
