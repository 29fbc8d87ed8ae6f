// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;

/** The family (home) service the modules ask for the current home; the app registers its own. */
public abstract class AbsBizBundleFamilyService extends MicroService {
    public abstract long getCurrentHomeId();

    public abstract void shiftCurrentFamily(long familyId, String curName);
}
