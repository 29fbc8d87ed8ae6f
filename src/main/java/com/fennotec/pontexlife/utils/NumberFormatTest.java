/*
 * Turns each decimal digit into a numeral plus the unit for its place, counted from the right.
 */
package com.fennotec.pontexlife.utils;

/**
 * Writes a whole number in Chinese numerals (the weekday of the home pages' date line).
 */
public class NumberFormatTest {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    public static String foematInteger(int num) {
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            int n = val[i] - '0';
            boolean isZero = n == 0;
            String unit = UNITS[len - 1 - i];
            if (isZero) {
                if (i + 1 < len && val[i + 1] != '0') {
                    sb.append(DIGITS[0]);
                }
            } else {
                // A leading 1 in the tens place drops its digit: 10 gives 十 and 15 gives 十五, while
                // 105 gives 一百零五 because a zero followed by a nonzero digit writes 零.
                if (!(n == 1 && "十".equals(unit) && i == 0)) {
                    sb.append(DIGITS[n]);
                }
                sb.append(unit);
            }
        }
        // A lone 0 leaves the builder empty, so the result is 零.
        return sb.length() == 0 ? DIGITS[0] : sb.toString();
    }
}
