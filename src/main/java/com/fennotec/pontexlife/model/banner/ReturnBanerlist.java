/*
 * Holder of one banner entry with description, image, id, jump data, jump url and url strings; it
 * does not extend ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.banner;

import java.io.Serializable;

public class ReturnBanerlist implements Serializable {
    private String bannerDescribe;
    private String bannerImg;
    private String id;
    private String jumpData;
    private String jumpUrl;
    private String url;

    public String getBannerDescribe() {
        return bannerDescribe;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    /**
     * Only bannerImg and url have setters, so code can overwrite just those two; the other four
     * fields keep whatever they were first filled with.
     */
    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getId() {
        return id;
    }

    public String getJumpData() {
        return jumpData;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
