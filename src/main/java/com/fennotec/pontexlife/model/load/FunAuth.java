/*
 * String constants for function authorization codes; the value of each constant equals its own
 * identifier.
 */
package com.fennotec.pontexlife.model.load;

public class FunAuth {
    /**
     * JFSC 积分商城(积分兑换)
     */
    public static final String JFSC = "JFSC";
    /**
     * BWX 和微信服务绑定
     */
    public static final String BWX = "BWX";
    /**
     * BJZ 和天津服务绑定
     */
    public static final String BJZ = "BJZ";
    /**
     * WYJF 物业缴费
     */
    public static final String WYJF = "WYJF";
    /**
     * 限时抢购
     */
    public static final String XSQG = "XSQG";
    /**
     * These three follow the same rule as the others: the value is the identifier's own text.
     */
    public static final String HQJX = "HQJX";
    public static final String TSBY = "TSBY";
    public static final String YYKM = "YYKM";

}
