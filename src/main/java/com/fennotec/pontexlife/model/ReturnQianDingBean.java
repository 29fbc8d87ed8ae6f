/*
 * ReturnMessageBean subclass whose data object holds a single url string, read as
 * getData().getQdUrl(), where data may be null.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnQianDingBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String qdUrl;

        public String getQdUrl() {
            return qdUrl;
        }
    }
}
