/*
 * Extends ReturnMessageBean with a data object whose listAu holds device entries, each giving
 * deviceNbr and deviceType. To read a device, a caller goes through getData, then getListAu, then
 * each entry. Any level is null until filled.
 */
package com.fennotec.pontexlife.model.health;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class MyConnectDevcBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListAuBean> listAu;

        public List<ListAuBean> getListAu() {
            return listAu;
        }

        /**
         * Read-only entry; static nesting lets it be held apart from its outer objects.
         */
        public static class ListAuBean implements Serializable {
            private String deviceNbr;
            private String deviceType;

            public String getDeviceNbr() {
                return deviceNbr;
            }

            public String getDeviceType() {
                return deviceType;
            }
        }
    }
}
