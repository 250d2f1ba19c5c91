/*
 * Registers the three routes of the bFindProduct group into the route table passed to loadInto:
 * one fragment and two activities. Each entry is keyed by its mixed-case path, for example
 * /bFindProduct/findProduct, while the RouteMeta stores the lowercase path
 * /bfindproduct/findproduct and the group bfindproduct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bfindproduct.ui.BSelectProductAttributesActivity;
import com.belromex.bfindproduct.ui.BuyerFindProductFragment;
import com.belromex.bfindproduct.ui.BuyerFindProductMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bFindProduct implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bFindProduct/findFragmentProduct", RouteMeta.build(RouteType.FRAGMENT, BuyerFindProductFragment.class, "/bfindproduct/findfragmentproduct", "bfindproduct", null, -1, Integer.MIN_VALUE));
    atlas.put("/bFindProduct/findProduct", RouteMeta.build(RouteType.ACTIVITY, BuyerFindProductMainActivity.class, "/bfindproduct/findproduct", "bfindproduct", null, -1, Integer.MIN_VALUE));
    // Only this route declares parameters. Both name and typeId map to type code 8, held in an
    // anonymous HashMap filled by its initializer block.
    atlas.put("/bFindProduct/selectProductAttr", RouteMeta.build(RouteType.ACTIVITY, BSelectProductAttributesActivity.class, "/bfindproduct/selectproductattr", "bfindproduct", new HashMap<String, Integer>() {{put("name", 8); put("typeId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
