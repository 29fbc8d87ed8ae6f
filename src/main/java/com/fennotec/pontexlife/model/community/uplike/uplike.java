/*
 * Declares a serializable type that holds no fields and offers no methods of its own.
 */
package com.fennotec.pontexlife.model.community.uplike;

import java.io.Serializable;

public class uplike implements Serializable {
}
