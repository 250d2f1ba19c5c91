/*
 * Registers one activity route, /bVipStore/vipStore, into the caller's map, storing path
 * /bvipstore/vipstore and group bvipstore. It passes the same trailing values -1 and
 * Integer.MIN_VALUE used by every route in these tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bvipstore.ui.BVipStoreActivity;

import java.util.Map;

public class ARouter$$Group$$bVipStore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bVipStore/vipStore", RouteMeta.build(RouteType.ACTIVITY, BVipStoreActivity.class, "/bvipstore/vipstore", "bvipstore", null, -1, Integer.MIN_VALUE));
  }
}
