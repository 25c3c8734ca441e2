package com.qiyukf.basesdk.download;

/**
 * What a transfer reports. Calls come on the download thread.
 */
public interface DownloadListener {

    /**
     * @param total the server's Content-Length, or the expected length given when it sends none
     */
    void onProgress(long current, long total);

    void onSuccess();

    void onFail(String error);

    /**
     * After this, no onProgress, onSuccess or onFail comes for that request.
     */
    void onCancel();
}
