/*
 * Parses the raw result string into status, result and memo fields.
 */
package com.fennotec.pontexlife.model.paymodel;

/**
 * Alipay's v1 pay result, a string such as "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // "resultStatus" is tested before "result" because it also starts with "result"; swapping
        // the branches would store the status in result. Unmatched parts are ignored, and a
        // repeated key keeps its last value.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    /**
     * Takes the text after "key={" up to the part's last brace; for "memo={ok}" the prefix is
     * found at 0, so the value runs from 6 to the brace at 8, giving "ok".
     */
    private static String value(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
