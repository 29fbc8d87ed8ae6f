/*
 * Models a response that extends ReturnMessageBean with one DataBean. DataBean holds a phone, a
 * partner id and a list of DevEkeyListBean entries. Each entry describes one device: name, serial,
 * MAC, type, an ekey string, start and end date-times kept as strings, and int id, privilege and
 * network values. toString runs through every level, so printing the response prints every entry
 * in the list.
 */
package com.fennotec.pontexlife.model.login;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class ReDivce extends ReturnMessageBean {
    /**
     * Prints only data and leaves out every field inherited from ReturnMessageBean.
     */
    @Override
    public String toString() {
        return "ReDivce{" +
                "data=" + data +
                '}';
    }

    /**
     * Null until set; toString then prints data=null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload with a phone, a partner id and the device entry list, all null until set.
     */
    public static class DataBean {


        /**
         * Strings are quoted; the list prints through List.toString, which calls each entry's
         * toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "phone='" + phone + '\'' +
                    ", partnerId='" + partnerId + '\'' +
                    ", dev_ekey_list=" + dev_ekey_list +
                    '}';
        }

        private String phone;
        private String partnerId;
        /**
         * The list may be null or empty, so callers must handle both before they iterate.
         */
        private List<DevEkeyListBean> dev_ekey_list;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public List<DevEkeyListBean> getDev_ekey_list() {
            return dev_ekey_list;
        }

        public void setDev_ekey_list(List<DevEkeyListBean> dev_ekey_list) {
            this.dev_ekey_list = dev_ekey_list;
        }

        /**
         * One device entry. Date-times stay strings and are never parsed here, so any format check
         * or comparison is up to the caller.
         */
        public static class DevEkeyListBean {

            /**
             * String fields are quoted and int fields are bare, so an unset string shows as 'null'
             * and an unset int shows as 0.
             */
            @Override
            public String toString() {
                return "DevEkeyListBean{" +
                        "dev_name='" + dev_name + '\'' +
                        ", end_datetime='" + end_datetime + '\'' +
                        ", dev_sn='" + dev_sn + '\'' +
                        ", dev_id=" + dev_id +
                        ", privilege=" + privilege +
                        ", ekey='" + ekey + '\'' +
                        ", dev_mac='" + dev_mac + '\'' +
                        ", network=" + network +
                        ", start_datetime='" + start_datetime + '\'' +
                        ", dev_type='" + dev_type + '\'' +
                        '}';
            }

            private String dev_name;
            /**
             * A raw string, as is start_datetime; it is never converted to a date type here.
             */
            private String end_datetime;
            private String dev_sn;
            /**
             * An int that defaults to 0 when unset, so a real id of 0 cannot be told apart from a
             * missing one.
             */
            private int dev_id;
            /**
             * An int with no range check; the shown code does not define its values.
             */
            private int privilege;
            private String ekey;
            private String dev_mac;
            /**
             * Also an int that defaults to 0, with no range check here.
             */
            private int network;
            private String start_datetime;
            private String dev_type;

            public String getDev_name() {
                return dev_name;
            }

            public void setDev_name(String dev_name) {
                this.dev_name = dev_name;
            }

            public String getEnd_datetime() {
                return end_datetime;
            }

            public void setEnd_datetime(String end_datetime) {
                this.end_datetime = end_datetime;
            }

            public String getDev_sn() {
                return dev_sn;
            }

            public void setDev_sn(String dev_sn) {
                this.dev_sn = dev_sn;
            }

            public int getDev_id() {
                return dev_id;
            }

            public void setDev_id(int dev_id) {
                this.dev_id = dev_id;
            }

            public int getPrivilege() {
                return privilege;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public String getEkey() {
                return ekey;
            }

            public void setEkey(String ekey) {
                this.ekey = ekey;
            }

            public String getDev_mac() {
                return dev_mac;
            }

            public void setDev_mac(String dev_mac) {
                this.dev_mac = dev_mac;
            }

            public int getNetwork() {
                return network;
            }

            public void setNetwork(int network) {
                this.network = network;
            }

            public String getStart_datetime() {
                return start_datetime;
            }

            public void setStart_datetime(String start_datetime) {
                this.start_datetime = start_datetime;
            }

            public String getDev_type() {
                return dev_type;
            }

            public void setDev_type(String dev_type) {
                this.dev_type = dev_type;
            }
        }
    }
}
