/*
 * Reply carrying one exam: its examId and a list of questions, each with id, name, type, answerId,
 * falseOptionIds and a list of options holding id and name. QuestionListBean is the type
 * BrowseBean stores for a single question.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnTestBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String examId;
        private List<QuestionListBean> questionList;

        public String getExamId() {
            return examId;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        /**
         * Serializable, as are its option entries, so a BrowseBean holding one can be serialized
         * with its option list, provided the list object itself is a serializable implementation.
         */
        public static class QuestionListBean implements Serializable {
            private String answerId;
            /**
             * Kept as one String even though options come as a list; how it separates several ids
             * is not defined here.
             */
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
                private String optionName;

                public String getOptionId() {
                    return optionId;
                }

                public String getOptionName() {
                    return optionName;
                }
            }
        }
    }
}
