/*
 * Registers four bLive routes into the supplied map, two activities and two fragments. All four
 * point at classes from the modulebliveplayer package and declare no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.modulebliveplayer.ui.CartFragment;
import com.belromex.modulebliveplayer.ui.GoodsAddFragment;
import com.belromex.modulebliveplayer.ui.GoodsPayActivity;
import com.belromex.modulebliveplayer.ui.LiveRoomAudienceActivity;

import java.util.Map;

public class ARouter$$Group$$bLive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any entry already held under the same key. If /bLive/audiencePlayer were also
    // registered elsewhere, whichever put runs later would win.
    atlas.put("/bLive/audiencePlayer", RouteMeta.build(RouteType.ACTIVITY, LiveRoomAudienceActivity.class, "/blive/audienceplayer", "blive", null, -1, Integer.MIN_VALUE));
    atlas.put("/bLive/cartList", RouteMeta.build(RouteType.FRAGMENT, CartFragment.class, "/blive/cartlist", "blive", null, -1, Integer.MIN_VALUE));
    atlas.put("/bLive/goodsList", RouteMeta.build(RouteType.FRAGMENT, GoodsAddFragment.class, "/blive/goodslist", "blive", null, -1, Integer.MIN_VALUE));
    atlas.put("/bLive/pay", RouteMeta.build(RouteType.ACTIVITY, GoodsPayActivity.class, "/blive/pay", "blive", null, -1, Integer.MIN_VALUE));
  }
}
