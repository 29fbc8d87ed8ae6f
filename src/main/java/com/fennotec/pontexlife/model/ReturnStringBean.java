/*
 * A server answer holding only what ReturnMessageBean declares; it adds no fields.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnStringBean extends ReturnMessageBean {
}
