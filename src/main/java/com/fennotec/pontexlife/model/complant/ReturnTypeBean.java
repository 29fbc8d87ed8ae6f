/*
 * Extends ReturnMessageBean with data as a list of strings.
 */
package com.fennotec.pontexlife.model.complant;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.util.List;

public class ReturnTypeBean extends ReturnMessageBean {
    private List<String> data;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean; it is
     * null until filled.
     */
    public List<String> getData() {
        return data;
    }
}
