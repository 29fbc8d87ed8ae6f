// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener;

import java.util.List;

/** What a lightning pairing needs: the devices heard, the home's token, how long and who hears it. */
public class TuyaLightningDevActivatorBuilder {
    private List<LightningSearchBean> searchBeans;
    private long timeOut;
    private String token;
    private ITuyaDevActivatorListener listener;

    public TuyaLightningDevActivatorBuilder setLightningSearchBeanList(List<LightningSearchBean> list) {
        searchBeans = list;
        return this;
    }

    public TuyaLightningDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaLightningDevActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaLightningDevActivatorBuilder setListener(ITuyaDevActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public List<LightningSearchBean> getLightningSearchBeanList() {
        return searchBeans;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    public ITuyaDevActivatorListener getListener() {
        return listener;
    }
}
