/*
 * Registers two routes under the live group, an activity and a fragment. Both come from the same
 * package as the bLive routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.modulebliveplayer.ui.LiveListActivity;
import com.belromex.modulebliveplayer.ui.LiveListSubFragment;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/liveList", RouteMeta.build(RouteType.ACTIVITY, LiveListActivity.class, "/live/livelist", "live", null, -1, Integer.MIN_VALUE));
    // The underscore stays in the lowercase path /live/livelist_fragment; only the letter case
    // changes from the key.
    atlas.put("/live/liveList_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveListSubFragment.class, "/live/livelist_fragment", "live", null, -1, Integer.MIN_VALUE));
  }
}
