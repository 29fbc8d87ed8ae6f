/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.fennotec.pontexlife.model.register.houseType;

import java.io.Serializable;

public class houseType implements Serializable {
}
