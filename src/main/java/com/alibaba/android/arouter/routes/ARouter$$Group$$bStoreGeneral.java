/*
 * Adds one activity route to the supplied map under the key /bStoreGeneral/commodityZone. It
 * records the lowercase path /bstoregeneral/commodityzone and group bstoregeneral, with no
 * parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.storegeneral.ui.BStoreGeneralActivity;

import java.util.Map;

public class ARouter$$Group$$bStoreGeneral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bStoreGeneral/commodityZone", RouteMeta.build(RouteType.ACTIVITY, BStoreGeneralActivity.class, "/bstoregeneral/commodityzone", "bstoregeneral", null, -1, Integer.MIN_VALUE));
  }
}
