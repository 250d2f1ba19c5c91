/*
 * Adds the two bFindStore routes, a fragment and an activity, to the route table supplied by the
 * caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bfindstore.ui.BFindStoreFragment;
import com.belromex.bfindstore.ui.BFindStoreMainActivity;

import java.util.Map;

public class ARouter$$Group$$bFindStore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use the mixed-case key exactly as written here, while the stored path becomes
    // /bfindstore/findfragmentstore. Neither route in this group declares parameters.
    atlas.put("/bFindStore/findFragmentStore", RouteMeta.build(RouteType.FRAGMENT, BFindStoreFragment.class, "/bfindstore/findfragmentstore", "bfindstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/bFindStore/findStore", RouteMeta.build(RouteType.ACTIVITY, BFindStoreMainActivity.class, "/bfindstore/findstore", "bfindstore", null, -1, Integer.MIN_VALUE));
  }
}
