// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.sdk.api.bluemesh;

/** One mesh gateway pairing run. */
public interface ITuyaBlueMeshActivator {
    void startActivator();

    void stopActivator();
}
