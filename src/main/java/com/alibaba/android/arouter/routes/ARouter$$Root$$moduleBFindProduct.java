/*
 * Maps the group name bFindProduct to its group class. Storing the Class rather than an instance
 * leaves that group's routes unloaded until something instantiates it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBFindProduct implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
      routes.put("bFindProduct", ARouter$$Group$$bFindProduct.class);
  }
}
