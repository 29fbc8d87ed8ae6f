/*
 * Extends ReturnMessageBean with a data object whose listTr holds past readings. Each reading has
 * bodyType, createDate, deviceNbr, deviceType, time and value. Entries have setters for every
 * field, so a caller can build or edit them, but deviceNbr and deviceType have no getters.
 */
package com.fennotec.pontexlife.model.health;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnHistoryBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The getter hands back this same list, so adding to or removing from it alters the reply.
         */
        private List<ListTrBean> listTr;

        public List<ListTrBean> getListTr() {
            return listTr;
        }

        /**
         * Static nested, so entries can be created with new without an outer DataBean instance.
         */
        public static class ListTrBean implements Serializable {
            private String bodyType;
            private String createDate;
            private String deviceNbr;
            /**
             * Written only through setDeviceType; this class offers no way to read it back, and
             * the same holds for deviceNbr.
             */
            private String deviceType;
            /**
             * The time and createDate fields are separate strings; nothing here derives one from
             * the other or checks their format.
             */
            private String time;
            private String value;

            public String getBodyType() {
                return bodyType;
            }

            public void setBodyType(String bodyType) {
                this.bodyType = bodyType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDeviceNbr(String deviceNbr) {
                this.deviceNbr = deviceNbr;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
