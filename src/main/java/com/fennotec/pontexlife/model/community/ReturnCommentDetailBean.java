/*
 * Reply holding one comment and its replies: the comment has id, time, content, reply count, like
 * values and the author's id and user info, while each reply has time, content and user info. Only
 * the comment's two like fields can be changed after the object exists, through setters.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnCommentDetailBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * One CommentBean, not a list, unlike ReturnPostDetalisBean whose data holds a list of
         * comments.
         */
        private CommentBean comment;
        private List<ReplyBean> reply;

        public CommentBean getComment() {
            return comment;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public static class CommentBean implements Serializable {
            private String commentId;
            private String commenttime;
            private String content;
            /**
             * Not tied to the size of reply; nothing here keeps the two in step.
             */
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
             * Overwrites the stored like value in place; since it is a String, any new count is
             * worked out by the caller and passed in as text.
             */
            public void setUplike(String uplike) {
                this.uplike = uplike;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Pairs with setUplike; updating one does not change the other, so callers set both
             * when both shift.
             */
            public void setUserUplike(String userUplike) {
                this.userUplike = userUplike;
            }

            public String getUserUplike() {
                return userUplike;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            /**
             * Separate from ReplyBean.UserinfoBean though both hold nickName and userHead; an
             * instance of one cannot be assigned to a field of the other.
             */
            public static class UserinfoBean implements Serializable {
                private String nickName;
                private String userHead;

                public String getNickName() {
                    return nickName;
                }

                public String getUserHead() {
                    return userHead;
                }
            }
        }

        public static class ReplyBean implements Serializable {
            private String commenttime;
            private String content;
            private UserinfoBean userinfo;

            public String getCommenttime() {
                return commenttime;
            }

            public String getContent() {
                return content;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            public static class UserinfoBean implements Serializable {
                private String nickName;
                private String userHead;

                public String getNickName() {
                    return nickName;
                }

                public String getUserHead() {
                    return userHead;
                }
            }
        }
    }
}
