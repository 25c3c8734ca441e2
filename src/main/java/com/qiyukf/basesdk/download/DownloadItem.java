package com.qiyukf.basesdk.download;

/**
 * One request for a file, handed to HttpDownloadManager.addTask. The key is the target file path:
 * items for the same file share one transfer, and each is told its outcome through the
 * DownloadListener methods. Items are told apart by identity.
 */
public abstract class DownloadItem implements DownloadListener {

    private final String url;

    private final String path;

    private final long length;

    /**
     * @param length the expected size in bytes, used for progress when the server sends no length; 0 if unknown
     */
    public DownloadItem(String url, String path, long length) {
        this.url = url;
        this.path = path;
        this.length = length;
    }

    /**
     * The path is the key, so two items for one file share one transfer even if their URLs differ.
     */
    public String getKey() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }
}
