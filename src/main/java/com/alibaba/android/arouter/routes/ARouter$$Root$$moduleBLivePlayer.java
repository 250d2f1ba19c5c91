/*
 * Registers two group names, bLive and live, each to its own group class. One module therefore
 * feeds two separate route groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBLivePlayer implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
      routes.put("bLive", ARouter$$Group$$bLive.class);
      routes.put("live", ARouter$$Group$$live.class);
  }
}
