/*
 * Drives the home screen: start checks for an app update and begins a single AMap location fix.
 * When the fix succeeds, the adcode is rounded down to its hundreds and compared with the area
 * number in the shared EnvironmentBean singleton. The view is asked to switch only when the two
 * differ. The popup advertisement is fetched separately through getPopup.
 */
package com.belvitia.xinhai.main.activity.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.main.activity.contract.MainContract;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    private MainContract.View mView;
    /**
     * Created anew on each startLocation call, and stopped by its own listener after the first
     * result.
     */
    private AMapLocationClient locationClient = null;
    private EnvironmentBean environmentBean;

    public MainPresenter(MainContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getUpdateInfo();
        startLocation();
    }

    @Override
    public void getUpdateInfo() {
        OtherRepository.checkUpdate(new LoadCallback<UpdateBean>() {
            @Override
            public void onLoaded(List<UpdateBean> list) {
                mView.checkUpdate(list.get(0));
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getPopup() {
        OtherRepository.getPopup(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> list) {
                // Shows the first advertisement only when the list has entries; an empty result
                // shows nothing.
                if (!ArrayUtils.isEmpty(list)) {
                    mView.showPopup(list.get(0));
                }
            }
        });
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(getContext(mView));
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single fix rather than continuous updates.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result or any non-zero error code leaves the area unchanged; the client
                // is still stopped below.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {

                } else {

                    String city = aMapLocation.getCity();// 城市信息
                    String cityCode = aMapLocation.getAdCode();//城市编码定位
                    // Integer division drops the last two digits: an adcode of 110105 becomes 1101
                    // and then 110100, so districts that share those first four digits map to one
                    // area number.
                    int areaNo = (Integer.parseInt(cityCode) / 100) * 100;

                    environmentBean = EnvironmentBean.getINSTANCE();
                    if (environmentBean.getAreaNo() != areaNo) {
                        mView.switchingPosition(areaNo, city);
                    }
                }
                // Stops the client after every callback, success or failure, so only one result is
                // handled.
                locationClient.stopLocation();
            }
        });
        locationClient.startLocation();
    }

}
