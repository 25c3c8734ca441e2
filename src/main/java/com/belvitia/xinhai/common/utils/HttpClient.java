/*
 * Sends the app's HTTP calls through a single OkHttpClient, asynchronously: each helper builds a
 * Request and enqueues it, so results arrive on OkHttp's worker threads, not the main thread. One
 * interceptor reads the volatile origin for each request and, when it is set, swaps scheme, host
 * and port before the call proceeds. download streams the body into a file and reports through
 * OnDownloadListener. MultipartBuilder collects form fields and files into one multipart POST.
 */
package com.belvitia.xinhai.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one shared OkHttp client of the app.
 */
public final class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Setting, unset in the shipped app: when set (e.g. "http://127.0.0.1:8080"), every request
     * goes to that origin, whatever host the code names, keeping path and query.
     */
    private static volatile HttpUrl origin;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Read once into a local, so a concurrent setOrigin cannot change it between
                    // the null check and its use.
                    HttpUrl to = origin;
                    if (to != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    private HttpClient() {
    }

    public static void setOrigin(String url) {
        // HttpUrl.parse returns null for a string it cannot read, so a malformed value turns the
        // redirect off just as null does.
        origin = url == null ? null : HttpUrl.parse(url);
    }

    public static void jsonRequest(String url, String json, Callback callback) {
        client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()).enqueue(callback);
    }

    public static void getRequest(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }

    /**
     * GET url, streamed to saveDir/fileName; progress runs 0..100.
     */
    public static void download(String url, final String fileName, final String saveDir, final OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                // A non-2xx status, or a save directory that neither exists nor can be made, fails
                // before anything is written.
                if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                    listener.onDownloadFailed();
                    return;
                }
                // contentLength is -1 when the server sends no length; then no progress is
                // reported, only success or failure.
                long total = response.body().contentLength();
                byte[] buffer = new byte[8192];
                long done = 0;
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // The integer percent of bytes written so far: total 32768 with 8192
                            // read gives 8192*100/32768 = 25. It is reported after every read, so
                            // the same value can repeat.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // A read, write or close error ends the download here, and onDownloadSuccess
                    // is not called.
                    listener.onDownloadFailed();
                    return;
                }
                // Reached only after both streams closed without error, so the file is complete on
                // disk when the listener hears of it.
                listener.onDownloadSuccess();
            }
        });
    }

    /**
     * Each method is called on OkHttp's callback thread, so a listener that touches views must
     * move to the main thread itself.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * A local file sent as a multipart part under the given file name.
     */
    public static class HttpFile {
        private final String path;
        private final String fileName;

        public HttpFile(String path, String fileName) {
            this.path = path;
            this.fileName = fileName;
        }
    }

    public static class MultipartBuilder {
        private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public MultipartBuilder() {
        }

        public MultipartBuilder addFormDataPart(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        /**
         * The file is read when the body is written, not here, and is sent with the generic
         * octet-stream type. The part's file name comes from HttpFile, not from the path.
         */
        public MultipartBuilder addFormDataPart(String name, HttpFile file) {
            builder.addFormDataPart(name, file.fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(file.path)));
            return this;
        }

        public void postRequest(String url, Callback callback) {
            // builder.build() takes every part added so far, and the builder keeps them, so a
            // second call posts them again.
            client.newCall(new Request.Builder().url(url).post(builder.build()).build()).enqueue(callback);
        }
    }

}
