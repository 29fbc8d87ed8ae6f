// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.tuyamall.api;

import com.tuya.smart.api.service.MicroService;

/** The mall module's service (this app has no mall and registers none). */
public abstract class TuyaMallService extends MicroService {
    public abstract boolean isSupportMall();

    public abstract String getMallUserCenterUrl();
}
