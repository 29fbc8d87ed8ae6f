/*
 * Reply with a list of entries, each holding grade, gradefabulous, image, nickname, type and
 * userId as Strings with getters only.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnMrListBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Shares grade and nickName with ReturnMrBean's entry but uses image, not userHead, and adds
     * type, userId and gradefabulous.
     */
    public static class DataBean implements Serializable {
        private String grade;
        /**
         * Kept as text; any numeric comparison needs parsing first.
         */
        private String gradefabulous;
        private String image;
        private String nickName;
        private String type;
        private String userId;

        public String getGrade() {
            return grade;
        }

        public String getGradefabulous() {
            return gradefabulous;
        }

        public String getImage() {
            return image;
        }

        public String getNickName() {
            return nickName;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
