/*
 * Fee query reply with a result string, an error message and a list of fee entries. The fields are
 * capitalised, while the accessors are getResult, getErrorMesage and getData.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.util.List;

public class FeedataBean {
    private String Result;
    private String ErrorMesage;
    private List<FeerealdataBean> data;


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

    public List<FeerealdataBean> getData() {
        return data;
    }

    public void setData(List<FeerealdataBean> data) {
        this.data = data;
    }

    /**
     * The list is printed through each entry's own toString.
     */
    @Override
    public String toString() {
        return "FeedataBean{" +
                "Result='" + Result + '\'' +
                ", ErrorMesage='" + ErrorMesage + '\'' +
                ", data=" + data +
                '}';
    }
}
