/*
 * Static helpers that send HTTP requests through HttpURLConnection and return the response body as
 * one string: a GET with a query string, two form-urlencoded POSTs (with and without parameters)
 * and a JSON POST. The form requests add a saved token and all POSTs add a saved cookie from
 * NDSharedPref; each POST stores any Set-Cookie value it gets back, so later calls send it. When
 * the options ask for encryption, the "data" parameter is AES-encrypted before sending and the
 * response is AES-decrypted before it is returned. On failure the GET returns null, while the
 * POSTs return an empty string.
 */
package com.fennotec.androidsdk.network;

import android.text.TextUtils;
import android.util.Log;

import com.fennotec.androidsdk.NDApiOptions;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NetworkUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NDHttp {

    public static String postContentByHttpUrlConnection(NDApiOptions options, String urlString, HashMap<Object, Object> mapparam) {
        // When SystemUtils.isConnectInternet returns -1, the method returns an empty string
        // without opening any connection, so callers cannot tell this case apart from an empty
        // response.
        if (SystemUtils.isConnectInternet() == -1) return "";
        return commonPost(options, urlString, mapparam);
    }

    // 发送不带参数的post请求
    public static String postContentByHttpUrlConnection(NDApiOptions options, String urlString) {
        // Uses the same -1 check as the overload above, then posts with an empty body.
        if (SystemUtils.isConnectInternet() == -1) return "";
        return commonPost(options, urlString);
    }

    /** GET请求 **/
    public static String commonGet(NDApiOptions options, String urlString, HashMap<Object, Object> mapparam) {
        HttpURLConnection httpconn = null;
        BufferedReader buffer = null;
        InputStreamReader inputReader = null;
        String resultData = "";
        try {
            // Only the "data" entry is encrypted, and it is written back into the caller's map.
            // Reusing the same map for a second call would therefore encrypt the already encrypted
            // value again.
            if (options.isIsEncrypt()) {
                if (mapparam != null) {
                    String data = (String) mapparam.get("data");
                    LogUtils.i(TAG, "data: " + data);
                    // A null or empty "data" is sent as it is. A failed encryption is swallowed,
                    // so the plain value goes out.
                    if (data != null && !data.equals("")) {
                        try {
                            data = AES.Encrypt(data, AES.sKey);
                            LogUtils.i(TAG, "data: " + data);
                            mapparam.put("data", data);
                        } catch (Exception e) {
                            if (LogUtils.isDebug) e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        try {
            String param = "";
            // Each key and value is cast to String, so any other type throws ClassCastException,
            // which the outer catch turns into a null result. Pairs follow HashMap iteration
            // order, not insertion order. For example, {"a":"1","b":"x y"} becomes "a=1&b=x+y&",
            // and the trailing '&' is then cut off.
            if (mapparam != null && mapparam.size() > 0) {

                Iterator<Map.Entry<Object, Object>> it = mapparam.entrySet().iterator();
                StringBuilder combinparams = new StringBuilder(param);
                while (it.hasNext()) {
                    Map.Entry<Object, Object> en = it.next();
                    String key = (String) en.getKey();
                    String value = (String) en.getValue();
                    combinparams.append(URLEncoder.encode(key, options.getHttpEncodType()))
                            .append("=").append(URLEncoder.encode(value, options.getHttpEncodType())).append("&");
                }
                param = combinparams.toString();
                if (param.length() > 0) {
                    param = param.substring(0, param.length() - 1);
                }
            }

            // The '?' is always added, so an empty or null map gives a URL that ends in "?".
            String getUrl = urlString + "?" + param;
            LogUtils.i(TAG, "get url: " + getUrl);

            URL url = new URL(getUrl);
            httpconn = (HttpURLConnection) url.openConnection();
            httpconn.setDoInput(true);
            httpconn.setConnectTimeout(10000);
            httpconn.setReadTimeout(10000);

            httpconn.setRequestProperty("accept", "*/*");
            try {
                // The token header is sent only when a token is stored. A failure while reading
                // the token is swallowed and the request continues without it.
                if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                    httpconn.setRequestProperty("token", NDSharedPref.getToken());
                }
            } catch (Exception e) {
                if (LogUtils.isDebug)e.printStackTrace();
            }
            // A 17-digit local timestamp down to milliseconds is sent with every request. A new
            // SimpleDateFormat is created each time because that class is not thread-safe.
            httpconn.setRequestProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            httpconn.setRequestProperty("versioncode", "android_" + SystemUtils.getVersion());
            // Unlike the POSTs, the GET reads the body with the platform default charset rather
            // than options.getHttpEncodType().
            inputReader = new InputStreamReader(httpconn.getInputStream());
            buffer = new BufferedReader(inputReader);
            String inputLine = "";
            // readLine removes line terminators, so a body that spans several lines is joined
            // without newlines before it is decrypted.
            while ((inputLine = buffer.readLine()) != null) {
                resultData += inputLine;
            }
            if (options.isIsEncrypt()) {
                resultData = AES.Decrypt(resultData, AES.sKey);
            }

            LogUtils.i(TAG, "result: " + resultData);
            return resultData;

        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            // Any failure, including a non-2xx status that makes getInputStream throw, gives null
            // here, while the POST helpers give "".
            return null;
        } finally {
            // Closing happens in one try, so if closing the reader fails, disconnect is skipped.
            try {
                if (buffer != null) {
                    buffer.close();
                }
                if (inputReader != null) {
                    inputReader.close();
                }

                if (httpconn != null) {
                    httpconn.disconnect();
                }
            } catch (IOException e) {
                if (LogUtils.isDebug) e.printStackTrace();
            }
        }
    }

    private static final String TAG = NDHttp.class.getSimpleName();

    /**
     * Sends a POST with an empty form body and the same headers, cookie handling and decryption as
     * the overload that takes a map.
     */
    public static String commonPost(NDApiOptions options, String urlString) {
        URL url = null;
        HttpURLConnection httpurlconn = null;
        DataOutputStream dos = null;
        InputStreamReader inputReader = null;
        BufferedReader buffer = null;
        String resultData = "";
        try {
            // url
            url = new URL(urlString);
            if (options.isOpenLogSwitch())LogUtils.i(TAG,"url: " + url);
            // 创建一个http连接
            httpurlconn = (HttpURLConnection) url.openConnection();
            // 使用输入流
            httpurlconn.setDoInput(true);
            // 使用输出流
            httpurlconn.setDoOutput(true);
            // 使用post方式
            httpurlconn.setRequestMethod("POST");
            // post 不能使用缓存
            httpurlconn.setUseCaches(false);
            // Redirects are followed automatically; timeouts are 30 seconds here against 10 for
            // the GET.
            httpurlconn.setInstanceFollowRedirects(true);
            httpurlconn.setConnectTimeout(30000);
            httpurlconn.setReadTimeout(30000);

            httpurlconn.setRequestProperty("accept", "*/*");
            httpurlconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // "model" uses SystemUtils.getversion, a different method from getVersion, which feeds
            // "versioncode".
            httpurlconn.setRequestProperty("model", SystemUtils.getversion());
            httpurlconn.setRequestProperty("macaddr-ip1-ip2", NetworkUtils.getMac());
            httpurlconn.setRequestProperty("macaddr", NetworkUtils.getLocalMacAddressFromIp());
            try {
                if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                    httpurlconn.setRequestProperty("token", NDSharedPref.getToken());
                }
            } catch (Exception e) {
                // Unlike the other catch blocks, this trace prints even when LogUtils.isDebug is
                // off.
                e.printStackTrace();
            }
            httpurlconn.setRequestProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            httpurlconn.setRequestProperty("versioncode", "android_" + SystemUtils.getVersion());

            // 带上已保存的cookie
            if (SystemUtils.isCookienotEmpty()) {
                // The stored cookie string is sent exactly as it was saved from an earlier
                // Set-Cookie header.
                httpurlconn.setRequestProperty("Cookie", NDSharedPref.getCOOKIE());
            }

            // 设定输出流
            dos = new DataOutputStream(httpurlconn.getOutputStream());
            String param = "";
            if (options.isOpenLogSwitch())LogUtils.i(TAG,"param: " + null);
            // Opening the output stream and writing zero bytes still sends the request as a POST
            // with an empty body.
            dos.writeBytes(param);

            dos.flush();
            // 响应结果的输入流
            inputReader = new InputStreamReader(httpurlconn.getInputStream(), options.getHttpEncodType());
            // 读取结果的缓冲读取器
            buffer = new BufferedReader(inputReader);
            String inputLine = "";
            while ((inputLine = buffer.readLine()) != null) {
                resultData += inputLine;
            }

            //此处是拿到请求的cookie
            String cookie = httpurlconn.getHeaderField("Set-Cookie");
            // A non-empty Set-Cookie header replaces the stored cookie, which every later POST
            // then sends.
            if (!TextUtils.isEmpty(cookie)) {
                NDSharedPref.saveCOOKIE(cookie);
            }

            // The raw, still encrypted body is logged on every call, whatever the log switch says.
            LogUtils.i(TAG, "Post请求的结果未解密:  "  + resultData);

            if (options.isIsEncrypt()) {
                // Decryption runs on the whole joined body. A failure jumps to the catch, so the
                // method returns "" instead of the raw text.
                resultData = AES.Decrypt(resultData, AES.sKey);
            }

            if (options.isOpenLogSwitch()){
                LogUtils.i(TAG, "Post请求的地址:  "  + urlString);
                LogUtils.i(TAG, "Post请求的结果:  " + resultData);
            }

            return resultData;

        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            if (options.isOpenLogSwitch())LogUtils.e(TAG, "Exception:  " + e.getMessage());
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }

                if (buffer != null) {
                    buffer.close();
                }

                if (inputReader != null) {
                    inputReader.close();
                }

                if (httpurlconn != null) {
                    httpurlconn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, so callers get "" both on failure and for a truly empty
        // response.
        return "";
    }

    /**
     * Same flow as the GET: the "data" entry may be encrypted in the caller's map, the pairs are
     * form-encoded, and the body is written after the headers.
     */
    public static String commonPost(NDApiOptions options, String urlString, HashMap<Object, Object> mapparam) {
        URL url = null;
        HttpURLConnection httpurlconn = null;
        DataOutputStream dos = null;

        // 读取结果的缓冲读取器
        InputStreamReader inputReader = null;
        BufferedReader buffer = null;
        String resultData = "";

        try {

            // This nested try keeps the request going if encryption setup fails. For example, a
            // null map with encryption on throws here, that throw is swallowed, and the POST is
            // sent with no parameters.
            try {
                if (options.isIsEncrypt()) {
                    String data = (String) mapparam.get("data");
                    LogUtils.i(TAG, "data: " + data);
                    if (data != null && !data.equals("")) {
                        try {
                            data = AES.Encrypt(data, AES.sKey);
                            LogUtils.i(TAG, "data: " + data);
                            mapparam.put("data", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // url
            url = new URL(urlString);
            if (options.isOpenLogSwitch())LogUtils.i(TAG,"url: " + url);

            // 创建一个http连接
            httpurlconn = (HttpURLConnection) url.openConnection();
            // 使用输入流
            httpurlconn.setDoInput(true);
            // 使用输出流
            httpurlconn.setDoOutput(true);
            // 使用post方式
            httpurlconn.setRequestMethod("POST");
            // post 不能使用缓存
            httpurlconn.setUseCaches(false);
            httpurlconn.setInstanceFollowRedirects(true);
            httpurlconn.setConnectTimeout(30000);
            httpurlconn.setReadTimeout(30000);
            httpurlconn.setRequestProperty("accept", "*/*");
            httpurlconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpurlconn.setRequestProperty("model", SystemUtils.getversion());
            httpurlconn.setRequestProperty("macaddr-ip1-ip2", NetworkUtils.getMac());
            httpurlconn.setRequestProperty("macaddr", NetworkUtils.getLocalMacAddressFromIp());
            try {
                if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                    httpurlconn.setRequestProperty("token", NDSharedPref.getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpurlconn.setRequestProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            httpurlconn.setRequestProperty("versioncode", "android_" + SystemUtils.getVersion());

            // 带上已保存的cookie
            if (SystemUtils.isCookienotEmpty()) {
                httpurlconn.setRequestProperty("Cookie", NDSharedPref.getCOOKIE());
            }

            // 设定输出流
            dos = new DataOutputStream(httpurlconn.getOutputStream());
            // 设定传送的内容
            String param = "";
            // Builds the body the same way as the GET query string, such as "a=1&b=x+y". It is
            // done after the headers because the body goes to the output stream that was just
            // opened.
            if (mapparam != null && mapparam.size() > 0) {
                Iterator<Map.Entry<Object, Object>> it = mapparam.entrySet().iterator();
                StringBuilder combinparams = new StringBuilder(param);
                while (it.hasNext()) {
                    Map.Entry<Object, Object> en = it.next();
                    String key = (String) en.getKey();
                    String value = (String) en.getValue();
                    combinparams.append(URLEncoder.encode(key, options.getHttpEncodType()))
                            .append("=")
                            .append(URLEncoder.encode(value, options.getHttpEncodType()))
                            .append("&");
                }
                param = combinparams.toString();
                if (param.length() > 0) {
                    param = param.substring(0, param.length() - 1);
                }
            }

            if (options.isOpenLogSwitch())LogUtils.i(TAG,"param: " + param);

            // writeBytes keeps only the low byte of each char. That is enough here because
            // URLEncoder output is ASCII.
            dos.writeBytes(param);
            dos.flush();

            // 获取响应结果的输入流
            inputReader = new InputStreamReader(httpurlconn.getInputStream(), options.getHttpEncodType());
            buffer = new BufferedReader(inputReader);

            String inputLine = "";
            while ((inputLine = buffer.readLine()) != null) {
                resultData += inputLine;
            }

            //此处是拿到请求的cookie
            String cookie = httpurlconn.getHeaderField("Set-Cookie");
            if (!TextUtils.isEmpty(cookie)) {
                NDSharedPref.saveCOOKIE(cookie);
            }
            // A response whose URL contains either of these two substrings is returned as it
            // arrived, even when encryption is on. Every other URL is decrypted when the option is
            // set.
            if (!urlString.contains("showProductXsqg.shtml") && !urlString.contains("getMessageInfo")&&options.isIsEncrypt()) {
                resultData = AES.Decrypt(resultData, AES.sKey);
            }

            if (options.isOpenLogSwitch()) {
                LogUtils.i(TAG, "Post请求的地址:  "  + urlString);
                // The decrypted result is logged at error level, while the address is logged at
                // info level.
                LogUtils.e(TAG, "Post请求解密的结果:  " + resultData);
            }

            return resultData;

        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            if (options.isOpenLogSwitch())LogUtils.e(TAG, "Exception:  " + e.getMessage());
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }

                if (buffer != null) {
                    buffer.close();
                }

                if (inputReader != null) {
                    inputReader.close();
                }

                if (httpurlconn != null) {
                    httpurlconn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Posts a JSON string in UTF-8 outside the NDApiOptions settings: it sends no token, applies
     * no encryption or decryption, and uses the default HttpURLConnection timeouts.
     */
    public static String doJsonPost(String url, String json) {
        HttpURLConnection conn = null;
        String result = "";
        BufferedReader reader = null;

        try {
            URL pathUrl = new URL(url);
            // 打开连接
            conn = (HttpURLConnection) pathUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");
            // Sends the same timestamp and versioncode headers as the form helpers, but no model
            // or macaddr headers.
            conn.setRequestProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            conn.setRequestProperty("versioncode", "android_" + SystemUtils.getVersion());

            // 往服务器里面发送数据
            if (json != null && !TextUtils.isEmpty(json)) {
                // 设置请求体长度
                conn.setRequestProperty("Content-Length", String.valueOf(json.getBytes().length));
                // The stored cookie is attached only when a non-empty JSON body is sent.
                if (SystemUtils.isCookienotEmpty()) {
                    conn.setRequestProperty("Cookie", NDSharedPref.getCOOKIE());
                }
                OutputStream outwritestream = conn.getOutputStream();
                try {
                    // The body bytes come from the same getBytes() call form used for
                    // Content-Length, so the header matches what is written.
                    outwritestream.write(json.getBytes());
                    outwritestream.flush();
                } finally {
                    outwritestream.close();
                }
                // getResponseCode completes the request and caches the status, so the check below
                // reuses that status rather than sending again.
                Log.d("jsonupload", "doJsonPost: conn" + conn.getResponseCode());
            }
            // Only a 200 status is read; any other status leaves result as "".
            if (conn.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Only the first line of the response is kept; any further lines are dropped.
                result = reader.readLine();
                LogUtils.i(TAG, "Post请求的地址:  "  + url);
                LogUtils.e(TAG, "Post请求解密的结果:  " + result);
            }

            //此处是拿到请求的cookie
            String cookie = conn.getHeaderField("Set-Cookie");
            if (!TextUtils.isEmpty(cookie)) {
                NDSharedPref.saveCOOKIE(cookie);
            }

        } catch (Exception e) {
            // On an exception, result keeps whatever it held by then, which is "" unless the first
            // line had already been read.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Returns "" for no body, a non-200 status or an early failure, so callers cannot tell
        // these cases apart.
        return result;
    }
}
