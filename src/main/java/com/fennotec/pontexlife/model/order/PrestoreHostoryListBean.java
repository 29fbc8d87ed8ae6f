/*
 * Response carrying a list of PrestoreHostoryBean records as data on top of ReturnMessageBean. The
 * list is kept by reference, and toString prints it through each element's own toString.
 */
package com.fennotec.pontexlife.model.order;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class PrestoreHostoryListBean extends ReturnMessageBean {


        private List<PrestoreHostoryBean> data;

        public List<PrestoreHostoryBean> getData() {
            return data;
        }

        public void setData(List<PrestoreHostoryBean> data) {
            this.data = data;
        }

    @Override
    public String toString() {
        return "PrestoreHostoryListBean{" +
                "data=" + data +
                '}';
    }
}
