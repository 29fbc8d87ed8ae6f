/*
 * Signs request parameters, runs blocking HTTP exchanges and hands their outcomes to callbacks on
 * the main thread. executeSign adds fixed fields and the app key, then signParams orders the map
 * with sortParam, appends the secret and hashes the result with md5Hex. executeConnection sends a
 * request, with mapToJson producing any POST body, and returns the response body as UTF-8 text;
 * callers parse that text, often starting with parseBaseInfo. The callback methods wrap outcomes
 * in a Result and post them through the one shared main-looper handler.
 */
package com.torsano.core.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.torsano.core.callback.RequestCallback;
import com.torsano.core.callback.Result;
import com.torsano.core.module.CacheManager;
import com.torsano.core.network.HttpRequest;
import com.torsano.core.network.bean.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class APIHelper {
    public static Handler sHandler = new Handler(Looper.getMainLooper());
    
    public static final String SUCCESS_CODE = "200";
    public static final String FAILED_NO_AUTH = "403";
    
    /**
     * Changes the given map in place and returns the same map. The sign covers every entry
     * present, including the three added here, and is put last so it is never part of its own
     * input. Example: {xid=9} gains ttid, v and appKey=K, then gains
     * sign=md5Hex("appKey=K&ttid=1&v=1.1.4&xid=9&key=S") for secret S.
     */
    public static HashMap<String, Object> executeSign(Context context, HashMap<String, Object> paramsMap) {
        paramsMap.put("ttid", "1");
        paramsMap.put("v", "1.1.4");
        paramsMap.put("appKey", CacheManager.getInstance(context).getAppKey());
        String sign = signParams(paramsMap, CacheManager.getInstance(context).getSecuryKey());
        paramsMap.put("sign", sign);
        return paramsMap;
    }
    
    private static String md5Hex(byte[] pwd) {
        String result = "";
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            byte[] paramsByte = MD5.digest(pwd);
            char[] chars = new char[2 * paramsByte.length];
            int i = 0;
            for (byte b : paramsByte) {
                // The byte is sign-extended to an int, so the mask after the unsigned shift is
                // what keeps just the high nibble. For byte 0xAB the int is 0xFFFFFFAB, which
                // shifts to 0x0FFFFFFA and masks to 0xA, giving 'A'; the low nibble then gives
                // 'B'. The 16 digest bytes make 32 uppercase characters.
                chars[i++] = hexChars[b >>> 4 & 0xf];
                chars[i++] = hexChars[b & 0xf];
            }
            result = new String(chars);
        } catch (Exception e) {
        }

        return result;
    }
    
    /**
     * The "&" after every pair leaves the string ready for "key=", so an empty map hashes just
     * "key=secret".
     */
    private static String signParams(Map<String, Object> params, String secret) {
        StringBuilder paramSignString = new StringBuilder();
        LinkedList<SignParam> tempParams = sortParam(params);
        for (SignParam tempParam : tempParams) {
            paramSignString.append(tempParam.getKey());
            paramSignString.append("=");
            paramSignString.append(tempParam.getValue());
            paramSignString.append("&");
        }
        paramSignString.append("key=");
        paramSignString.append(secret);
        return md5Hex(paramSignString.toString().getBytes());
    }
    
    /**
     * Keys sort by String natural order, which compares char codes, so "Zone" comes before
     * "appKey". A null value becomes "" and gives "a=". Other values use toString, so the Integer
     * 1 and the String "1" sign alike.
     */
    public static LinkedList<APIHelper.SignParam> sortParam(Map<String, Object> params) {
        LinkedList<APIHelper.SignParam> tempParams = new LinkedList<APIHelper.SignParam>();
        ArrayList<String> paramsArray = new ArrayList<String>();
        for (String key : params.keySet()) {
            paramsArray.add(key);
        }
        paramsArray.trimToSize();
        Collections.sort(paramsArray);
        for (String key : paramsArray) {
            Object object = params.get(key);
            String value = object == null ? "" : object.toString();
            SignParam tempParam = new SignParam(key, value);
            tempParams.add(tempParam);
        }
        return tempParams;
    }

    /**
     * Reads the first signing certificate of this app's own package and returns its public key in
     * toString form, not a digest. Any failure logs the stack trace and yields null.
     */
    public static String getAPKSign(Context context) {
	    try {
	        PackageInfo packageInfo = context.getPackageManager()
	                .getPackageInfo(getPackageName(context),
	                        PackageManager.GET_SIGNATURES);
	        return parseSignature(packageInfo.signatures[0].toByteArray());
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}
    
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
    
	public static String parseSignature(byte[] signature) {
		try {
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(signature));
			String publicKey = cert.getPublicKey().toString();
			String signNumber = cert.getSerialNumber().toString();
			return publicKey;
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return null;
	}
    
    public static String executeConnection(HttpRequest request) throws IOException, JSONException {
        // Passes no body, so this overload fits only non-POST connections: the POST branch hands
        // postBody to mapToJson, which needs a non-null map.
        return executeConnection(request, null);
    }
    
    public static String getRequestHost(String xxHost) {
        // The host is a setting ("torsano.api.host"), so a run can point the SDK at its own server.
        return new StringBuffer(System.getProperty("torsano.api.host", "https://api.service.example/")).append(xxHost).toString();
    }
    
    
    /**
     * Blocks the caller until the whole body is read. The nested finally blocks close the stream
     * and then disconnect on every exit path, including thrown exceptions.
     */
    public static String executeConnection(HttpRequest request, Map postBody) throws IOException, JSONException {
        HttpURLConnection connection = request.getConnection();
        try {
        connection.setConnectTimeout(5000);
        LogHelper.log("APIHelper url", request.url().toString());
        
        if (connection.getRequestMethod().equals("POST")){
        	connection.setDoInput(true);
        	connection.setDoOutput(true);
        	connection.setRequestProperty("Content-Type", "application/json");
        	connection.connect();
        	OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
        	String postJson = mapToJson(postBody);
        	LogHelper.log("APIHelper postJson", postJson);
        	out.write(postJson);
            out.flush();
            out.close();
        }
        
        InputStream is = connection.getInputStream();
        DataInputStream dis = new DataInputStream(is);
        try {
        // HttpURLConnection's getInputStream already throws for statuses of 400 and above. This
        // check turns any other non-200 status, such as 204, into an IOException carrying the
        // status message.
        if (connection.getResponseCode() != 200) {
            throw new IOException(connection.getResponseMessage());
        }
        
        List<byte[]> bytes = new ArrayList<byte[]>();
        int ch = 0;
        byte[] buffer = new byte[1024];
        // Each read may fill only part of the reused buffer, so the first ch bytes are copied out
        // before the next read. read returns -1 at end of stream. A 2,500-byte body may arrive as
        // 1024, 1024 and 452 bytes.
        while ((ch = dis.read(buffer)) > 0) {
            byte[] realBuffer = Arrays.copyOfRange(buffer, 0, ch);
            bytes.add(realBuffer);
        }
        
        int len=0;
        for (byte[] temp : bytes) {
            len += temp.length;
        }
        // The chunks are joined before decoding, so a multi-byte UTF-8 character split between two
        // reads is still decoded whole.
        byte[] result=new byte[len];
        int i=0;
        for (byte[] temp : bytes) {
            for(byte by : temp) {
                result[i++]=by;
            }
        }
        String responseMsg = new String(result,0,result.length,Charset.forName("UTF-8"));
        
        LogHelper.log("APIHelper,responseMsg:"+responseMsg);
        return responseMsg;
        } finally {
            dis.close();
        }
        } finally {
            connection.disconnect();
        }
    }
    
    public static void notifyFailedCallback(final RequestCallback callback, final int status, final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = new Result(status, tips, null);
                callback.onResult(result);
            }
        });
    }
    
    private static void runOnUiThread(Runnable runnable) {
        getUIHandler().post(runnable);
    }
    
    /**
     * Maps the server code to a status: "200" gives 1, "403" gives 5 and clears the cached config,
     * and any other code, a null code or a null response gives 2. Example: code "403" with desc D
     * yields Result(5, D, data) after the config is cleared. The null check matters because
     * switching on a null String throws NullPointerException.
     */
    public static void handleCallback(final Context context, final BaseResponse response, final RequestCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int status = 2;
                String code = response == null ? null : response.getCode();
                if (code != null){
                	switch(code){
	            	case SUCCESS_CODE: status = 1; break;
	            	case FAILED_NO_AUTH: 
	            		status = 5;
	            		CacheManager.getInstance(context).clearConfig();
	            	break;
	            	default: status = 2; break;
                	}
                }

                Result result = response == null ? new Result(status, null, null)
                        : new Result(status, response.getDesc(), response.getData());
                callback.onResult(result);
            }
        });
    }
    
    /**
     * Failures reach the same callback interface as server answers, and also run on the main
     * thread.
     */
    public static void handleCallback(final Throwable exception, final RequestCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = new Result(exception);
                callback.onResult(result);
            }
        });
    }
    
    public static void handleCallback(final String desc, final RequestCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = new Result(2, desc, null);
                callback.onResult(result);
            }
        });
    }
    
    /**
     * getString throws JSONException when "code" or "desc" is absent, which fails the caller's
     * whole parse. Android's org.json turns a numeric code such as 200 into "200", which
     * SUCCESS_CODE matches.
     */
    public static void parseBaseInfo(BaseResponse baseResponse, JSONObject json) throws JSONException {
        baseResponse.setCode(json.getString("code"));
        baseResponse.setDesc(json.getString("desc"));
    }
    
    public static Handler getUIHandler() {
        return sHandler;
    }

    private static class SignParam{
        private String key;
        private String value;

        public SignParam(String key, String value) {
            super();
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
    
    /**
     * Null values are left out rather than written as JSON null, so {a=1, b=null} gives {"a":1}.
     * Integer, Double, Long and Boolean go through JSONObject's primitive put overloads; anything
     * else goes through put(String, Object).
     */
    public static String mapToJson(Map params) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Iterator i = params.entrySet().iterator();
        while(i.hasNext()) {
        	Entry<String, Object> entry = (Entry<String, Object>) i.next();
        	Object value = entry.getValue();
            if (value == null)
                continue;
            if (value instanceof Integer){
            	int value_i = (Integer)value;
            	jsonObject.put(entry.getKey().toString(), value_i);
            }
            else if (value instanceof Double){
            	double value_d = (Double)value;
            	jsonObject.put(entry.getKey().toString(), value_d);
            }
            else if (value instanceof Long){
            	long value_l = (Long)value;
            	jsonObject.put(entry.getKey().toString(), value_l);
            }
            else if (value instanceof Boolean){
            	boolean value_b = (Boolean)value;
            	jsonObject.put(entry.getKey().toString(), value_b);
            }
            else
            	jsonObject.put(entry.getKey().toString(), value);
        }
        return jsonObject.toString();
    }
}
