/*
 * Holds one createDate string, the same shape as RetunrnDatySginBean's PrListBean.
 */
package com.fennotec.pontexlife.model.sign;

import java.io.Serializable;

public class ReturnSignListBean implements Serializable {
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }
}
