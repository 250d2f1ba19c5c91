/*
 * Registers nine bProfile routes into the caller's route table: eight activities and one fragment.
 * The order-related keys share the /bProfile/order/ prefix. Two of those order routes declare
 * typed parameters, and every other route passes null for its parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belromex.bprofile.ui.BuyHistoryOrderActivity;
import com.belromex.bprofile.ui.BuyerBrowseHistoryActivity;
import com.belromex.bprofile.ui.BuyerProductOrStoreActivity;
import com.belromex.bprofile.ui.BuyerProfileFragment;
import com.belromex.bprofile.ui.NewBuyHistoryOrderActivity;
import com.belromex.bprofile.ui.OrderDetailActivity;
import com.belromex.bprofile.ui.OrderDetailPayActivity;
import com.belromex.bprofile.ui.order.SaleApplyActivity;
import com.belromex.bprofile.ui.order.ShipActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bProfile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bProfile/buyerBrowseHistory", RouteMeta.build(RouteType.ACTIVITY, BuyerBrowseHistoryActivity.class, "/bprofile/buyerbrowsehistory", "bprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/bProfile/collectedProductOrStore", RouteMeta.build(RouteType.ACTIVITY, BuyerProductOrStoreActivity.class, "/bprofile/collectedproductorstore", "bprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/bProfile/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/bprofile/order/detail", "bprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/bProfile/order/detailpay", RouteMeta.build(RouteType.ACTIVITY, OrderDetailPayActivity.class, "/bprofile/order/detailpay", "bprofile", null, -1, Integer.MIN_VALUE));
    // The history route declares five parameters. category_type and orderType map to type code 3,
    // while otherId, userId and shopId map to 8, and these codes are passed to RouteMeta as given.
    atlas.put("/bProfile/order/history", RouteMeta.build(RouteType.ACTIVITY, BuyHistoryOrderActivity.class, "/bprofile/order/history", "bprofile", new HashMap<String, Integer>() {{put("category_type", 3); put("orderType", 3); put("otherId", 8); put("userId", 8); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    // historyLive repeats the same five-entry map for a different activity. A parameter added to
    // one of these two routes is not picked up by the other unless it is added there too.
    atlas.put("/bProfile/order/historyLive", RouteMeta.build(RouteType.ACTIVITY, NewBuyHistoryOrderActivity.class, "/bprofile/order/historylive", "bprofile", new HashMap<String, Integer>() {{put("category_type", 3); put("orderType", 3); put("otherId", 8); put("userId", 8); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/bProfile/order/saleApply", RouteMeta.build(RouteType.ACTIVITY, SaleApplyActivity.class, "/bprofile/order/saleapply", "bprofile", null, -1, Integer.MIN_VALUE));
    atlas.put("/bProfile/order/ship", RouteMeta.build(RouteType.ACTIVITY, ShipActivity.class, "/bprofile/order/ship", "bprofile", null, -1, Integer.MIN_VALUE));
    // This is the only fragment in the group. The order of the put calls has no effect on lookups,
    // since every key here is distinct.
    atlas.put("/bProfile/profileMain", RouteMeta.build(RouteType.FRAGMENT, BuyerProfileFragment.class, "/bprofile/profilemain", "bprofile", null, -1, Integer.MIN_VALUE));
  }
}
