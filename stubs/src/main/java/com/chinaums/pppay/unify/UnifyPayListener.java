// Stand-in for the chinaums UnifyPay SDK (com.chinaums.pppay.unify): receives the result of a pay request.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {

    String CODE_SUCCESS = "0000";
    String CODE_CANCEL = "1000";
    String CODE_FAIL = "2000";

    void onResult(String resultCode, String resultInfo);
}
