/*
 * Adds the eOrderArea group's single activity route to the route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.eorderarea.ui.OrderAreaActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$eOrderArea implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route declares one parameter, typeId, with type code 8. That is the same code typeId
    // gets on /bFindProduct/selectProductAttr.
    atlas.put("/eOrderArea/orderArea", RouteMeta.build(RouteType.ACTIVITY, OrderAreaActivity.class, "/eorderarea/orderarea", "eorderarea", new HashMap<String, Integer>() {{put("typeId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
