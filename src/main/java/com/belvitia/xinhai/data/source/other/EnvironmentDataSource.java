/*
 * Stores a single EnvironmentBean as JSON in preferences and reads it back.
 */
package com.belvitia.xinhai.data.source.other;

import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.preference.PreferenceHelper;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;

public class EnvironmentDataSource {

    /**
     * 保存环境
     *
     * @param environment 环境
     */
    public static void saveEnvironment(EnvironmentBean environment) {
        // Both methods hash the class's simple name into the same preference key, so they share
        // one stored entry. Renaming the class changes the key, and data saved earlier is no
        // longer found.
        final String key = StringUtils.getMD5Code(EnvironmentDataSource.class.getSimpleName());
        PreferenceHelper.getPreference(BasicApplication.getApplication(), key).putValue(GsonUtils.toJson(environment));
    }

    /**
     * 读取环境
     *
     * @return 环境
     */
    public static EnvironmentBean getEnvironment() {
        final String key = StringUtils.getMD5Code(EnvironmentDataSource.class.getSimpleName());
        String environmentJson = PreferenceHelper.getPreference(BasicApplication.getApplication(), key).getValue();
        return GsonUtils.fromJson(environmentJson, EnvironmentBean.class);
    }
}
