/*
 * Holds one search result: the id, name and product id fixed at construction, plus the SDK bean
 * the result came from, set afterwards by the search that produced it.
 */
package com.tuya.smart.activator.core.api.bean;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;

/** A device a lightning or gateway search heard: the gateway that answered, or the lightning device a gateway heard. */
public class SearchDeviceInfoBean {
    private final String uuid;
    private final String name;
    private final String productId;
    /**
     * Stays null for a lightning result, because LightningScanUseCase fills only
     * lightningSearchBean beside the copied fields.
     */
    private HgwBean hgwBean;
    private LightningSearchBean lightningSearchBean;

    public SearchDeviceInfoBean(String uuid, String name, String productId) {
        this.uuid = uuid;
        this.name = name;
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public LightningSearchBean getLightningSearchBean() {
        return lightningSearchBean;
    }

    public void setLightningSearchBean(LightningSearchBean lightningSearchBean) {
        this.lightningSearchBean = lightningSearchBean;
    }
}
