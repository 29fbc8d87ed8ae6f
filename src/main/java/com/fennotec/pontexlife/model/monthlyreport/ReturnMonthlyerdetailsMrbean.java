/*
 * Declares a serializable type that has no fields and no methods.
 */
package com.fennotec.pontexlife.model.monthlyreport;

import java.io.Serializable;

public class ReturnMonthlyerdetailsMrbean implements Serializable {
}
