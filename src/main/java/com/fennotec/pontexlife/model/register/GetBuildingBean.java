/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class GetBuildingBean implements Serializable {
}
