/*
 * Maps the group name bFindStore to its group class. Only the Class is stored, so its routes load
 * when it is instantiated.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBFindStore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
      routes.put("bFindStore", ARouter$$Group$$bFindStore.class);
  }
}
