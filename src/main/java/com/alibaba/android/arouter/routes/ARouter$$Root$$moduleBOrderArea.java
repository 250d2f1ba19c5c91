/*
 * Maps the group name eOrderArea to its group class. That name differs from the module name, so
 * lookups go by eOrderArea.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleBOrderArea implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
      routes.put("eOrderArea", ARouter$$Group$$eOrderArea.class);
  }
}
