/*
 * Extends ReturnMessageBean with a nested DataBean that itself declares only a nested ListSpBean
 * type; the outer classes hold no fields, so they add no data of their own.
 */
package com.fennotec.pontexlife.model.share;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnShareExChangeBean extends ReturnMessageBean {

    public static class DataBean implements Serializable {

        /**
         * One item with id, img, a meetNum count and a prize type and value, all read-only;
         * meetNum is an int and reads 0 when absent.
         */
        public static class ListSpBean implements Serializable {
            private String id;
            private String img;
            private int meetNum;
            private String prizeType;
            private String prizeValue;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getMeetNum() {
                return meetNum;
            }

            public String getPrizeType() {
                return prizeType;
            }

            public String getPrizeValue() {
                return prizeValue;
            }
        }
    }
}
