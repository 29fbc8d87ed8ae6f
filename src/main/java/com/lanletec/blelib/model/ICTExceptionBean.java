/*
 * An immutable pair of an error code and its message text, set once by the constructor and read
 * back through two getters.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class ICTExceptionBean implements Serializable {
    private int errorCode;
    private String errorInfo;

    public ICTExceptionBean(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
