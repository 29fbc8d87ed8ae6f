/*
 * Reply with a result string, an error message and a LastDateBean payload. The fields are
 * capitalised, while the accessors are getResult, getErrorMesage and getData.
 */
package com.fennotec.pontexlife.model.paymodel;

public class LastDateDataBean {
    private String Result;
    private String ErrorMesage;
    private LastDateBean Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getErrorMesage() {
        return ErrorMesage;
    }

    public void setErrorMesage(String errorMesage) {
        ErrorMesage = errorMesage;
    }

    public LastDateBean getData() {
        return Data;
    }

    public void setData(LastDateBean data) {
        Data = data;
    }
}
