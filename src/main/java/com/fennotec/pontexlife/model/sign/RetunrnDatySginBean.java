/*
 * Extends ReturnMessageBean with a DataBean and a signIn string; the DataBean holds points, a
 * sign-in count, image and URL details and a list of PrListBean entries, each with a createDate.
 */
package com.fennotec.pontexlife.model.sign;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class RetunrnDatySginBean extends ReturnMessageBean {
    private DataBean data;
    private String signIn;

    public DataBean getData() {
        return data;
    }

    public String getSignIn() {
        return signIn;
    }

    public static class DataBean implements Serializable {
        private String ifPoints;
        private String img;
        /**
         * points and signinNum are ints, so a missing value reads as 0 rather than null.
         */
        private int points;
        /**
         * prList is null unless filled; nothing here replaces null with an empty list.
         */
        private List<PrListBean> prList;
        private int signinNum;
        private String url;
        private String urlYn;

        public String getIfPoints() {
            return ifPoints;
        }

        public String getImg() {
            return img;
        }

        public int getPoints() {
            return points;
        }

        public List<PrListBean> getPrList() {
            return prList;
        }

        public int getSigninNum() {
            return signinNum;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlYn() {
            return urlYn;
        }

        public static class PrListBean implements Serializable {
            private String createDate;

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
