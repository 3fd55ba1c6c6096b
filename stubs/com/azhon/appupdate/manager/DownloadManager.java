/**
 * Stand-in for the in-app APK downloader (AppUpdate library, not available here): download()
 * fetches the URL over HTTP on a background thread into the app's files dir
 * (getExternalFilesDir(null), else getFilesDir()) under the apk name, and reports progress and
 * errors to the listener on the main thread. No notification is shown and no install is started.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import listener.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final int TIMEOUT_MS = 30_000;

    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final DownloadProgressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        this.context = builder.context;
        this.apkUrl = builder.apkUrl;
        this.apkName = builder.apkName;
        this.listener = builder.listener;
    }

    /** Starts the download on a background thread and returns at once. */
    public void download() {
        Thread worker = new Thread(this::run, "apk-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void run() {
        HttpURLConnection connection = null;
        try {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, apkName);

            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + apkUrl);
            }
            long length = connection.getContentLengthLong();
            int total = length > 0 && length <= Integer.MAX_VALUE ? (int) length : -1;

            int done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && done < total) {
                        int percent = (int) (done * 100L / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress(total, done);
                        }
                    }
                }
            }
            progress(done, done);
        } catch (Throwable e) {
            error(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(int total, int done) {
        mainHandler.post(() -> listener.onProgress(total, done));
    }

    private void error(Throwable e) {
        mainHandler.post(() -> listener.onError(e));
    }

    public static class Builder {

        private final Context context;
        private String apkUrl;
        private String apkName;
        private DownloadProgressListener listener;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        /** The APK download URL. */
        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        /** The file name to save the APK under. */
        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** The notification small icon; not kept, no notification is shown here. */
        public Builder smallIcon(int smallIcon) {
            return this;
        }

        /** The progress listener. */
        public Builder onDownloadListener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the manager. */
        public DownloadManager build() {
            // Nothing is checked here, whereas the library's manager rejects an empty apkUrl or an
            // apkName that does not end in ".apk".
            return new DownloadManager(this);
        }
    }
}
