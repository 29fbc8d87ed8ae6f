// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

/** The modules' current home (gid): the one the family service holds. */
public class AbsRelationService extends MicroService {
    public long getCurrentGid() {
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        return family == null ? 0 : family.getCurrentHomeId();
    }
}
