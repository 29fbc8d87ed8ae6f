package com.fennotec.pontexlife.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The legacy protocol's cipher: AES/ECB/PKCS5Padding over UTF-8 text, the cipher text written as
 * lower-case hex. The key is a setting shared with the server: the system property
 * "legacy.aes.key" (16 characters), the same default on both sides.
 */
public class AES {

    public static String sKey = System.getProperty("legacy.aes.key", "pontexlife-local");

    public static String Encrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return toHex(cipher.doFinal(src.getBytes(StandardCharsets.UTF_8)));
    }

    public static String Decrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(fromHex(src)), StandardCharsets.UTF_8);
    }

    /** Hex text back to the UTF-8 text it encodes. */
    public static String toStringHex(String hex) {
        return new String(fromHex(hex), StandardCharsets.UTF_8);
    }

    public static String getMD5(String src) throws Exception {
        return toHex(MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8)));
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
