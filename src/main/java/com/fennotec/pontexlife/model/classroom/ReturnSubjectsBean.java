/*
 * Response for one subject's summary: the body nests as data, then subjectMap, then the subject
 * fields, so reading any of them means walking getData().getSubjectMap() and handling null at each
 * step. Every count, the score and the ids are kept as Strings, so numeric use needs parsing.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnSubjectsBean extends ReturnMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Adds one level between the response and the subject fields and holds nothing but subjectMap.
     */
    public static class DataBean {
        private SubjectMapBean subjectMap;

        public SubjectMapBean getSubjectMap() {
            return subjectMap;
        }

        public void setSubjectMap(SubjectMapBean subjectMap) {
            this.subjectMap = subjectMap;
        }

        public static class SubjectMapBean {

            /**
             * examCount, chapterCount, studyChapterCount and studyCount are Strings;
             * Integer.parseInt on a null or non-numeric value throws, so guard before arithmetic
             * such as studyChapterCount out of chapterCount.
             */
            private String examCount;

            private String chapterCount;

            private String subjectName;

            private String studyChapterCount;

            private String subjectId;
            /**
             * score and picId are Strings too; no getter here supplies a default, so an absent
             * value comes back as null.
             */
            private String score;
            private String picId;

            private String studyCount;

            public String getExamCount() {
                return examCount;
            }

            public void setExamCount(String examCount) {
                this.examCount = examCount;
            }

            public String getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(String chapterCount) {
                this.chapterCount = chapterCount;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getStudyChapterCount() {
                return studyChapterCount;
            }

            public void setStudyChapterCount(String studyChapterCount) {
                this.studyChapterCount = studyChapterCount;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPicId() {
                return picId;
            }

            public void setPicId(String picId) {
                this.picId = picId;
            }

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
            }

        }
    }
}
