/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.fennotec.pontexlife.model;

public class ReturnQueryXwUserIdBean {
}
