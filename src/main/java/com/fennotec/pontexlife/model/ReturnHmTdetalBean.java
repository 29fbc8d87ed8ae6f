/*
 * Response holder nesting one item's detail two levels deep. It is a ReturnMessageBean subclass
 * whose data holds an object with description, images, name and price strings.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnHmTdetalBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reaching the strings takes getData().getSpVo(), and either level may be null.
         */
        private SpVoBean spVo;

        public SpVoBean getSpVo() {
            return spVo;
        }

        public static class SpVoBean implements Serializable {
            private String describe;
            /**
             * Images arrive as a single string, not a list.
             */
            private String imgs;
            private String name;
            private String price;

            public String getDescribe() {
                return describe;
            }

            public String getImgs() {
                return imgs;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
