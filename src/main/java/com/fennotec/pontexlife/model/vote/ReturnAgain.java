/*
 * Extends ReturnMessageBean with one DataBean holding image, options, partnerInfoId and xy
 * strings.
 */
package com.fennotec.pontexlife.model.vote;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnAgain extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        /**
         * options is one string, not a list.
         */
        private String options;
        private String partnerInfoId;
        /**
         * Every field, xy included, is a plain string with a getter and no setter.
         */
        private String xy;

        public String getImage() {
            return image;
        }

        public String getOptions() {
            return options;
        }

        public String getPartnerInfoId() {
            return partnerInfoId;
        }

        public String getXy() {
            return xy;
        }
    }
}
