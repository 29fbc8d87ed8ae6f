/*
 * Reply whose data is a single entry with grade, gradeRanking, nickname and head image, all
 * Strings beside the inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnMrBean extends ReturnMessageBean {
    /**
     * One object rather than a list; compare ReturnMrListBean, whose data is a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String grade;
        private String gradeRanking;
        private String nickName;
        private String userHead;

        public String getGrade() {
            return grade;
        }

        public String getGradeRanking() {
            return gradeRanking;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserHead() {
            return userHead;
        }
    }
}
