// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.tuyatangramapi;

import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.api.service.MicroService;

/** The remote configuration service: values by path, as TuyaConfig reads them. */
public abstract class TangramApiService extends MicroService {
    public TuyaConfig path(String path) {
        return TuyaConfig.path(path);
    }
}
