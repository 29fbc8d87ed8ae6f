/*
 * Carries a response whose data holds a list of FlockColumnBean entries, each pairing a flockId
 * with an fname, on top of the fields inherited from ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;


public class ReturnTabBean extends ReturnMessageBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the nested beans in ReturnMemBersDetialBean, these nested classes do not implement
     * Serializable.
     */
    public static class DataBean {
        private List<FlockColumnBean> flockColumn;

        /**
         * Returns the stored list itself, or null if none was set, so callers should check for
         * null before iterating.
         */
        public List<FlockColumnBean> getFlockColumn() {
            return flockColumn;
        }

        public void setFlockColumn(List<FlockColumnBean> flockColumn) {
            this.flockColumn = flockColumn;
        }

        public static class FlockColumnBean {

            private String flockId;
            private String fname;

            public String getFlockId() {
                return flockId;
            }

            public void setFlockId(String flockId) {
                this.flockId = flockId;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }
        }
    }
}
