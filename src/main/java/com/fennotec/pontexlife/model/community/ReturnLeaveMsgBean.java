/*
 * Reply whose data is one entry, not a list: content, time, image and author nickname, plus a map
 * list of items each with content, image, nickName and time.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnLeaveMsgBean extends ReturnMessageBean {
    /**
     * A single DataBean, while RetuenLeaveMessageBean holds a List of them with a different
     * MapBean shape.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String commentTime;
        private String content;
        private String image;
        /**
         * A List of MapBean, not a java.util.Map; null unless assigned.
         */
        private List<MapBean> map;
        private String nickName;

        public String getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public List<MapBean> getMap() {
            return map;
        }

        public String getNickName() {
            return nickName;
        }

        public static class MapBean implements Serializable {
            /**
             * The getter getCONTENT capitalizes only the first letter of this field name.
             */
            private String cONTENT;
            private String image;
            private String nickName;
            private String time;

            public String getCONTENT() {
                return cONTENT;
            }

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
