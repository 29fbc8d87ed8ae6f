/*
 * Banner payload carried by ReturnBanner: a Serializable holder for a list of ReturnBanerlist
 * carousel entries plus a phone4001 string.
 */
package com.fennotec.pontexlife.model.banner;

import java.io.Serializable;
import java.util.List;

public class ReturnBannerData implements Serializable {

    private String phone4001;

    public String getPhone4001() {
        return phone4001;
    }

    public void setPhone4001(String phone4001) {
        this.phone4001 = phone4001;
    }

    /**
     * Prints only bannerList, so phone4001 does not appear in logged output.
     */
    @Override
    public String toString() {
        return "ReturnBannerData{" +
                "bannerList=" + bannerList +
                '}';
    }


    /**
     * 轮播图的数据集合
     */
    private List<ReturnBanerlist> bannerList;

    public List<ReturnBanerlist> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ReturnBanerlist> bannerList) {
        this.bannerList = bannerList;
    }


}
