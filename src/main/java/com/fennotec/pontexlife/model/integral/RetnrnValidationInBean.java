/*
 * Declares a serializable type that holds no fields and offers no methods.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class RetnrnValidationInBean implements Serializable {
}
