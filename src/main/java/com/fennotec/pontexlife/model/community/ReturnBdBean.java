/*
 * Adds no fields, so it carries only the inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnBdBean extends ReturnMessageBean {
}
