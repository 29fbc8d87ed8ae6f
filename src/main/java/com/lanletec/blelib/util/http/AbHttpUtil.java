/*
 * Runs each POST on a new background thread and reports to the listener through a main-looper
 * Handler, so every callback runs on the main thread. onStart is posted before the thread starts,
 * so it is queued ahead of the result. The result is one of onSuccess or onFailure, always
 * followed by onFinish.
 */
package com.lanletec.blelib.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a band SDK request off the main thread and tells the listener on the main thread.
 */
public class AbHttpUtil {
    private final Handler main = new Handler(Looper.getMainLooper());

    private AbHttpUtil() {
    }

    /**
     * Returns a fresh instance on each call; instances share nothing but the main looper.
     */
    public static AbHttpUtil getInstance(Context context) {
        return new AbHttpUtil();
    }

    public void post(final String url, final AbRequestParams params, final AbStringHttpResponseListener listener) {
        main.post(listener::onStart);
        new Thread(() -> {
            // Stays -1 when the failure comes before a response code arrives, so onFailure then
            // gets -1.
            int status = -1;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setConnectTimeout(10000);
                c.setDoOutput(true);
                // Without params or an entity, the POST goes out with an empty body and no
                // Content-Type.
                if (params != null && params.getmStringEntity() != null) {
                    c.setRequestProperty("Content-Type", params.getmStringEntity().getContentType().getValue());
                    try (OutputStream out = c.getOutputStream()) {
                        params.getmStringEntity().writeTo(out);
                    }
                }
                status = c.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Status 400 and above reads the error stream, which can be null; the loop's null
                // check then leaves the body empty.
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while (in != null && (n = in.read(buf)) > 0) {
                        body.write(buf, 0, n);
                    }
                }
                final int code = status;
                final String content = new String(body.toByteArray(), StandardCharsets.UTF_8);
                main.post(() -> {
                    // Only exactly 200 counts as success; other 2xx and 3xx codes go to onFailure
                    // with their body and a null error.
                    if (code == 200) {
                        listener.onSuccess(code, content);
                    } else {
                        listener.onFailure(code, content, null);
                    }
                    listener.onFinish();
                });
            } catch (final Exception e) {
                // Holds the real response code when the failure came while the body was being
                // read.
                final int code = status;
                main.post(() -> {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null.
                    listener.onFailure(code, String.valueOf(e.getMessage()), e);
                    listener.onFinish();
                });
            }
        }, "AbHttpUtil").start();
    }
}
