/*
 * Registers the lone bTheme route, an activity at /bTheme/productTheme, into the route table. Its
 * RouteMeta stores the lowercased path, group btheme and no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.btheme.ui.BThemeMainActivity;

import java.util.Map;

public class ARouter$$Group$$bTheme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bTheme/productTheme", RouteMeta.build(RouteType.ACTIVITY, BThemeMainActivity.class, "/btheme/producttheme", "btheme", null, -1, Integer.MIN_VALUE));
  }
}
