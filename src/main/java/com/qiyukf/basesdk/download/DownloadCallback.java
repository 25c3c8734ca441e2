package com.qiyukf.basesdk.download;

import com.qiyukf.basesdk.log.LogUtil;

import java.util.Collections;
import java.util.List;

/**
 * Hands what one transfer reports to every item waiting on its key at that moment (a copy of the
 * waiting list, so items may be added or removed meanwhile).
 */
final class DownloadCallback implements DownloadListener {

    private final String key;

    private final String url;

    /**
     * The key is the target file path shared by the waiting items; the url is used only in the log
     * lines.
     */
    DownloadCallback(String key, String url) {
        this.key = key;
        this.url = url;
    }

    private List<DownloadItem> waiting() {
        List<DownloadItem> items = HttpDownloadManager.getInstance().getTaskList(key);
        // No list means no item is waiting on the key any more, so nobody is told.
        return items == null ? Collections.<DownloadItem>emptyList() : items;
    }

    @Override
    public void onProgress(long current, long total) {
        for (DownloadItem item : waiting()) {
            item.onProgress(current, total);
        }
    }

    @Override
    public void onSuccess() {
        // Logged once for each transfer, not once for each item.
        LogUtil.log("RES", "Downloaded " + url + " to " + key);
        for (DownloadItem item : waiting()) {
            item.onSuccess();
        }
    }

    @Override
    public void onFail(String error) {
        LogUtil.log("RES", "Download failed " + url + ": " + error);
        for (DownloadItem item : waiting()) {
            item.onFail(error);
        }
    }

    /**
     * Nothing to hand on: the manager tells the items when it cancels, and by then the key may
     * belong to a later transfer.
     */
    @Override
    public void onCancel() {
    }
}
