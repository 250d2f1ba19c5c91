/*
 * Adds one entry to a map supplied by the caller, tying the group name "bStoreGeneral" to its
 * group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBStoreGeneral implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The group class is stored uninstantiated, and any earlier value for this key is
        // overwritten by put.
        routes.put("bStoreGeneral", ARouter$$Group$$bStoreGeneral.class);
    }
}
