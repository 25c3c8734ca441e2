package com.qiyukf.basesdk.log;

import java.util.logging.Logger;

/**
 * Tagged log lines, written through java.util.logging so the download code runs off Android too.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        // The tag names the java.util.logging logger, and every line goes out at INFO level.
        Logger.getLogger(tag).info(msg);
    }
}
