/*
 * Reply carrying a list of entries, each with start and end time, id, image, name, num, title,
 * url, qMoney, yMoney and a numeric type, kept with the inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.banner;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnRushBanner extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so each entry holds no link to the outer reply and can be created or
     * serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String endTime;
        private String id;
        private String image;
        private String name;
        private String num;
        private String qMoney;
        private String startTime;
        private String title;
        /**
         * The only primitive field here: when never assigned it reads 0, while every String field
         * beside it reads null.
         */
        private int type;
        private String url;
        private String yMoney;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getQMoney() {
            return qMoney;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getYMoney() {
            return yMoney;
        }
    }
}
