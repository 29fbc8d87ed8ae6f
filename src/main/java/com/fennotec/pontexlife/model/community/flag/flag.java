/*
 * Declares a serializable type with no fields or methods, so its instances hold no state.
 */
package com.fennotec.pontexlife.model.community.flag;

import java.io.Serializable;

public class flag implements Serializable {
}
