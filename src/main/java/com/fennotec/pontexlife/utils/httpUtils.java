/*
 * Sends requests with HttpURLConnection and returns the reply body as text. Both public calls open
 * the connection through open, which resolves the URL with NDApi and sets 10-second connect and
 * read timeouts. They then let read drain the reply and disconnect. Any exception, including the
 * one getInputStream throws for an error status, ends as "", with the stack trace printed only
 * when LogUtils.isDebug is set.
 */
package com.fennotec.pontexlife.utils;

import com.fennotec.androidsdk.NDApi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP calls outside the legacy cipher (the door-access calls): a JSON body posted as is, a
 * GET with query parameters. Each returns the reply's text, or "" on failure. URLs go through the
 * server setting as NDApi's do.
 */
public class httpUtils {

    public static String submitPostData(String url, String body, String encode) {
        try {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The charset named in encode is used three times: in this header, for the body bytes
            // and for decoding the reply.
            conn.setRequestProperty("Content-Type", "application/json; charset=" + encode);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(encode));
            }
            return read(conn, encode);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            return "";
        }
    }

    public static String commonGet(String url, Map<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            // Builds ?k=v&k=v with keys and values URL-encoded as UTF-8, so {a: "x y"} adds
            // "?a=x+y". A null map or a null value throws here and the method yields "".
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            return read(open(url + query), "UTF-8");
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            return "";
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(NDApi.getAPI().resolve(url)).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        return conn;
    }

    private static String read(HttpURLConnection conn, String encode) throws Exception {
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decodes the whole reply at once, so a multi-byte character split across two buffer
            // reads stays intact.
            return out.toString(encode);
        } finally {
            // In finally, so the connection is released even when reading fails.
            conn.disconnect();
        }
    }
}
