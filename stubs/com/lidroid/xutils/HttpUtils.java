// Stands in for xUtils 2 HttpUtils (not served), download only: fetches the url into the target file over HttpURLConnection on a background thread; callbacks run on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The one caller passes false for autoResume and autoRename: the file is always fetched afresh under its own name. */
    public void download(final String url, final String target, boolean autoResume, boolean autoRename, final RequestCallBack<File> callback) {
        // Each call starts a new thread and returns nothing, whereas xUtils 2 runs the download on
        // its executor and returns an HttpHandler that can cancel it.
        new Thread() {
            @Override
            public void run() {
                download(url, new File(target), callback);
            }
        }.start();
    }

    private static void download(String url, File target, final RequestCallBack<File> callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() >= 300) {
                    throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
                }
                long total = connection.getContentLength();
                long current = 0;
                long lastUpdate = SystemClock.uptimeMillis();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (SystemClock.uptimeMillis() - lastUpdate >= 1000) {
                            lastUpdate = SystemClock.uptimeMillis();
                            progress(callback, total, current);
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
                progress(callback, total, current);
            } finally {
                connection.disconnect();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The ResponseInfo handed over is empty, while in xUtils its result field
                    // holds the downloaded File.
                    callback.onSuccess(new ResponseInfo<File>());
                }
            });
        } catch (final IOException error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new HttpException(error), error.getMessage());
                }
            });
        }
    }

    private static void progress(final RequestCallBack<File> callback, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, false);
            }
        });
    }
}
