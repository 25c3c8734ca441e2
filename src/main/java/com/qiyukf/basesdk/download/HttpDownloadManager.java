/*
 * Groups HTTP downloads by key: many DownloadItems can wait on one key while at most one download
 * per key runs on a background executor. pendingTasks holds the waiting items and runningTasks the
 * active downloader, both guarded by lock. addTask registers an item and schedules a DownloadTask
 * when none is running. That task re-checks both maps before starting and clears them when done.
 * Cancelling removes the entries, cancels the downloader and wakes threads waiting on the
 * RunningTask monitor.
 */
package com.qiyukf.basesdk.download;

import com.qiyukf.basesdk.log.LogUtil;
import com.qiyukf.basesdk.thread.TaskExecutor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpDownloadManager {

    /**
     * Created lazily by getInstance using double-checked locking on the class.
     */
    private static HttpDownloadManager instance;

    private final Object lock = new Object();

    private Map<String, List<DownloadItem>> pendingTasks = new HashMap<>();

    /**
     * Holds at most one entry per key, because run adds one only when the key is still pending and
     * not already running.
     */
    private Map<String, RunningTask> runningTasks = new HashMap<>();

    private TaskExecutor executor = new TaskExecutor("HttpDownloadManager", TaskExecutor.DEFAULT_CONFIG, true);

    private HttpDownloadManager() {
    }

    public static HttpDownloadManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadManager.class) {
                if (instance == null) {
                    instance = new HttpDownloadManager();
                }
            }
        }

        return instance;
    }

    /**
     * Threads that wait on a RunningTask are woken both when its download ends and when it is
     * cancelled.
     */
    private static void notifyTaskWaiters(RunningTask dg) {
        synchronized (dg) {
            dg.notifyAll();
        }
    }

    /**
     * Callers must already hold lock, as cancelAll and removeTask do. Waiting items are dropped
     * here without onCancel, which those callers invoke themselves.
     */
    private void cancelTask(String key) {
        pendingTasks.remove(key);
        RunningTask task = runningTasks.get(key);
        if (task != null) {
            task.downloader.cancel();
            runningTasks.remove(key);
            notifyTaskWaiters(task);
        }
    }

    final List<DownloadItem> getTaskList(String key) {
        synchronized (lock) {
            // Returns a copy so callers can iterate without holding lock; null means nothing is
            // pending for the key.
            return pendingTasks.containsKey(key) ? new LinkedList<>(pendingTasks.get(key)) : null;
        }
    }

    public final void addTask(DownloadItem downloadItem) {
        String key = downloadItem.getKey();
        RunningTask runningTask;
        synchronized (lock) {
            List<DownloadItem> waitingList = pendingTasks.get(key);
            if (waitingList == null) {
                waitingList = new LinkedList<>();
                pendingTasks.put(key, waitingList);
            }

            // Adding the same item twice, judged by equals, keeps a single entry.
            if (!waitingList.contains(downloadItem)) {
                waitingList.add(downloadItem);
            }

            runningTask = runningTasks.get(key);
        }

        // The check happens outside lock, so two quick calls can both schedule a DownloadTask. The
        // later run returns early when the key is already running or no longer pending.
        if (runningTask == null) {
            String url = downloadItem.getUrl();
            long length = downloadItem.getLength();
            DownloadTask decorator = new DownloadTask(key, url, length, new DownloadCallback(key, url));
            executor.execute(decorator);
        }

    }

    final RunningTask getRunningTask(String key) {
        synchronized (lock) {
            return runningTasks.get(key);
        }
    }

    public final void cancelAll() {
        synchronized (lock) {
            // Keys are copied to an array because cancelTask removes map entries while the loop
            // runs.
            Object[] keys = pendingTasks.keySet().toArray();
            for (Object key : keys) {
                List<DownloadItem> waitingList = pendingTasks.get(key);
                if (waitingList != null) {
                    for (DownloadItem downloadItem : waitingList) {
                        downloadItem.onCancel();
                    }
                }
                cancelTask((String) key);
            }
        }

    }

    public final void removeTask(DownloadItem downloadItem) {
        synchronized (lock) {
            String key = downloadItem.getKey();
            List<DownloadItem> waitingList = pendingTasks.get(key);
            if (waitingList != null) {
                // onCancel fires only for items under a pending key. The whole download is
                // cancelled only when its last waiting item leaves.
                downloadItem.onCancel();

                waitingList.remove(downloadItem);
                if (waitingList.size() == 0) {
                    cancelTask(key);
                }
            }

        }
    }

    private final class DownloadTask implements Runnable {

        private String key;

        private String url;

        private long length;

        private DownloadListener listener;

        public DownloadTask(String key, String url, long length, DownloadListener listener) {
            this.key = key;
            this.url = url;
            this.length = length;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                RunningTask task;
                synchronized (lock) {
                    // The key may have been cancelled between scheduling and execution, or another
                    // run may already own it.
                    if (!pendingTasks.containsKey(key)) {
                        return;
                    }

                    if (runningTasks.containsKey(key)) {
                        return;
                    }

                    // Each run gets a fresh downloader. Storing it before the download starts lets
                    // cancelTask reach and cancel it.
                    task = new RunningTask(HttpDownloader.create());
                    runningTasks.put(key, task);
                }

                try {
                    HttpDownloader.Request request = (new HttpDownloader.Request.Builder(key, url)).setListener(listener).setLength(length).build();
                    task.downloader.download(request);
                } finally {
                    synchronized (lock) {
                        // Clears the maps only if this run still owns the key. If the key was
                        // cancelled and re-added while this download ran, a newer task is stored
                        // and must be kept.
                        if (runningTasks.get(key) == task) {
                            runningTasks.remove(key);
                            pendingTasks.remove(key);
                        }
                    }

                    notifyTaskWaiters(task);
                }
            } catch (Throwable throwable) {
                LogUtil.log("RES", "Download exception: " + throwable);
            }
        }
    }
}
