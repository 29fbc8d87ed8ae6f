// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder;

/** Pairs devices that a lightning gateway of the home heard. */
public interface ITuyaLightningActivator {
    void startActive(TuyaLightningDevActivatorBuilder builder);

    void stopActive();
}
