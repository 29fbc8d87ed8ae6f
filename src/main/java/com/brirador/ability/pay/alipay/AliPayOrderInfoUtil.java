/*
 * Builds an Alipay app-pay order in three steps that a caller combines. buildOrderParamMap fills
 * the fixed request fields, and buildOrderParam turns the map into a query string in map order
 * with encoded values. getSign signs the same map's raw values in sorted key order. Both must be
 * given the same map for the signature to match the parameters sent. The signature comes back
 * already URL-encoded, so it can go into the query string unchanged.
 */
package com.brirador.ability.pay.alipay;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 App 支付的订单串：组装请求参数，按 key 排序后用商户 RSA 私钥做 RSA2（SHA256withRSA）签名
 */
public class AliPayOrderInfoUtil {

    public static Map<String, String> buildOrderParamMap(String appId, String outTradeNo, String body, String subject,
                                                         String totalAmount, String notifyUrl) {
        // LinkedHashMap keeps insertion order, and these keys are inserted alphabetically, so
        // buildOrderParam emits them in the order getSign sorts into.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("app_id", appId);
        // totalAmount, subject, body and outTradeNo are placed into the JSON text as given, beside
        // a fixed 30-minute timeout and product code.
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + totalAmount + "\",\"subject\":\"" + subject + "\",\"body\":\"" + body + "\",\"out_trade_no\":\"" + outTradeNo + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("notify_url", notifyUrl);
        map.put("sign_type", "RSA2");
        // Formatted from the device clock in the default time zone, to the second.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /**
     * key=value（value 经 URL 编码）以 & 连接
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only values are URL-encoded, keys are written as they are; a null value makes
            // URLEncoder throw NullPointerException.
            pairs.add(entry.getKey() + "=" + encode(entry.getValue()));
        }
        return String.join("&", pairs);
    }

    /**
     * 对按 key 排序的 key=value 串签名，返回 URL 编码后的 Base64 签名
     */
    public static String getSign(Map<String, String> map, String rsaKey) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) content.append('&');
            // Values are signed raw, not URL-encoded: a map {b=1, a=x y} signs the text "a=x
            // y&b=1".
            content.append(key).append('=').append(map.get(key));
        }
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line, so no line break gets into the encoded
            // signature.
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return encode(sign);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
