/*
 * Names four webType codes as string constants, so comparisons must use equals rather than int
 * checks.
 */
package com.fennotec.pontexlife.enumeration;

/**
 * The values are the strings "0" to "3", not ints.
 */
public class WebEnum {
	// *webType的使用*
	public static final String WEB_TYPE_0 = "0"; // 默认
	public static final String WEB_TYPE_1 = "1"; // 预约
	public static final String WEB_TYPE_2 = "2"; // 有质保
	public static final String WEB_TYPE_3 = "3"; // 家庭装修
}
