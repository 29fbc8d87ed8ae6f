/*
 * Read-only response holder. It is a ReturnMessageBean subclass whose data field nests a message,
 * one more string and a list of entries. Each entry carries image, type, url and url-data strings.
 * There are no setters, so every field stays null until something outside the class fills it.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class BouncedBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested types implement Serializable because Java serialization of the outer object also
     * writes every non-transient field it reaches.
     */
    public static class DataBean implements Serializable {
        private String message;
        private List<RrListBean> rrList;
        private String wYQF;

        public String getMessage() {
            return message;
        }

        public List<RrListBean> getRrList() {
            return rrList;
        }

        public String getWYQF() {
            return wYQF;
        }

        public static class RrListBean implements Serializable {
            private String img;
            private String type;
            private String url;
            private String urlData;

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlData() {
                return urlData;
            }
        }
    }
}
