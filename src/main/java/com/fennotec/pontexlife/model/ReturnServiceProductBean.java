/*
 * Response holder for a catalogue grouped by class. It is a ReturnMessageBean subclass whose data
 * holds a list of groups. Each group has a class name and a list of items carrying id, image,
 * name, price and unit strings.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnServiceProductBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Lists are null rather than empty when absent, at both the group and the item level.
         */
        private List<SerproListBean> serproList;

        public List<SerproListBean> getSerproList() {
            return serproList;
        }

        public static class SerproListBean implements Serializable {
            private String className;
            private List<SpListBean> spList;

            public String getClassName() {
                return className;
            }

            public List<SpListBean> getSpList() {
                return spList;
            }

            /**
             * Price and unit are separate strings, so showing a price with its unit means joining
             * them in calling code.
             */
            public static class SpListBean implements Serializable {
                private String id;
                private String img;
                private String name;
                private String price;
                private String unit;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
