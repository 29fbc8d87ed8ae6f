/*
 * Response type that adds one LogindataBean field to ReturnMessageBean and fixes its
 * serialVersionUID.
 */
package com.fennotec.pontexlife.model.login;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetLoginBean extends ReturnMessageBean {
    /**
     * Fixed version id, so Java serialization treats changed versions of this class as compatible
     * if the class is serializable.
     */
    private static final long serialVersionUID = 1L;
    private LogindataBean data;

    /**
     * The accessors are getdata and setdata in lowercase, not getData, so callers must use these
     * exact names.
     */
    public LogindataBean getdata() {
        return this.data;
    }

    public void setdata(LogindataBean data) {
        this.data = data;
    }
}
