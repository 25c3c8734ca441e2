package com.belvitia.xinhai.common.utils.luban;

import java.io.File;

/**
 * 回调接口
 */
public interface OnCompressListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 成功回调
     *
     * @param file
     */
    void onSuccess(File file);

    /**
     * 失败回调
     *
     * @param e
     */
    void onError(Throwable e);
}
