/*
 * Reply with a list of posts, each with post id, content, image, issue, flock id and fName, the
 * poster's userId, and a nested userMap giving that user's image and nickname.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnReleaseBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String fName;
        private String flockId;
        private String issue;
        private String postImage;
        private String postsId;
        private String userId;
        /**
         * Despite the name, a UserMapBean object rather than a java.util.Map, so access is
         * getUserMap().getNickName().
         */
        private UserMapBean userMap;

        public String getContent() {
            return content;
        }

        /**
         * Capital F in getFName, whereas ReturnDynamicBean reads its same-named field through
         * getfName.
         */
        public String getFName() {
            return fName;
        }

        public String getFlockId() {
            return flockId;
        }

        public String getIssue() {
            return issue;
        }

        public String getPostImage() {
            return postImage;
        }

        public String getPostsId() {
            return postsId;
        }

        public String getUserId() {
            return userId;
        }

        public UserMapBean getUserMap() {
            return userMap;
        }

        /**
         * Must be Serializable for the enclosing entry to serialize with default Java
         * serialization; a non-serializable field type would throw NotSerializableException.
         */
        public static class UserMapBean implements Serializable {
            private String image;
            private String nickName;

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
