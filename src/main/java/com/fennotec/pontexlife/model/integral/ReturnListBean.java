/*
 * One read-only line with createDate, describe and num; ReturndataBean collects these lines in its
 * prList.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class ReturnListBean implements Serializable {
    private String createDate;
    private String describe;
    /**
     * Text, so a count keeps whatever form it was given, such as "5", and needs parsing before
     * arithmetic.
     */
    private String num;

    public String getCreateDate() {
        return createDate;
    }

    public String getDescribe() {
        return describe;
    }

    public String getNum() {
        return num;
    }
}
