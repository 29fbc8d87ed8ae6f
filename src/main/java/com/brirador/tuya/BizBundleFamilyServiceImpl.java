package com.brirador.tuya;

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

/**
 * The family service the smart-home modules ask for the current home. MainRequester shifts it to each
 * home whose detail it loads; the scene pages read the id back from here.
 */
public class BizBundleFamilyServiceImpl extends AbsBizBundleFamilyService {
    private long mHomeId;

    @Override
    public long getCurrentHomeId() {
        return mHomeId;
    }

    @Override
    public void shiftCurrentFamily(long familyId, String curName) {
        mHomeId = familyId;
    }
}
