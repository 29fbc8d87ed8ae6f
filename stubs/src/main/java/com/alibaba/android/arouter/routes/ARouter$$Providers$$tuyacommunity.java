// Stand-in for the route class that ARouter's processor generates in the smart-home community module (see
// TuYaCommunityProviderImpl): the module's service by the interface it serves.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav;
import com.brirador.tuyacommunity.TuYaCommunityProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$tuyacommunity implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put(TuYaCommunityNav.ITuYaCommunityProvider.class.getName(), RouteMeta.build(RouteType.PROVIDER,
                TuYaCommunityProviderImpl.class, "/tuyacommunity/provider", "tuyacommunity", null, -1, Integer.MIN_VALUE));
    }
}
