/*
 * Adds two bVideoClip activity routes to the supplied route table; neither declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bvideoclip.ui.BVideoClipActivity;
import com.belromex.bvideoclip.ui.NewsVideoActivity;

import java.util.Map;

public class ARouter$$Group$$bVideoClip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bVideoClip/videoClip", RouteMeta.build(RouteType.ACTIVITY, BVideoClipActivity.class, "/bvideoclip/videoclip", "bvideoclip", null, -1, Integer.MIN_VALUE));
    // Key casing is taken as written: videolist is all lowercase while videoClip above is camel
    // case. Callers must match each key exactly.
    atlas.put("/bVideoClip/videolist", RouteMeta.build(RouteType.ACTIVITY, NewsVideoActivity.class, "/bvideoclip/videolist", "bvideoclip", null, -1, Integer.MIN_VALUE));
  }
}
