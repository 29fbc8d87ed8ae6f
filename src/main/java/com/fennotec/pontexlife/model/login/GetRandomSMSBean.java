/*
 * Adds no fields to ReturnMessageBean; it gives that response its own type and a fixed
 * serialVersionUID.
 */
package com.fennotec.pontexlife.model.login;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetRandomSMSBean extends ReturnMessageBean {
    private static final long serialVersionUID = 1L;
}
