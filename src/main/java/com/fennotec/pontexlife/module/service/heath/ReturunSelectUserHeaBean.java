/*
 * Gson target for the list of health users. Each ListUhiBean carries only an id and a name, and
 * the status fields come from ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturunSelectUserHeaBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply carries no list, so check it before iterating.
         */
        private List<ListUhiBean> listUhi;

        public List<ListUhiBean> getListUhi() {
            return listUhi;
        }

        public static class ListUhiBean implements Serializable {
            private String id;
            private String userName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
