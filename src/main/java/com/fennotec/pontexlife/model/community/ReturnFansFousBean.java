/*
 * Reply with a list of users, each with fansId, image, nickname and a flag that can be changed in
 * place through setFlag.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnFansFousBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String fansId;
        private String flag;
        private String image;
        private String nickName;

        public String getFansId() {
            return fansId;
        }

        /**
         * Updates only this entry; the list and other entries keep their values, and the change
         * lives only in this object.
         */
        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        public String getImage() {
            return image;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
