/*
 * Reply with a list of label entries, each with communityId, label, labelAttribute and labelType
 * as Strings with getters only.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnQuryTagBean extends ReturnMessageBean {
    /**
     * Null unless assigned; an empty list and a null list are different cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so entries exist without an outer reply instance.
     */
    public static class DataBean implements Serializable {
        private String communityId;
        private String label;
        private String labelAttribute;
        private String labelType;

        public String getCommunityId() {
            return communityId;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelAttribute() {
            return labelAttribute;
        }

        public String getLabelType() {
            return labelType;
        }
    }
}
