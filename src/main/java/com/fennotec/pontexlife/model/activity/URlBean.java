/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.fennotec.pontexlife.model.activity;

import java.io.Serializable;

public class URlBean implements Serializable {
}
