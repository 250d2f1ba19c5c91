/*
 * Stand-in for the app's backend server: the home module's endpoints (home page, pop-up advert, recommended
 * products, likes, shop service ids, spring/summer zone, market-map shop lookup, live-room lookup).
 */
package com.belromex.stubserver;

import static com.belromex.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.Map;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register() {
        StubServer.register("IHome/GetHomePart2", HomeEndpoints::homePart2);
        StubServer.register("IHome/GetPopup", HomeEndpoints::popup);
        StubServer.register("IShow/ProductList", HomeEndpoints::productList);
        StubServer.register("IShow/SetFond", HomeEndpoints::setFond);
        StubServer.register("IWxBiz/FindZone", HomeEndpoints::findZone);
        StubServer.register("IMember/getshopid", HomeEndpoints::shopIdByGate);
    }

    /**
     * The home page: part1 banners, part2 building tiles, part3 notices (newest first), part4 activity
     * pictures, part5 video-module adverts, part6 video module (the first live on air, then the videos), part7
     * recommended (VIP) shops, part8 the lives not yet ended (on air first).
     */
    static JsonElement homePart2(Map<String, String> f) {
        member(f);
        JsonObject home = new JsonObject();
        home.add("part1", adverts("banner"));
        home.add("part2", sorted(rows("home_buildings"), "sort", false));
        home.add("part3", sorted(rows("home_notices"), "create_date", true));
        home.add("part4", adverts("act"));
        home.add("part5", adverts("video"));
        JsonArray part6 = new JsonArray();
        JsonArray onAir = filter(rows("lives"), l -> l.get("live_state").getAsInt() == 2);
        if (onAir.size() > 0) part6.add(liveCard(onAir.get(0).getAsJsonObject()));
        part6.addAll(sorted(rows("home_videos"), "sort", false));
        home.add("part6", part6);
        JsonArray part7 = new JsonArray();
        for (JsonElement e : filter(rows("shops"), s -> s.get("is_vip").getAsInt() == 1)) part7.add(storeRow(e.getAsJsonObject()));
        home.add("part7", part7);
        JsonArray part8 = new JsonArray();
        JsonArray lives = StubServer.sorted(filter(rows("lives"), l -> l.get("live_state").getAsInt() != 4),
                Comparator.comparing((JsonObject l) -> l.get("live_state").getAsInt() != 2).thenComparing(l -> l.get("start_time").getAsString()));
        for (JsonElement e : lives) {
            JsonObject l = e.getAsJsonObject();
            JsonObject card = liveCard(l);
            JsonArray products = new JsonArray();
            for (JsonElement id : l.getAsJsonArray("product_ids")) {
                JsonObject p = find("products", "product_id", id.getAsString());
                if (p == null) continue;
                JsonObject row = new JsonObject();
                row.add("product_id", p.get("product_id"));
                row.add("product_img", p.get("product_img"));
                row.addProperty("img_width", 300);
                row.addProperty("img_height", 400);
                products.add(row);
            }
            card.add("product_list", products);
            card.addProperty("product_num", products.size());
            card.add("live_state", l.get("live_state"));
            card.addProperty("person_num", l.getAsJsonArray("viewers").size());
            part8.add(card);
        }
        home.add("part8", part8);
        return ok(home);
    }

    /** The pop-up advert (the first of place "popup"). */
    static JsonElement popup(Map<String, String> f) {
        member(f);
        JsonArray popups = adverts("popup");
        if (popups.size() == 0) throw new Fail("暂无弹窗广告");
        return ok(popups.get(0));
    }

    /**
     * type_id 0 (guess you like): the products the member has not rated yet, in product order; type_id 1
     * (recommended): every product, newest first. Paged; each row carries its shop's name.
     */
    static JsonElement productList(Map<String, String> f) {
        JsonObject m = member(f);
        String userId = m.get("user_id").getAsString();
        JsonArray products;
        if (num(f, "type_id", 0) == 1) {
            products = sorted(rows("products"), "add_time", true);
        } else {
            products = filter(rows("products"), p -> fond(userId, p.get("product_id").getAsString()) == null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : products) out.add(productRow(e.getAsJsonObject()));
        return page(out, f);
    }

    /** Rates a product for the member: type_id 0 dislike, 1 like (a second rating replaces the first). */
    static JsonElement setFond(Map<String, String> f) {
        JsonObject m = member(f);
        JsonObject p = product(str(f, "product_id"));
        String userId = m.get("user_id").getAsString();
        JsonObject row = fond(userId, p.get("product_id").getAsString());
        if (row == null) {
            row = new JsonObject();
            row.add("user_id", m.get("user_id"));
            row.add("product_id", p.get("product_id"));
            rows("fonds").add(row);
        }
        row.addProperty("type_id", num(f, "type_id", 0));
        return ok(new JsonPrimitive(num(f, "type_id", 0) == 1 ? "已喜欢" : "已不喜欢"));
    }

    /**
     * The spring/summer zone: part1 and part2 the shops of its two top rows, part3 the page (currentpage,
     * pagesize) of the products of those shops.
     */
    static JsonElement findZone(Map<String, String> f) {
        member(f);
        JsonObject zone = StubServer.db.getAsJsonObject("zone");
        JsonObject out = new JsonObject();
        JsonArray shopIds = new JsonArray();
        for (String part : new String[]{"part1", "part2"}) {
            JsonArray stores = new JsonArray();
            for (JsonElement id : zone.getAsJsonArray(part)) {
                JsonObject s = find("shops", "shop_id", id.getAsString());
                if (s == null) continue;
                stores.add(storeRow(s));
                shopIds.add(s.get("shop_id"));
            }
            out.add(part, stores);
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : filter(rows("products"), p -> shopIds.contains(p.get("shop_id")))) products.add(productRow(e.getAsJsonObject()));
        out.add("part3", page(products, f).getAsJsonObject().get("responseData"));
        return ok(out);
    }

    /** The shop at a gate number of a building. */
    static JsonElement shopIdByGate(Map<String, String> f) {
        member(f);
        String build = str(f, "build_id").trim();
        String gate = str(f, "gate_no").trim();
        JsonArray shops = filter(rows("shops"), s -> s.get("build_id").getAsString().equals(build) && s.get("gate_no").getAsString().equals(gate));
        if (shops.size() == 0) throw new Fail("该店铺暂未入驻");
        return ok(shops.get(0).getAsJsonObject().get("shop_id"));
    }

    // ---- rows ---------------------------------------------------------------------------------

    private static JsonArray adverts(String place) {
        return sorted(filter(rows("home_adverts"), a -> a.get("place").getAsString().equals(place)), "advert_id", false);
    }

    private static JsonObject fond(String userId, String productId) {
        for (JsonElement e : rows("fonds")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsString().equals(userId) && o.get("product_id").getAsString().equals(productId)) return o;
        }
        return null;
    }

    private static JsonObject liveCard(JsonObject l) {
        JsonObject card = new JsonObject();
        for (String k : new String[]{"live_id", "live_img", "room_no", "shop_id", "start_time"}) card.add(k, l.get(k));
        card.add("live_name", l.get("live_title"));
        card.addProperty("type_id", 0);
        return card;
    }

    private static JsonObject storeRow(JsonObject s) {
        JsonObject row = new JsonObject();
        row.add("shop_id", s.get("shop_id"));
        row.add("shop_name", s.get("shop_name"));
        row.add("head_img", s.get("head_img"));
        row.add("shop_img", s.get("head_img"));
        row.add("shop_floor", s.get("gate_no"));
        return row;
    }

    private static JsonObject productRow(JsonObject p) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"product_id", "shop_id", "product_title", "product_img", "main_label", "sell_price", "is_new", "is_show"}) row.add(k, p.get(k));
        JsonObject shop = find("shops", "shop_id", p.get("shop_id").getAsString());
        row.addProperty("shop_name", shop == null ? "" : shop.get("shop_name").getAsString());
        return row;
    }

    /** The rows ordered by a key (numbers as numbers, else as text), descending if asked. */
    private static JsonArray sorted(JsonArray rows, String key, boolean descending) {
        Comparator<JsonObject> order = (a, b) -> {
            JsonElement x = a.get(key), y = b.get(key);
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
            return x.getAsString().compareTo(y.getAsString());
        };
        return StubServer.sorted(rows, descending ? order.reversed() : order);
    }
}
