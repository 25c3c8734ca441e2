/*
 * Defines the two roles of the city picker screen. The view shows the located city and empties its
 * history. The presenter locates the device and reads, saves and clears the stored history of
 * picked cities.
 */
package com.belvitia.xinhai.zhujia.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.zhujia.entity.CityEntity;

import java.util.List;

public interface PickCityContract {

    interface View extends BaseView<Presenter> {
        /**
         * 显示位置
         *
         * @param city 城市
         */
        void showLocation(String city);

        void clearHistory();
    }

    abstract class Presenter extends BasePresenter {
        /**
         * 定位
         */
        public abstract void getLocation();

        /**
         * 保存至历史记录
         *
         * @param city 城市
         */
        public abstract void saveHistory(String city);

        /**
         * 读取历史数据
         *
         * @return List<CityEntity>
         */
        public abstract List<CityEntity> getHistory();

        public abstract void clearHistory();
    }

}
