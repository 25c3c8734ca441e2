/*
 * Lets the user pick a city from an indexed two-column list of names read from the `city_array`
 * resource. Three header sections sit above the list: four fixed municipalities, the stored
 * history from the presenter, and a located-city entry. The presenter arrives through
 * `setPresenter` and later reports the location through `showLocation`. Typing in the search view
 * shows a `SearchCityFragment` that receives the query, and back hides that fragment before
 * leaving the screen. `selectPosition` writes the chosen name and area number to the shared
 * `EnvironmentBean`, saves it to disk, records it in history, and returns the area number as the
 * activity result.
 */
package com.belvitia.xinhai.zhujia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;

import butterknife.ButterKnife;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.zhujia.activity.contract.PickCityContract;
import com.belvitia.xinhai.zhujia.activity.presenter.PickCityPresenter;
import com.belvitia.xinhai.zhujia.adapter.CityAdapter;
import com.belvitia.xinhai.zhujia.entity.CityEntity;
import com.belvitia.xinhai.zhujia.fragment.SearchCityFragment;
import com.belvitia.xinhai.zhujia.tool.CityTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PickCityActivity extends BasicActivity implements PickCityContract.View {
    private List<CityEntity> mDatas;
    SearchCityFragment mSearchFragment;
    PickCityContract.Presenter mPresenter;
    private CityAdapter cityAdapter;
    SimpleHeaderAdapter gpsHeaderAdapter;
    private List<CityEntity> gpsCity;

    IndexableLayout indexableLayout;
    SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_city);
        ButterKnife.bind(this);
        // `init` immediately uses `mPresenter`, which only `setPresenter` assigns, so by this
        // point the presenter must already have been handed over.
        new PickCityPresenter(this);
        init();
        initSearch();
    }

    private void init() {
        // The location result comes back through `showLocation`, which renames the placeholder
        // entry of the located-city header.
        mPresenter.getLocation();
        // The fragment must be found before `initSearch` hides it and before the indexing callback
        // passes it data.
        mSearchFragment = (SearchCityFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 2));
        // The city dictionary is given to `Pinyin` before `setDatas`, so the names are indexed
        // with it in place.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);
        indexableLayout.setOverlayStyle_Center();
        cityAdapter = new CityAdapter(this);
        indexableLayout.setAdapter(cityAdapter);
        mDatas = initDatas();
        cityAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                // The search fragment receives the list only after the adapter has finished
                // indexing it.
                mSearchFragment.bindDatas(mDatas);
            }
        });
        SimpleHeaderAdapter hotHeaderAdapter = new SimpleHeaderAdapter<>(cityAdapter, "直", "全国/直辖市", iniyHotCityDatas());
        indexableLayout.addHeaderAdapter(hotHeaderAdapter);

        SimpleHeaderAdapter saveHeaderAdapter = new SimpleHeaderAdapter<>(cityAdapter, "历", "历史记录", mPresenter.getHistory());
        indexableLayout.addHeaderAdapter(saveHeaderAdapter);

        // Kept as a field so `showLocation` can rename its single entry in place.
        gpsCity = iniyGPSCityDatas();
        gpsHeaderAdapter = new SimpleHeaderAdapter<>(cityAdapter, "定", "当前城市", gpsCity);
        indexableLayout.addHeaderAdapter(gpsHeaderAdapter);
    }

    public void selectPosition(String areaName) {
        // The area number comes from `CityTool` for the chosen name; the name and number are
        // stored together and written to disk before the activity closes.
        int areaNo = CityTool.getAreaNo(areaName);
        EnvironmentBean environment = EnvironmentBean.getINSTANCE();
        environment.setAreaName(areaName);
        environment.setAreaNo(areaNo);
        environment.setClosePositioning(true);
        environment.saveToDisk();
        mPresenter.saveHistory(areaName);
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_AREA_NO", areaNo);
        // Callers read the area number as an int under "BUNDLE_AREA_NO".
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initSearch() {
        // The results fragment starts hidden so the city list is visible until the user types.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        // 设置是否以图标形式显示，默认为true
        mSearchView.setIconified(false);
        // 一直展开 不收缩
        mSearchView.setIconifiedByDefault(false);
        mSearchView.onActionViewExpanded();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the `SearchView` itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // 有输入时显示搜索结果，输入为空时隐藏
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    /**
     * One placeholder entry, shown until `showLocation` replaces its name.
     */
    private List<CityEntity> iniyGPSCityDatas() {
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("定位中..."));
        return data;
    }

    public void close() {
        finish();
    }

    private List<CityEntity> initDatas() {
        List<CityEntity> data = new ArrayList<>();
        List data0 = Arrays.asList(getResources().getStringArray(R.array.city_array));
        getResources().getStringArray(R.array.city_array);
        for (String city : (List<String>) data0) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(city);
            data.add(cityEntity);
        }
        return data;
    }

    @Override
    public void onBackPressed() {
        if (!mSearchFragment.isHidden()) {
            // While results are showing, back clears the query without submitting and hides the
            // fragment; only a second back leaves the activity.
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        }else {
            super.onBackPressed();
        }
    }

    private List<CityEntity> iniyHotCityDatas() {
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("北京市"));
        data.add(new CityEntity("上海市"));
        data.add(new CityEntity("天津市"));
        data.add(new CityEntity("重庆市"));
        return data;
    }

    @Override
    public void setPresenter(PickCityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLocation(final String areaName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread because it notifies the adapter; it renames the
                // single entry in `gpsCity`, whatever the calling thread.
                gpsCity.get(0).setName(areaName);
                gpsHeaderAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void clearHistory() {
        mPresenter.clearHistory();
        // The activity restarts itself, so the history header is rebuilt from the cleared store;
        // the new one answers whoever asked this one for a result.
        startActivity(new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }
}
