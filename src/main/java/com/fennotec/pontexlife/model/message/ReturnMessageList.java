/*
 * Extends ReturnMessageBean with messages grouped on three levels. The data object holds
 * listMessage, a list of groups; each group has className, classNbr and its own listMessage of
 * messages. A message carries id, sender, createDate, a title, text and image, plus jumpType,
 * jumpUrl and jumpData. To reach one message, a caller goes through getData and getListMessage,
 * picks a group, then calls that group's getListMessage. Every getter returns the stored
 * reference, and each level is null until filled.
 */
package com.fennotec.pontexlife.model.message;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnMessageList extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Shares its name with each group's list below but has a different element type: groups
         * here, messages there.
         */
        private List<ListMessageBeanX> listMessage;

        public List<ListMessageBeanX> getListMessage() {
            return listMessage;
        }

        /**
         * Static nested at each level, so groups and messages can exist without instances of their
         * outer classes.
         */
        public static class ListMessageBeanX implements Serializable {
            private String className;
            private String classNbr;
            private List<ListMessageBean> listMessage;

            public String getClassName() {
                return className;
            }

            public String getClassNbr() {
                return classNbr;
            }

            public List<ListMessageBean> getListMessage() {
                return listMessage;
            }

            public static class ListMessageBean implements Serializable {
                private String createDate;
                private String id;
                /**
                 * The jumpType, jumpUrl and jumpData fields are separate strings; nothing here
                 * checks that they agree with each other.
                 */
                private String jumpData;
                private String jumpType;
                private String jumpUrl;
                private String messageImg;
                private String messageText;
                private String messageTitle;
                private String sender;

                public String getCreateDate() {
                    return createDate;
                }

                public String getId() {
                    return id;
                }

                public String getJumpData() {
                    return jumpData;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public String getMessageImg() {
                    return messageImg;
                }

                public String getMessageText() {
                    return messageText;
                }

                public String getMessageTitle() {
                    return messageTitle;
                }

                public String getSender() {
                    return sender;
                }
            }
        }
    }
}
