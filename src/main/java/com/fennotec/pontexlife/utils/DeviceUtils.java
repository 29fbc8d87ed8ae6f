/*
 * Builds a device identifier from Settings.Secure.ANDROID_ID followed by Build.SERIAL. The value
 * is shaped into UUID-style groups or replaced by a random UUID, then optionally hashed through
 * toMD5.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 功能描述：设备相关工具类
 * 生成UUID
 */
public class DeviceUtils {


    /**
     * 功能描述：生成Android设备唯一标识ID<br>
     * 由ANDROID_ID与Build.SERIAL拼接，长度不为32时使用随机UUID。<br>
     *
     * @return AndroidID
     */
    public static String getUniqueId(Context context, boolean isUseMD5) {
        int rPosam[] = new int[]{8, 13, 18, 23};
        String rStrs[] = new String[]{"-", "-", "-", "-"};
        String uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + Build.SERIAL;
        try {
            // Only a combined length of exactly 32 keeps the device-derived value. Any other
            // length falls back to UUID.randomUUID(), which differs on every call.
            if (!TextUtils.isEmpty(uniqueId) && uniqueId.length() == 32) {

                // Positions 8, 13, 18 and 23 count in the growing string, so 32 characters become
                // 36 in 8-4-4-4-12 groups.
                uniqueId = InsertCharacter(uniqueId, rPosam, rStrs);
            } else {
                uniqueId = UUID.randomUUID().toString();
            }

            if (isUseMD5) {
                uniqueId = toMD5(uniqueId);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return uniqueId;
    }

    /**
     * MD5 摘要
     *
     * @param pwd 要计算摘要的字符串
     * @return 十六进制摘要字符串
     */
    private static String toMD5(String pwd) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bs = digest.digest(pwd.getBytes());
        String hexString;
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // 将字节转换为无符号数
            int result = b & 255;
            // 转换成16进制
            hexString = Integer.toHexString(result);
            // A byte of 10 gives "a" and gets a leading 0, so the digest is always 32 lowercase
            // hex characters.
            if (hexString.length() < 2) {
                // 補0
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * 功能描述：在数组内下标插入字符<br>
     * 参数说明：<br>
     *
     * @param rresouc  需要插入的字符串
     * @param position 数组内下标[0,1,2...]
     * @param rchar    插入的字符信息
     * @return 拼接后新字符串
     */
    public static String InsertCharacter(String rresouc, int[] position,
                                         String[] rchar) {
        StringBuilder rsbdat = new StringBuilder(rresouc);
        for (int i = 0; i < position.length; i++) {
            // Each insert shifts the later characters, so positions must be ascending and counted
            // in the extended string. rchar needs at least as many entries as position.
            rsbdat = rsbdat.insert(position[i], rchar[i]);
        }
        return rsbdat.toString();
    }

}
