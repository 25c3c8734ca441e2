/*
 * Serves the city picker in two ways: a one-shot location lookup whose city name goes to the view,
 * and a short history of picked cities. The history is stored as a JSON string list in one
 * preference, whose name is the MD5 of a fixed key. The save, read and clear methods all open that
 * same preference, so they share one stored value. Clearing writes an empty string, not an empty
 * JSON array.
 */
package com.belvitia.xinhai.zhujia.activity.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvitia.xinhai.common.preference.Preference;
import com.belvitia.xinhai.common.preference.PreferenceHelper;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.zhujia.activity.contract.PickCityContract;
import com.belvitia.xinhai.zhujia.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class PickCityPresenter extends PickCityContract.Presenter {

    private PickCityContract.View mView;
    private AMapLocationClient locationClient = null;
    /**
     * Base key of the history preference; each access hashes it with MD5 to get the actual
     * preference name.
     */
    private String preName = "zhujia.searchHistory";

    public PickCityPresenter(PickCityContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getLocation() {
        locationClient = new AMapLocationClient(getContext(mView));
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode that asks for the latest fix, so the listener expects a single result per
        // startLocation.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        locationClient.setLocationOption(option);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        String city = location.getCity();
                        mView.showLocation(city);
                    }
                }
                // The client is stopped whether or not the fix worked; on a null location or a
                // nonzero error code, showLocation is never called.
                locationClient.stopLocation();
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void saveHistory(String city) {
        Preference preference = PreferenceHelper.getPreference(getContext(mView), StringUtils.getMD5Code(preName));
        List<String> list = GsonUtils.fromJsonList(preference.getValue(), String.class);
        // A duplicate ends the save early, so a city already in the history keeps its old
        // position.
        for (String city0 : list) {
            if (city.equals(city0))
                return;
        }
        // Example: with six stored cities, the new one goes to index 0, giving seven, and the last
        // one is removed, so the newest six remain.
        if (ArrayUtils.size(list) >= 6) {
            list.add(0, city);
            list.remove(list.size() - 1);
        } else {
            list.add(0, city);
        }
        preference.putValue(GsonUtils.toJson(list));
    }

    @Override
    public List<CityEntity> getHistory() {
        Preference preference = PreferenceHelper.getPreference(getContext(mView), StringUtils.getMD5Code(preName));
        List<String> searchHistory = GsonUtils.fromJsonList(preference.getValue(), String.class);
        List<CityEntity> list = new ArrayList<>();
        for (String city : searchHistory) {
            list.add(new CityEntity(city));
        }
        return list;
    }

    @Override
    public void clearHistory() {
        Preference preference = PreferenceHelper.getPreference(getContext(mView), StringUtils.getMD5Code(preName));
        preference.putValue("");
    }
}
