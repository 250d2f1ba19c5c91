/*
 * Adds the single bMain route: an activity keyed /bMain/buyerMain, stored with the lowercase path
 * /bmain/buyermain, group bmain and no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bmain.ui.BuyerMainActivity;

import java.util.Map;

public class ARouter$$Group$$bMain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bMain/buyerMain", RouteMeta.build(RouteType.ACTIVITY, BuyerMainActivity.class, "/bmain/buyermain", "bmain", null, -1, Integer.MIN_VALUE));
  }
}
