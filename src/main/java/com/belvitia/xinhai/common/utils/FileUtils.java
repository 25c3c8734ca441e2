/*
 * File helpers on the application context: the working directory path and the MD5 of a file. Both
 * need BasicApplication.onCreate to have run first.
 */
package com.belvitia.xinhai.common.utils;

import android.content.Context;

import com.belvitia.xinhai.common.basic.BasicApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's working directory, without a trailing slash.
     */
    public static String getStorageDirectory() {
        Context context = BasicApplication.getApplication();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * Hex MD5 of the file, or null when it cannot be read.
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB chunks, so a large file is hashed without being loaded
            // whole into memory.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return StringUtils.hex(digest.digest());
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            // A missing or unreadable file gives null instead of an exception, so callers must
            // check the result.
            return null;
        }
    }

}
