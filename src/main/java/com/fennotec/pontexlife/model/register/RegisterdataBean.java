/*
 * Holds a single param string, set through setparam.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class RegisterdataBean implements Serializable {
    private String param;

    public void setparam(String param) {
        this.param = param;
    }

    /**
     * With param abc the result is {param:abc}; with param unset it is {param:null}.
     */
    @Override
    public String toString() {
        return "{param:" + param + '}';
    }
}
