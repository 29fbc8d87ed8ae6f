/*
 * Validates, masks and dials phone number strings.
 */
package com.brirador.common.utils;

import android.text.TextUtils;

/**
 * 手机号：格式校验、中间四位打码、拨号
 */
public class PhoneUtils {

    public static boolean checkPhone(String phone) {
        // Accepts exactly 11 digits starting with 1; null, empty input, spaces or a leading plus
        // sign fail.
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    /**
     * 13800000001 → 138****0001；不足 11 位的原样返回
     */
    public static String blurPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void dial(String phone) {
        // The qualified name is needed because this class shares its simple name with the utilcode
        // library's class.
        com.blankj.utilcode.util.PhoneUtils.dial(phone);
    }
}
