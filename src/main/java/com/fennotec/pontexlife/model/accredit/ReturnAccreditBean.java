/*
 * Response holder for a list of user entries. It is a ReturnMessageBean subclass whose data list
 * items carry account id, house number, name, partner name, user id and user type strings.
 */
package com.fennotec.pontexlife.model.accredit;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnAccreditBean extends ReturnMessageBean {
    /**
     * Null rather than empty when absent; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String accountid;
        private String houseNbr;
        private String name;
        private String patrnerName;
        private String userId;
        /**
         * User type stays a raw string; nothing here maps it to fixed values.
         */
        private String userType;

        public String getAccountid() {
            return accountid;
        }

        public String getHouseNbr() {
            return houseNbr;
        }

        public String getName() {
            return name;
        }

        public String getPatrnerName() {
            return patrnerName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }
    }
}
