/*
 * Reply with a list of comments, each with id, time, content, image, author nickname and userId,
 * plus a map list of replies holding a nickname and reply content.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class RetuenLeaveMessageBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String commentId;
        private String commentTime;
        private String content;
        private String image;
        /**
         * A List of MapBean objects despite the name, not a java.util.Map.
         */
        private List<MapBean> map;
        private String nickName;
        private String userId;

        public String getCommentId() {
            return commentId;
        }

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

        public String getUserId() {
            return userId;
        }

        /**
         * Its nickname field is lowercase, unlike nickName in the enclosing entry and in
         * ReturnLeaveMsgBean's MapBean, which has a different shape: content, image, nickName and
         * time.
         */
        public static class MapBean implements Serializable {
            private String nickname;
            private String replyContent;

            public String getNickname() {
                return nickname;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
