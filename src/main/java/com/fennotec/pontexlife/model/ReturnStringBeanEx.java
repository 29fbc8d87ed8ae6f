/*
 * Another answer type with just ReturnMessageBean's fields; it declares nothing more.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnStringBeanEx extends ReturnMessageBean {
}
