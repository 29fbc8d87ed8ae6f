/*
 * Extends ReturnMessageBean with a DataBean describing one person: image, name, phone, staffId and
 * a list of plain strings.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnHousekeeperBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        /**
         * Unlike the nested-bean lists in the other reply classes, this list holds strings; it is
         * null when unfilled.
         */
        private List<String> list;
        private String name;
        private String phone;
        private String staffId;

        public String getImage() {
            return image;
        }

        public List<String> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStaffId() {
            return staffId;
        }
    }
}
