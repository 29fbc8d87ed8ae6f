/*
 * Reply whose data holds a single audit String beside the inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnApplyBean extends ReturnMessageBean {
    /**
     * Null unless assigned; check it before calling getAudit.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String audit;

        public String getAudit() {
            return audit;
        }
    }
}
