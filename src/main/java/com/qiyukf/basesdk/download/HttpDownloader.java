package com.qiyukf.basesdk.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to the file named by the request's key, reporting to the request's listener.
 * cancel() may be called from any thread and returns at once; the transfer stops at its next read
 * (HttpURLConnection.disconnect would block until a pending read returns). Once cancelled it reports
 * nothing more: the canceller has told the items, and the key may already be another transfer's.
 */
public class HttpDownloader {

    private volatile boolean cancelled;

    public static HttpDownloader create() {
        return new HttpDownloader();
    }

    /**
     * Blocks until the transfer succeeds, fails or is cancelled. It writes a part file of its own,
     * moved to the key's path on success and deleted otherwise.
     */
    public void download(Request request) {
        // Made absolute so getParentFile is not null for a relative key; the part file then sits
        // beside the target, and the rename stays in one directory.
        File file = new File(request.key).getAbsoluteFile();
        File part = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            int code = conn.getResponseCode();
            // Only 200 is accepted; any other status, a redirect that was not followed included,
            // goes to onFail.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // The length is -1 when the server sends none. Example: with no Content-Length and a
            // length of 5000 set, total is 5000; with neither, total is 0.
            long total = conn.getContentLengthLong() > 0 ? conn.getContentLengthLong() : request.length;
            long current = 0;
            // createTempFile makes a unique name, so two downloaders for one key never write to
            // the same part file.
            part = File.createTempFile(file.getName(), ".part", file.getParentFile());
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // cancelled is checked before each read, so a cancel takes effect at the next
                // read, not in the middle of one.
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Checked again because cancel may come while the read blocks; once cancelled,
                    // nothing is reported.
                    if (!cancelled) {
                        request.listener.onProgress(current, total);
                    }
                }
            }
            // The loop ended because of a cancel, not the end of the stream. Going through the
            // catch deletes the part file without a report.
            if (cancelled) {
                throw new IllegalStateException("cancelled");
            }
            // renameTo returns false instead of throwing, so a failed move is turned into an
            // exception: the part file is deleted and onFail is reported.
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
            // Called only once the file is at the key's path.
            request.listener.onSuccess();
        } catch (Exception e) {
            if (part != null) {
                part.delete();
            }
            // A cancelled transfer stays silent even if it failed.
            if (!cancelled) {
                request.listener.onFail(e.toString());
            }
        } finally {
            if (conn != null) {
                // Disconnect runs only here, after the stream is closed, never from cancel().
                conn.disconnect();
            }
        }
    }

    public void cancel() {
        // volatile, so the download thread sees the flag at its next check.
        cancelled = true;
    }

    public static class Request {

        private final String key;

        private final String url;

        private final DownloadListener listener;

        private final long length;

        private Request(Builder builder) {
            key = builder.key;
            url = builder.url;
            listener = builder.listener;
            length = builder.length;
        }

        public static class Builder {

            private final String key;

            private final String url;

            private DownloadListener listener;

            private long length;

            /**
             * @param key the target file path
             */
            public Builder(String key, String url) {
                this.key = key;
                this.url = url;
            }

            public Builder setListener(DownloadListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setLength(long length) {
                this.length = length;
                return this;
            }

            public Request build() {
                return new Request(this);
            }
        }
    }
}
