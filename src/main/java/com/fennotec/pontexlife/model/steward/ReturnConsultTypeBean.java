/*
 * Extends ReturnMessageBean with an answer string and a list of ListBean entries, each an id, a
 * name and a type.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnConsultTypeBean extends ReturnMessageBean {
    private String answer;

    public String getAnswer() {
        return answer;
    }

    /**
     * list is declared after getAnswer but is an ordinary field; it reads null when unfilled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
