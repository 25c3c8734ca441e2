package com.qiyukf.basesdk.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named pool of worker threads; idle threads end after the config's keep-alive.
 */
public class TaskExecutor {

    /**
     * Three threads, and idle ones end after 60000 ms, which is one minute.
     */
    public static final Config DEFAULT_CONFIG = new Config(3, 60000);

    private final ThreadPoolExecutor pool;

    /**
     * @param daemon whether the workers are daemon threads, so that they do not keep the process alive
     */
    public TaskExecutor(final String name, Config config, final boolean daemon) {
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum sizes are equal, so extra tasks wait in the unbounded queue and never
        // add threads.
        pool = new ThreadPoolExecutor(config.threads, config.threads, config.keepAliveMillis,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
                    // Threads are numbered from 1 within each executor: the name "io" gives io#1,
                    // io#2 and so on.
                    Thread thread = new Thread(runnable, name + "#" + count.incrementAndGet());
                    thread.setDaemon(daemon);
                    return thread;
                });
        // The pool has no threads beyond core, so without this its idle threads would never end.
        pool.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public static class Config {

        final int threads;

        final long keepAliveMillis;

        public Config(int threads, long keepAliveMillis) {
            this.threads = threads;
            this.keepAliveMillis = keepAliveMillis;
        }
    }
}
