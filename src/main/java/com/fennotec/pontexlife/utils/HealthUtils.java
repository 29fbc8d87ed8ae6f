/*
 * Turns a numeric reading into a severity label, and a score into a rating, using fixed
 * thresholds.
 */
package com.fennotec.pontexlife.utils;

/**
 * 健康工具类。
 */

public class HealthUtils {

    public static String ResultBlood(String smeNum) {
        String result = null;
        // The decimal is truncated: "93.9" becomes 93 and rates "轻度". 0 or less matches no branch
        // and returns null.
        int sme = Double.valueOf(smeNum).intValue();
        if (sme >= 94) {
            result="正常";
        } else if (sme < 94 && sme >= 84) {
            result="轻度";
        } else if (sme < 84 && sme >= 79) {
            result="中度";
        } else if (sme < 79 && sme > 0) {
            result="严重";
        }
        return result;
    }
    /**
     * 根据分数返回评价结果
     */
    public static String ResultHealth(int score) {
        String result= "偏低";
        // Only 45 to 100 counts as "正常"; scores above 100 also get "偏低".
        if (score> 44&& score<=100) {
            result="正常";
        }

        return result;
    }
}
