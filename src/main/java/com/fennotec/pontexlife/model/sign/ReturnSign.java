/*
 * Extends ReturnMessageBean with a DataBean holding a list of ReturnSignListBean entries, a
 * string-to-string map and a sign-in count stored as a string.
 */
package com.fennotec.pontexlife.model.sign;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReturnSign extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ReturnSignListBean> prList;
        private Map<String,String> signinGzMap;
        /**
         * signinNum is text here, whereas RetunrnDatySginBean keeps its count as an int.
         */
        private String signinNum;

        public List<ReturnSignListBean> getPrList() {
            return prList;
        }

        public Map<String,String> getSigninGzMap() {
            return signinGzMap;
        }

        public String getSigninNum() {
            return signinNum;
        }
    }
}
