// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.interior.api;

/** The SDK's home plugin; the scene widget holds it and calls none of its members. */
public interface ITuyaHomePlugin {
}
