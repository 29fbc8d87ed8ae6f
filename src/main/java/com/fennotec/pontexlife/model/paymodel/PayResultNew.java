/*
 * Copies three entries from a result map into fields. A null map leaves all three null, and a key
 * missing from the map yields null for that field.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.util.Map;

/**
 * Alipay's payV2 result, a map with resultStatus, result and memo.
 */
public class PayResultNew {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultNew(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Uses the same layout as PayResult.toString, so both result types print alike.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
