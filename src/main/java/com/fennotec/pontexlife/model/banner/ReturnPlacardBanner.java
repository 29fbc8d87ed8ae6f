/*
 * Reply holding a list of post entries, each with content, author nickname, head image, grade,
 * picture, issue, type and a posts id, all as Strings, kept beside the retCode and retMsg
 * inherited from ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.banner;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnPlacardBanner extends ReturnMessageBean {
    /**
     * Null until assigned; getData returns this same list object, not a copy, so changes made
     * through it show in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String grade;
        private String headImage;
        private String issue;
        private String nickName;
        private String postPicture;
        private String postsId;
        private String type;

        public String getContent() {
            return content;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getIssue() {
            return issue;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPostPicture() {
            return postPicture;
        }

        public String getPostsId() {
            return postsId;
        }

        public String getType() {
            return type;
        }
    }
}
