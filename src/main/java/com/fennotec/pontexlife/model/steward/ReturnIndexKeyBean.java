/*
 * Extends ReturnMessageBean with a DataBean wrapping a list of ListBean entries, each a question
 * and an id string.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnIndexKeyBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String question;

            public String getQuestion() {
                return question;
            }

            /**
             * id is declared after getQuestion but is an ordinary field beside question; both are
             * read-only.
             */
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
