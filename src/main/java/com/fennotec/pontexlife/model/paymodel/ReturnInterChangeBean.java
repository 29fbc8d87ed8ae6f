/*
 * Adds a data object to the inherited ReturnMessageBean fields, holding a points string and a list
 * of entries, each with moneys, point and type strings.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnInterChangeBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * A total kept beside the list rather than derived from it; nothing here ties it to the
         * entries' point values.
         */
        private String points;

        public List<ListBean> getList() {
            return list;
        }

        public String getPoints() {
            return points;
        }

        public static class ListBean implements Serializable {
            private String moneys;
            private String point;
            private String type;

            public String getMoneys() {
                return moneys;
            }

            public String getPoint() {
                return point;
            }

            public String getType() {
                return type;
            }
        }
    }
}
