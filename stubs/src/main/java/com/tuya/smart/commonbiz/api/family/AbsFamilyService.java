// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;

/** The family module's service: the home the user is in (this app registers none). */
public abstract class AbsFamilyService extends MicroService {
    public abstract long getCurrentHomeId();

    // scene tab: whether the toolbar shows the family name, and who is told when that changes
    public abstract boolean isToolbarShowFamilyName();

    public abstract void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);
}
