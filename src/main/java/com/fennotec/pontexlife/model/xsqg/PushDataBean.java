/*
 * Wraps one PushParamBran under param. MyReceiver fills it with Gson from a push's data string and
 * reads getParam().getId() to open goods details.
 */
package com.fennotec.pontexlife.model.xsqg;

public class PushDataBean {
    private PushParamBran param;
    public PushParamBran getParam() {
        return param;
    }

    public void setParam(PushParamBran param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "PushDataBean{" +
                "param=" + param +
                '}';
    }
}
