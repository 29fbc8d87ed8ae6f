/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class HouselistBean implements Serializable {
}
