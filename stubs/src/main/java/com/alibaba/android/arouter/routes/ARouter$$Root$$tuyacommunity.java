// Stand-in for the route class that ARouter's processor generates in the smart-home community module (see
// TuYaCommunityProviderImpl): the module's route group by its name.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tuyacommunity implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("tuyacommunity", ARouter$$Group$$tuyacommunity.class);
    }
}
