/*
 * Extends ReturnMessageBean with two lists. The data list holds nested DataBean entries, each with
 * mName, money, time and type; the list field holds plain strings.
 */
package com.fennotec.pontexlife.model.coupon;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnNewCouponBean extends ReturnMessageBean {
    private List<DataBean> data;
    /**
     * Independent of data; nothing here keeps the two lists the same length or in step.
     */
    private List<String> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Static nested, so entries carry no reference to the enclosing reply.
     */
    public static class DataBean implements Serializable {
        private String mName;
        private String money;
        private String time;
        private String type;

        public String getMName() {
            return mName;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
