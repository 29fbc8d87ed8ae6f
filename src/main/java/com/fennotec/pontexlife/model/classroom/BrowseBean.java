/*
 * Holds one question from ReturnTestBean along with its position, a size, a subject type and a
 * type, all filled through setters; the nested DabeanBean repeats the question shape as a separate
 * type.
 */
package com.fennotec.pontexlife.model.classroom;

import java.io.Serializable;
import java.util.List;

public class BrowseBean implements Serializable {
    /**
     * Typed as ReturnTestBean's QuestionListBean, not the DabeanBean declared below, so a
     * DabeanBean cannot be stored here.
     */
    private ReturnTestBean.DataBean.QuestionListBean dabean;
    private int position;
    private int size;
    private String subjectType;
    private String type;

    public ReturnTestBean.DataBean.QuestionListBean getDabean() {
        return dabean;
    }

    /**
     * Stores the caller's reference, so later edits to that question object show through this
     * bean.
     */
    public void setDabean(ReturnTestBean.DataBean.QuestionListBean dabean) {
        this.dabean = dabean;
    }

    /**
     * Stored as given; nothing here checks it against size.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same fields as ReturnTestBean's QuestionListBean, but its OptionListBean keeps only
     * optionId, with no optionName.
     */
    public static class DabeanBean implements Serializable {
        private String answerId;
        private String falseOptionIds;
        private List<OptionListBean> optionList;
        private String questionId;
        private String questionName;
        private String questionType;

        public String getAnswerId() {
            return answerId;
        }

        public String getFalseOptionIds() {
            return falseOptionIds;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionName() {
            return questionName;
        }

        public String getQuestionType() {
            return questionType;
        }

        public static class OptionListBean implements Serializable {
            private String optionId;

            public String getOptionId() {
                return optionId;
            }
        }
    }
}
