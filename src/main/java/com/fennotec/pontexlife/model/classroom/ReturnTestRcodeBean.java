/*
 * Reply whose data wraps a list of exam records, each with examId, examTime, mistakeCount, score,
 * subject name and picture id, all as Strings with getters only.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnTestRcodeBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reached as getData().getExamRecord(); either step can be null.
         */
        private List<ExamRecordBean> examRecord;

        public List<ExamRecordBean> getExamRecord() {
            return examRecord;
        }

        /**
         * Scores and counts are text; a numeric sort on score needs parsing, since as Strings
         * "100" sorts before "90".
         */
        public static class ExamRecordBean implements Serializable {
            private String examId;
            /**
             * A plain String; no date type or format is enforced here.
             */
            private String examTime;
            private String mistakeCount;
            private String picId;
            private String score;
            private String subjectName;

            public String getExamId() {
                return examId;
            }

            public String getExamTime() {
                return examTime;
            }

            public String getMistakeCount() {
                return mistakeCount;
            }

            public String getPicId() {
                return picId;
            }

            public String getScore() {
                return score;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
