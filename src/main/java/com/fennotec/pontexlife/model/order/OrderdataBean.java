/*
 * Declares a serializable type with no fields and no methods.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class OrderdataBean implements Serializable {
}
