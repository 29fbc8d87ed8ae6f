// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.interior.device;

/** Told of each MQTT message of one protocol. */
public interface IDeviceMqttProtocolListener<T> {
    void onResult(T message);
}
