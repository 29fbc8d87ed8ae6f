/*
 * Describes one product through twelve read-only strings such as name, details, tag, prices,
 * proudctNum, xsqgLimitNum and timing; a nested UrlListBean pairs an imageId with a url.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

public class XsqgDataBean implements Serializable {
    private String id;
    private String productDetails;
    private String productImgList;
    private String productName;
    private String productPrice;
    private String productTag;
    private String proudctNum;
    private String remainingTime;
    private String startTime;
    /**
     * urlList is one string, not a List of UrlListBean, so turning it into UrlListBean objects
     * takes a separate parse of that string.
     */
    private String urlList;
    /**
     * xsqgLimitNum and proudctNum are strings; checking a count against them needs
     * Integer.parseInt first, e.g. 3 against 2.
     */
    private String xsqgLimitNum;
    private String xsqgPrice;

    public String getId() {
        return id;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductImgList() {
        return productImgList;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTag() {
        return productTag;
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

    public String getUrlList() {
        return urlList;
    }

    public String getXsqgLimitNum() {
        return xsqgLimitNum;
    }

    public String getXsqgPrice() {
        return xsqgPrice;
    }

    public static class UrlListBean implements Serializable {
        private String imageId;
        private String url;

        public String getImageId() {
            return imageId;
        }

        public String getUrl() {
            return url;
        }
    }
}
