/*
 * Adds one entry to a map supplied by the caller, tying the group name "bVipStore" to its group
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBVipStore implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Only the class object is stored, not an instance; a value already under this key is
        // replaced.
        routes.put("bVipStore", ARouter$$Group$$bVipStore.class);
    }
}
