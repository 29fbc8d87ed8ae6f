// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.homepage.mask;

/** Which of the home page's guide masks comes first. */
public enum Priority {
    ADD_DEVICE_OR_SCENE
}
