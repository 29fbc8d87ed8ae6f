/*
 * Holds a list of XiaozhidataBean records, null until setList is called; getList returns the
 * stored reference itself.
 */
package com.fennotec.pontexlife.model.xiaozhi;

import java.util.List;

public class XiaozhilistBean {
    private List<XiaozhidataBean> list ;


    public List<XiaozhidataBean> getList() {
        return list;
    }

    public void setList(List<XiaozhidataBean> list) {
        this.list = list;
    }
}
