/*
 * Reply whose data wraps a list of comments, each with id, time, content, reply count, like
 * values, author id and user info. The two like fields have setters, so a comment can be updated
 * in place.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnPostDetalisBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A list of comments, unlike ReturnCommentDetailBean whose data holds one comment plus
         * replies.
         */
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean implements Serializable {
            private String commentId;
            private String commenttime;
            private String content;
            private String countreply;
            private String uplike;
            private String userId;
            private String userUplike;
            private UserinfoBean userinfo;

            public String getCommentId() {
                return commentId;
            }

            public String getCommenttime() {
                return commenttime;
            }

            public String getContent() {
                return content;
            }

            public String getCountreply() {
                return countreply;
            }

            public String getUplike() {
                return uplike;
            }

            /**
             * Changes only this comment; other entries in the list keep their values.
             */
            public void setUplike(String uplike) {
                this.uplike = uplike;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserUplike() {
                return userUplike;
            }

            /**
             * Independent of setUplike; setting one leaves the other as it was, so both are set
             * when both change.
             */
            public void setUserUplike(String userUplike) {
                this.userUplike = userUplike;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            /**
             * Field names differ from ReturnCommentDetailBean's user info, headattchid and
             * nickname versus userHead and nickName, so the two types are not interchangeable.
             */
            public static class UserinfoBean implements Serializable {
                private String headattchid;
                private String nickname;

                public String getHeadattchid() {
                    return headattchid;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
