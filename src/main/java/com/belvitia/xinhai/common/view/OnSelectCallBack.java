package com.belvitia.xinhai.common.view;

import android.content.Intent;

/**
 * Forwards an Activity's result and permission callbacks with the same arguments as the platform
 * methods.
 */
public interface OnSelectCallBack {
    /**
     * 有结果返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 权限请求结果
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions,
                                    int[] grantResults);

}
