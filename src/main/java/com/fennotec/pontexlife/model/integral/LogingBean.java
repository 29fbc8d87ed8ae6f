/*
 * Write-only request values: mobile, nostring, reload, score and signature, all as text. Nothing
 * here computes signature from the other fields, so the caller supplies it already formed.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class LogingBean implements Serializable {
    private String mobile;
    private String nostring;
    private String reload;
    /**
     * Stored as text, so a score of 10 is set as "10".
     */
    private String score;
    private String signature;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNostring(String nostring) {
        this.nostring = nostring;
    }

    public void setReload(String reload) {
        this.reload = reload;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
