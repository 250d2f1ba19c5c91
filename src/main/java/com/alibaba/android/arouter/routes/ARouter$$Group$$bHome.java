/*
 * Fills the route table with the three bHome routes: a fragment at /bHome/homeMain and two
 * activities whose paths extend it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bhome.ui.BuyerHomeFragment;
import com.belromex.bhome.ui.FengMapActivity;
import com.belromex.bhome.ui.SpringSummerActivity;

import java.util.Map;

public class ARouter$$Group$$bHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bHome/homeMain", RouteMeta.build(RouteType.FRAGMENT, BuyerHomeFragment.class, "/bhome/homemain", "bhome", null, -1, Integer.MIN_VALUE));
    // These paths nest under /bHome/homeMain, but each one is still its own flat string key.
    // Nothing in the map links this entry to the fragment above.
    atlas.put("/bHome/homeMain/map", RouteMeta.build(RouteType.ACTIVITY, FengMapActivity.class, "/bhome/homemain/map", "bhome", null, -1, Integer.MIN_VALUE));
    atlas.put("/bHome/homeMain/springSummer", RouteMeta.build(RouteType.ACTIVITY, SpringSummerActivity.class, "/bhome/homemain/springsummer", "bhome", null, -1, Integer.MIN_VALUE));
  }
}
