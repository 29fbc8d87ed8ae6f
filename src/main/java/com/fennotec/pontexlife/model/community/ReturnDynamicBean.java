/*
 * Reply with a list of entries, each with content, time, type, grade, an image and names, plus an
 * fImage and fName pair; only type can be changed after the object exists.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnDynamicBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String fImage;
        private String fName;
        private String grade;
        private String image;
        private String names;
        private String time;
        private String type;

        public String getContent() {
            return content;
        }

        /**
         * Getter names keep the field's lowercase f, as in getfImage and getfName.
         */
        public String getfImage() {
            return fImage;
        }

        public String getfName() {
            return fName;
        }

        public String getGrade() {
            return grade;
        }

        public String getImage() {
            return image;
        }

        public String getNames() {
            return names;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        /**
         * Replaces type in place on this entry; other entries in the list are untouched.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
