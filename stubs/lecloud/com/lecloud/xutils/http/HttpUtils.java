// Stand-in for the LeCloud SDK's bundled xUtils class HttpUtils, written from the app's callers
// (YatiLookDetailActivity). A download is a plain HTTP GET with HttpURLConnection.
package com.lecloud.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into the target file (creating its directory) on a background thread.
     * callBack gets onLoading after each block read, then onSuccess with the file, or onFailure
     * on an HTTP error status or an I/O error; all on the main thread.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        // Returns nothing and never calls onStart, where xUtils returns an HttpHandler that can
        // cancel the download and calls onStart first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    final int status = connection.getResponseCode();
                    if (status < 200 || status >= 300) {
                        final String message = status + " " + connection.getResponseMessage();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new HttpException(status, message), message);
                            }
                        });
                        return;
                    }
                    final long total = connection.getContentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            final long done = current;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, done, false);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.toString());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
