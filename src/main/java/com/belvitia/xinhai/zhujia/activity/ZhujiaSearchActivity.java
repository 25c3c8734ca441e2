/*
 * Builds a city list from the `city_array` resource, giving each name a lowercase pinyin with no
 * separators, and hands it once to `SearchCityFragment`. After every edit of the search box, the
 * binding calls `OnEtSearchKeyTextChanged`, which passes the text to the fragment as the query.
 * `submit` looks up the area number for the given text with `CityTool`. It opens
 * `ZhujiaSearchDetailActivity` with the text and the number, then finishes, so back does not
 * return to this screen.
 */
package com.belvitia.xinhai.zhujia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.github.promeg.pinyinhelper.Pinyin;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.zhujia.entity.CityEntity;
import com.belvitia.xinhai.zhujia.fragment.SearchCityFragment;
import com.belvitia.xinhai.zhujia.tool.CityTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhujiaSearchActivity extends BasicActivity {
    EditText etSearchKey;

    private List<CityEntity> mData;
    SearchCityFragment mSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhujia_search);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        etSearchKey.setHint("请输入省市查询猪价");
        mSearchFragment = (SearchCityFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        mData = initData();
        // The fragment is taken from the layout and receives the full list once at startup; later
        // calls only change the query.
        mSearchFragment.bindDatas(mData);
    }

    private List<CityEntity> initData() {
        List<CityEntity> data = new ArrayList<>();
        List data0 = Arrays.asList(getResources().getStringArray(R.array.city_array));
        getResources().getStringArray(R.array.city_array);
        for (String city : (List<String>) data0) {
            CityEntity cityEntity = new CityEntity();
            // An empty separator joins the syllables directly, so a two-character name becomes one
            // word, which is then lowercased.
            String pinyin = Pinyin.toPinyin(city, "");
            cityEntity.setName(city);
            cityEntity.setPinyin(pinyin.toLowerCase());
            data.add(cityEntity);
        }
        return data;
    }

    public void onTvSearchSubmitClicked(View view) {
        // The raw box text is submitted as it is, without trimming, and without checking that it
        // matches a listed city.
        submit(etSearchKey.getText().toString());
    }

    public void submit(String searchKey) {
        int areaNo = CityTool.getAreaNo(searchKey);
        Intent intent = new Intent(this, ZhujiaSearchDetailActivity.class);
        intent.putExtra("searchKey", searchKey);//里面带城市名字
        // Here the area number travels as a String, while `PickCityActivity` returns an int under
        // the same key, so each reader must use the matching getter.
        intent.putExtra("BUNDLE_AREA_NO", String.valueOf(areaNo));
        startActivity(intent);
        finish();
    }


    /**
     * Called by the binding after each edit with the full current text.
     */
    public void OnEtSearchKeyTextChanged(CharSequence searchText) {
        String text = searchText.toString();
        mSearchFragment.bindQueryText(text);
    }
}
