/*
 * Reply with a list of post entries, each giving post id, content, image, time and pType, the
 * author's userId, nickname, image and grade, and the flock id and name.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnCollectionBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Eleven String fields with getters only; unset ones return null, so callers handle null.
     */
    public static class DataBean implements Serializable {
        private String flockId;
        private String flockName;
        private String grade;
        private String nickName;
        /**
         * Read through getpType, whose lowercase p follows the field name.
         */
        private String pType;
        private String postContent;
        private String postId;
        private String postImage;
        /**
         * Free text; no date parsing happens here.
         */
        private String time;
        private String userId;
        private String userImage;

        public String getFlockId() {
            return flockId;
        }

        public String getFlockName() {
            return flockName;
        }

        public String getGrade() {
            return grade;
        }

        public String getNickName() {
            return nickName;
        }

        public String getpType() {
            return pType;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostImage() {
            return postImage;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }
    }
}
