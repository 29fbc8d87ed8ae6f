/*
 * Response for creating a dynamic tag: data holds a list of TfFlockBean tag entries, the type
 * shared with ReturnBaseTabBean and CommunityBean.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

/**
 * 创建动态标签的返回的请求报文
 */

public class ReturnCmMoreBean extends ReturnMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The field is named flcoks but its accessors are getList and setList, so accessor-based
         * mapping sees a property called list while field-based mapping sees flcoks; toString also
         * labels it list.
         */
        private List<ReturnBaseTabBean.DataBean.TfFlockBean> flcoks;

        public List<ReturnBaseTabBean.DataBean.TfFlockBean> getList() {
            return flcoks;
        }

        public void setList(List<ReturnBaseTabBean.DataBean.TfFlockBean> list) {
            this.flcoks = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + flcoks +
                    '}';
        }
    }
}
