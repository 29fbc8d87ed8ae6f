/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.fennotec.pontexlife.model.integral;

public class ShareIntegralBean {
}
