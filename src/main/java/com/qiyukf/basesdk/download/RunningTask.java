package com.qiyukf.basesdk.download;

/**
 * The transfer that currently owns a key.
 */
final class RunningTask {

    /**
     * Final, so a running task never switches to another downloader.
     */
    final HttpDownloader downloader;

    RunningTask(HttpDownloader downloader) {
        this.downloader = downloader;
    }
}
