// Stand-in for the chinaums UnifyPay SDK (com.chinaums.pppay.unify), a payment service: one pay request,
// the channel ("04" = Alipay mini program) and the order data from the server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
