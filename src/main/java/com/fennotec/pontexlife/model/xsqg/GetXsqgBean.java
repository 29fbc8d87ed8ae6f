/*
 * Extends ReturnMessageBean with a DataBean holding an int productCount and a list of
 * ProductListBean items; each item carries id, name, two prices, an image, proudctNum, timing and
 * URL strings.
 */
package com.fennotec.pontexlife.model.xsqg;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class GetXsqgBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * productCount is stored on its own and is not computed from productList's size; when
         * unfilled it reads 0.
         */
        private int productCount;
        private List<ProductListBean> productList;

        public int getProductCount() {
            return productCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * proudctNum keeps its spelling in both the field and the getter, so getProudctNum is the
         * accessor to call.
         */
        public static class ProductListBean implements Serializable {
            private String id;
            private String productName;
            /**
             * productPrice and xsqgPrice are both strings; comparing them means parsing, e.g. new
             * BigDecimal on each, since in text order 100 comes before 99.
             */
            private String productPrice;
            private String productShowImg;
            private String proudctNum;
            private String remainingTime;
            private String startTime;
            private String url;
            private String xsqgPrice;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductShowImg() {
                return productShowImg;
            }

            public String getProudctNum() {
                return proudctNum;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getUrl() {
                return url;
            }

            public String getXsqgPrice() {
                return xsqgPrice;
            }
        }
    }
}
