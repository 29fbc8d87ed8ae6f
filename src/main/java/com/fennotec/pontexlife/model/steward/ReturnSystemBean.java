/*
 * Extends ReturnMessageBean with data as a list of DataBean entries, each a content and a type
 * string.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnSystemBean extends ReturnMessageBean {
    /**
     * Here data is the list itself, not a DataBean wrapping one as in ReturnButlerMsgBean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
