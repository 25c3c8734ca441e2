/*
 * Runs the compression as a small pipeline. launch posts onStart to the main handler, then starts
 * one thread that calls compress and posts its outcome back through the same handler. compress
 * checks the file, returns it untouched when small, reads only the bounds to choose a sample size,
 * decodes again at that size and writes a new JPEG. Every failure is an exception, which launch
 * turns into onError.
 */
package com.belvitia.xinhai.common.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image compressor: Luban.with(ctx).load(file).ignoreBy(kb).setTargetDir(dir)
 * .setCompressListener(l).launch(). The picture is decoded sampled down (longest side at most
 * MAX_SIDE pixels) and written again as a JPEG into the target dir on a background thread.
 * onStart, then onSuccess or onError, are called on the main thread. A file no larger than
 * ignoreBy KB is handed back as it is.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0..100 scale.
     */
    private static final int QUALITY = 75;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private File file;
        /**
         * Default threshold: files of 100 KB (102400 bytes) or less are not recompressed.
         */
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            // Output goes to the app's cache directory unless setTargetDir replaces it.
            targetDir = context.getCacheDir().getAbsolutePath();
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            // onStart and the result go through the same main-thread Handler, whose queue runs in
            // order, so onStart always runs before onSuccess or onError.
            post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when each callback runs, so a null listener just skips
                    // the callback.
                    if (listener != null) listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }, "Luban").start();
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        private File compress() throws IOException {
            if (file == null || !file.isFile()) {
                throw new IOException("no image file: " + file);
            }
            // 1024L keeps the product in long, so a large ignoreBy cannot overflow int. The
            // original file is returned here, not a copy.
            if (file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight without allocating pixels. A file the
            // decoder cannot read leaves them non-positive, which the side check catches.
            options.inJustDecodeBounds = true;
            decode(options);
            int side = Math.max(options.outWidth, options.outHeight);
            if (side <= 0) {
                throw new IOException("not an image: " + file);
            }
            int sample = 1;
            // Doubles until the longest side fits: 4000 px gives 4000, 2000, then 1000 at sample
            // 4. Powers of two are the sample sizes the decoder honours exactly.
            while (side / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + file);
            }
            File dir = new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The name joins the current millis with a random 0..999 suffix, so two outputs made
            // in the same millisecond usually still differ.
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        private Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Each decode reopens the file, because the bounds pass has already used up its
            // stream.
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }
    }
}
