/*
 * Wraps one string parameter, whose toString writes it without quotes.
 */
package com.fennotec.pontexlife.model;

public class ParamBean {

    private String param;

    /**
     * The accessors use a lower-case "param" after get and set.
     */
    public String getparam() {
        return param;
    }

    public void setparam(String paramt) {
        this.param = paramt;
    }

    @Override
    public String toString() {
        // If param is "abc" this returns {param:abc}, and if param was never set it returns
        // {param:null}.
        return "{"
                + "param:" + param + '}';

    }
}
