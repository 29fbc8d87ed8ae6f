// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.commonbiz.api.family;

/** Told whether the home page's toolbar now shows the family name (else the user's avatar). */
public interface OnFamilyUpdateToolBarObserver {
    void onUpdate(boolean showFamilyName);
}
