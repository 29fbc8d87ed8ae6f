// Stand-in for the route class that ARouter's processor generates in the smart-home community module (see
// TuYaCommunityProviderImpl): the paths of its group, here its service.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brirador.tuyacommunity.TuYaCommunityProviderImpl;

import java.util.Map;

public class ARouter$$Group$$tuyacommunity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/tuyacommunity/provider", RouteMeta.build(RouteType.PROVIDER, TuYaCommunityProviderImpl.class,
                "/tuyacommunity/provider", "tuyacommunity", null, -1, Integer.MIN_VALUE));
    }
}
