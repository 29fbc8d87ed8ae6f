/*
 * Reply whose data object wraps a list of subjects, each with id, name, picture id and chapter,
 * study-chapter, study and exam counts as Strings; subjectId is the only field here that can be
 * changed after the object exists.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnClassRoomHomeBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<SubjectListBean> subjectList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectListBean implements Serializable {
            /**
             * Counts are Strings, so comparing them, for example studyChapterCount against
             * chapterCount, needs a numeric parse; compared as text, "10" sorts before "9".
             */
            private String chapterCount;
            private String examCount;
            private String picId;
            private String studyChapterCount;
            private String studyCount;
            private String subjectId;
            private String subjectName;

            public String getChapterCount() {
                return chapterCount;
            }

            public String getExamCount() {
                return examCount;
            }

            public String getPicId() {
                return picId;
            }

            public String getStudyChapterCount() {
                return studyChapterCount;
            }

            public String getStudyCount() {
                return studyCount;
            }

            public String getSubjectId() {
                return subjectId;
            }

            /**
             * Overwrites the id in place; anyone holding a reference to this entry sees the new
             * value.
             */
            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
