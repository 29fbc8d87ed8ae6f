// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.sdk.api;

/** One running pairing. */
public interface ITuyaActivator {
    void start();

    void stop();
}
