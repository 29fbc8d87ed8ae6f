/*
 * Builds a GET request from a URL plus optional query parameters and hands out its
 * HttpURLConnection. get appends each map entry as key=value, starting with '?' or '&' depending
 * on whether the URL already has a query; values are URL-encoded as UTF-8 only when encode is
 * true, and keys are never encoded. getConnection opens the connection on its first call and
 * returns the same one afterwards.
 */
package com.torsano.core.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A GET request to the vendor API: the URL with its query parameters appended (URL-encoded when
 * asked) and its connection, opened on first use.
 */
public class HttpRequest {
    private final URL url;
    private HttpURLConnection connection;

    private HttpRequest(String url) throws IOException {
        this.url = new URL(url);
    }

    public static HttpRequest get(String url, boolean encode) throws IOException {
        return get(url, null, encode);
    }

    public static HttpRequest get(String url, Map<?, ?> params, boolean encode) throws IOException {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            // Example: a URL with no '?' plus {a=1, b=2} gains "?a=1&b=2", while one ending in
            // "?x=0" gains "&a=1&b=2"; parameter order follows the map's iteration order.
            char sep = url.indexOf('?') < 0 ? '?' : '&';
            for (Map.Entry<?, ?> e : params.entrySet()) {
                sb.append(sep).append(e.getKey()).append('=')
                        .append(value(e.getValue(), encode));
                sep = '&';
            }
        }
        return new HttpRequest(sb.toString());
    }

    private static String value(Object v, boolean encode) throws UnsupportedEncodingException {
        // A null value becomes an empty string, giving "key=".
        String s = v == null ? "" : v.toString();
        // Example with encode true: "a b&c" becomes "a+b%26c"; with encode false it is appended as
        // is.
        return encode ? URLEncoder.encode(s, "UTF-8") : s;
    }

    public URL url() {
        return url;
    }

    public HttpURLConnection getConnection() throws IOException {
        if (connection == null) {
            // openConnection does not connect yet, so the method can still be set here; later
            // calls reuse this connection.
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
        }
        return connection;
    }

    @Override
    public String toString() {
        return "GET " + url;
    }
}
