/*
 * Response wrapper for the banner request, adding a single ReturnBannerData payload to the fields
 * inherited from ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.banner;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnBanner extends ReturnMessageBean {
    private ReturnBannerData data;

    public ReturnBannerData getData() {
        return data;
    }

    public void setData(ReturnBannerData data) {
        this.data = data;
    }
}
