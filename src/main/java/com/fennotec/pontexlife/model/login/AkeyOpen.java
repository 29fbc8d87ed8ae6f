/*
 * Models a response with a message, an integer ret code and a nested DataBean. Unlike the other
 * responses here, it declares msg and ret itself and does not extend ReturnMessageBean. DataBean
 * holds account strings, an auto upload flag, a CommunityInfoBean with two untyped lists, and two
 * lists of card section and device entries. Each toString calls the toString of the nested
 * objects, so printing the outer object prints the whole tree. List and object fields stay null
 * until they are set.
 */
package com.fennotec.pontexlife.model.login;

import java.util.List;

public class AkeyOpen {
    /**
     * Message text of the response; it is null until set.
     */
    private String msg;
    private DataBean data;
    /**
     * Integer result code. It defaults to 0 when unset, so an unset code reads the same as a
     * returned 0.
     */
    private int ret;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Concatenating data calls DataBean.toString, or prints null when data is unset.
     */
    @Override
    public String toString() {
        return "AkeyOpen{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", ret=" + ret +
                '}';
    }

    /**
     * Payload of the response; its string and list fields start as null and auto_upload_event
     * starts at 0.
     */
    public static class DataBean {
        /**
         * Quotes string fields but leaves out quotes for the int, object and list fields; the
         * lists print through List.toString, which calls each element's toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "client_id='" + client_id + '\'' +
                    ", cardno='" + cardno + '\'' +
                    ", voip_pwd='" + voip_pwd + '\'' +
                    ", auto_upload_event=" + auto_upload_event +
                    ", nickname='" + nickname + '\'' +
                    ", voip_account='" + voip_account + '\'' +
                    ", token_pwd='" + token_pwd + '\'' +
                    ", community_info=" + community_info +
                    ", identity='" + identity + '\'' +
                    ", card_sectionkey_list=" + card_sectionkey_list +
                    ", rid=" + rid +
                    '}';
        }

        private String client_id;
        private String cardno;
        private String voip_pwd;
        /**
         * An int, not a boolean, so any nonzero value is possible; the shown code does not define
         * what each value means.
         */
        private int auto_upload_event;
        private String nickname;
        private String voip_account;
        private String token_pwd;
        /**
         * Nested object holding the two untyped lists; it is null when the response has no such
         * object.
         */
        private CommunityInfoBean community_info;
        private String identity;
        /**
         * Each element pairs a card number with an int section, a company database name and a
         * section key.
         */
        private List<CardSectionkeyListBean> card_sectionkey_list;
        /**
         * Named rid but holds a list of RidBean entries, each with a card number, MAC and serial
         * number.
         */
        private List<RidBean> rid;

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getVoip_pwd() {
            return voip_pwd;
        }

        public void setVoip_pwd(String voip_pwd) {
            this.voip_pwd = voip_pwd;
        }

        public int getAuto_upload_event() {
            return auto_upload_event;
        }

        public void setAuto_upload_event(int auto_upload_event) {
            this.auto_upload_event = auto_upload_event;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getVoip_account() {
            return voip_account;
        }

        public void setVoip_account(String voip_account) {
            this.voip_account = voip_account;
        }

        public String getToken_pwd() {
            return token_pwd;
        }

        public void setToken_pwd(String token_pwd) {
            this.token_pwd = token_pwd;
        }

        public CommunityInfoBean getCommunity_info() {
            return community_info;
        }

        public void setCommunity_info(CommunityInfoBean community_info) {
            this.community_info = community_info;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public List<CardSectionkeyListBean> getCard_sectionkey_list() {
            return card_sectionkey_list;
        }

        public void setCard_sectionkey_list(List<CardSectionkeyListBean> card_sectionkey_list) {
            this.card_sectionkey_list = card_sectionkey_list;
        }

        public List<RidBean> getRid() {
            return rid;
        }

        public void setRid(List<RidBean> rid) {
            this.rid = rid;
        }

        /**
         * Both lists are declared as List<?>, so the element type is not fixed here and a reader
         * must cast elements to use them.
         */
        public static class CommunityInfoBean {
            /**
             * Lists print through List.toString; a null list prints as null.
             */
            @Override
            public String toString() {
                return "CommunityInfoBean{" +
                        "dev_list=" + dev_list +
                        ", room_list=" + room_list +
                        '}';
            }

            private List<?> dev_list;
            private List<?> room_list;

            public List<?> getDev_list() {
                return dev_list;
            }

            public void setDev_list(List<?> dev_list) {
                this.dev_list = dev_list;
            }

            public List<?> getRoom_list() {
                return room_list;
            }

            public void setRoom_list(List<?> room_list) {
                this.room_list = room_list;
            }
        }

        /**
         * One card section entry; section is an int that defaults to 0 when unset.
         */
        public static class CardSectionkeyListBean {
            private String cardno;
            private int section;
            private String dbname_company;
            private String section_key;

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public int getSection() {
                return section;
            }

            public void setSection(int section) {
                this.section = section;
            }

            public String getDbname_company() {
                return dbname_company;
            }

            public void setDbname_company(String dbname_company) {
                this.dbname_company = dbname_company;
            }

            public String getSection_key() {
                return section_key;
            }

            public void setSection_key(String section_key) {
                this.section_key = section_key;
            }
        }

        /**
         * One device entry with a card number, MAC and serial number, all strings.
         */
        public static class RidBean {
            private String cardno;
            private String mac;
            private String sn;

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }
    }
}
