/*
 * Reply with a list of entries, each holding one medal String, which setMedal can overwrite in
 * place.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnMedalBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String medal;

        /**
         * Changes only this entry's value; nothing else in the reply is touched.
         */
        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getMedal() {
            return medal;
        }
    }
}
