/*
 * Holds the payload of a response that adds a DataBean to the fields inherited from
 * ReturnMessageBean. The DataBean wraps one TfFlockBean, which carries eleven string properties
 * and a list of PostsUserInfoBean entries. The beans only store what a caller sets and never
 * validate or derive anything. Every field stays null until its setter runs, except isGroup, which
 * starts as false.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.io.Serializable;
import java.util.List;


public class ReturnMemBersDetialBean extends ReturnMessageBean {



    /**
     * Null until setData is called, and the getter hands back this same DataBean object, so
     * changes made through it show up here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable but declares no serialVersionUID, so the runtime computes one from
     * the class shape. Adding or removing fields therefore changes that value, and the same holds
     * for the two nested beans.
     */
    public static class DataBean implements Serializable {

        /**
         * The capitalised field name matches the parameter in setTfFlock, which is why that setter
         * needs this. to reach the field.
         */
        private TfFlockBean TfFlock;


        public TfFlockBean getTfFlock() {
            return TfFlock;
        }

        public void setTfFlock(TfFlockBean TfFlock) {
            this.TfFlock = TfFlock;
        }

        public static class TfFlockBean implements Serializable {

            /**
             * Every property is a String, so any numeric or status value is kept as text and
             * callers must parse it themselves. For example, state set to "1" stays the string
             * "1".
             */
            private String flockId;
            private String intro;
            private String fname;
            private String flockadmin;
            private String icon;
            private String state;
            private String auditstate;
            private String cratetime;
            private String reason;
            private String ftype;
            private String flockaudit;

            /**
             * Java serialization of this bean only succeeds if the list object stored here is
             * itself serializable, such as an ArrayList. The element type already implements
             * Serializable.
             */
            private List<PostsUserInfoBean> postsuserinfo;

            public String getFlockId() {
                return flockId;
            }

            public void setFlockId(String flockId) {
                this.flockId = flockId;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFlockadmin() {
                return flockadmin;
            }

            public void setFlockadmin(String flockadmin) {
                this.flockadmin = flockadmin;
            }

            public String getFlockaudit() {
                return flockaudit;
            }

            public void setFlockaudit(String flockaudit) {
                this.flockaudit = flockaudit;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAuditstate() {
                return auditstate;
            }

            public void setAuditstate(String auditstate) {
                this.auditstate = auditstate;
            }

            public String getCratetime() {
                return cratetime;
            }

            public void setCratetime(String cratetime) {
                this.cratetime = cratetime;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getFtype() {
                return ftype;
            }

            public void setFtype(String ftype) {
                this.ftype = ftype;
            }

            /**
             * The accessor names spell PostsUserInfo with capitals while the field is all lower
             * case. Both refer to the same list, which is returned and stored without copying.
             */
            public List<PostsUserInfoBean> getPostsUserInfo() {
                return postsuserinfo;
            }

            public void setPostsUserInfo(List<PostsUserInfoBean> postsuserinfo) {
                this.postsuserinfo = postsuserinfo;
            }

            public static class PostsUserInfoBean implements Serializable {

                private String userId;
                private String userHead;
                private String nickName;
                /**
                 * Defaults to false. Its accessors are isGroup and setGroup, so by JavaBeans
                 * naming rules the property is called group, not isGroup.
                 */
                private boolean isGroup;

                public boolean isGroup() {
                    return isGroup;
                }

                public void setGroup(boolean group) {
                    isGroup = group;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                /**
                 * The accessor names differ from the field they reach: getHeadattchid and
                 * setHeadattchid are the only way to read and write userHead.
                 */
                public String getHeadattchid() {
                    return userHead;
                }

                public void setHeadattchid(String headattchid) {
                    this.userHead = headattchid;
                }

                /**
                 * Reads nickName. The accessors spell it Nickname with a lower-case n, so the bean
                 * property name is nickname.
                 */
                public String getNickname() {
                    return nickName;
                }

                public void setNickname(String nickname) {
                    this.nickName = nickname;
                }
            }
        }
    }
}
