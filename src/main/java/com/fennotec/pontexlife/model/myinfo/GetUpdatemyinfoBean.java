/*
 * Adds an Information payload, taken from the mine package, to the ReturnMessageBean fields; data
 * stays null until setData is called.
 */
package com.fennotec.pontexlife.model.myinfo;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.mine.Information;

public class GetUpdatemyinfoBean extends ReturnMessageBean {
    private Information data;

    public Information getData() {
        return data;
    }

    public void setData(Information data) {
        this.data = data;
    }
}
