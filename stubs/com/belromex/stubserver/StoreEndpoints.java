/*
 * Stand-in for the app's backend server: the endpoints of store search, the commodity zone and the VIP stores
 * (bfindstore, storegeneral, bvipstore).
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.belromex.stubserver.StubServer.filter;
import static com.belromex.stubserver.StubServer.filterBy;
import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.member;
import static com.belromex.stubserver.StubServer.num;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.page;
import static com.belromex.stubserver.StubServer.rows;
import static com.belromex.stubserver.StubServer.str;

final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register() {
        StubServer.register("IProduct/FindShop", StoreEndpoints::findShop);
        StubServer.register("IMall/VipShop", StoreEndpoints::vipShop);
        StubServer.register("ibase/GetRollKey", StoreEndpoints::getRollKey);
        StubServer.register("IProduct/GetLabels", StoreEndpoints::getLabels);
        StubServer.register("IHome/GetShopAdvert", StoreEndpoints::getShopAdvert);
    }

    /**
     * One page of the shops of market_id and of kind_id (0 or empty: all; a kind is a label's id or, for a
     * building's commodity zone, the building's id) whose name or label holds keyword.
     */
    static JsonElement findShop(Map<String, String> f) {
        member(f);
        int market = num(f, "market_id", 0);
        int kind = num(f, "kind_id", 0);
        String keyword = str(f, "keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (market != 0 && s.get("market_id").getAsInt() != market) continue;
            if (kind != 0 && kind != labelId(s) && kind != s.get("build_id").getAsInt()) continue;
            if (!s.get("shop_name").getAsString().contains(keyword) && !s.get("main_label").getAsString().contains(keyword)) continue;
            out.add(shopRow(s));
        }
        return page(out, f);
    }

    /** One page of the VIP shops whose name holds keyword. */
    static JsonElement vipShop(Map<String, String> f) {
        member(f);
        String keyword = str(f, "keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(rows("shops"), s -> s.get("is_vip").getAsInt() == 1 && s.get("shop_name").getAsString().contains(keyword))) {
            out.add(shopRow(e.getAsJsonObject()));
        }
        return page(out, f);
    }

    /** The rolling search words of type_id (1 shops, 2 products). */
    static JsonElement getRollKey(Map<String, String> f) {
        member(f);
        JsonArray keys = filterBy(rows("roll_keys"), f, "type_id");
        return ok(keys, keys.size());
    }

    /** Every shop label. */
    static JsonElement getLabels(Map<String, String> f) {
        return ok(rows("labels"), rows("labels").size());
    }

    /** The adverts of the commodity zone kind_id. */
    static JsonElement getShopAdvert(Map<String, String> f) {
        member(f);
        JsonArray adverts = filterBy(rows("shop_adverts"), f, "kind_id");
        return ok(adverts, adverts.size());
    }

    /** The id of the shop's label (main_label names it), 0 if none. */
    private static int labelId(JsonObject shop) {
        JsonObject label = find("labels", "label_name", shop.get("main_label").getAsString());
        return label == null ? 0 : label.get("label_id").getAsInt();
    }

    /**
     * A shop as the store lists show it: its building and floor, its kinds as its style, VIP shops as the
     * certified ones, up to three shown products and the number of new ones.
     */
    private static JsonObject shopRow(JsonObject s) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"shop_id", "shop_name", "head_img", "market_id", "build_id"}) r.add(k, s.get(k));
        for (JsonElement c : rows("cities")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("markets")) {
                for (JsonElement b : m.getAsJsonObject().getAsJsonArray("builds")) {
                    if (b.getAsJsonObject().get("build_id").getAsInt() != s.get("build_id").getAsInt()) continue;
                    r.add("shop_build", b.getAsJsonObject().get("build_name"));
                    for (JsonElement fl : b.getAsJsonObject().getAsJsonArray("floors")) {
                        if (fl.getAsJsonObject().get("floor_id").getAsInt() == s.get("floor_id").getAsInt()) {
                            r.addProperty("shop_floor", fl.getAsJsonObject().get("floor_name").getAsString() + " " + s.get("gate_no").getAsString());
                        }
                    }
                }
            }
        }
        StringBuilder style = new StringBuilder();
        for (JsonElement k : s.getAsJsonArray("kind_ids")) {
            JsonObject kind = find("kinds", "kind_id", k.getAsString());
            if (kind != null) style.append(style.length() == 0 ? "" : "/").append(kind.get("kind_name").getAsString());
        }
        r.addProperty("shop_style", style.toString());
        int cert = s.get("is_vip").getAsInt();
        r.addProperty("is_cert", cert);
        JsonArray icons = new JsonArray();
        icons.add(cert);
        r.add("icon_list", icons);
        JsonArray images = new JsonArray();
        int fresh = 0;
        for (JsonElement e : rows("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("shop_id").getAsInt() != s.get("shop_id").getAsInt() || p.get("is_show").getAsInt() != 1) continue;
            if (p.get("is_new").getAsBoolean()) fresh++;
            if (images.size() == 3) continue;
            JsonObject img = new JsonObject();
            img.add("product_id", p.get("product_id"));
            img.add("shop_id", p.get("shop_id"));
            img.add("show_img", p.get("product_img"));
            images.add(img);
        }
        r.add("img_list", images);
        r.addProperty("stat_num", fresh);
        r.addProperty("onnew_num", fresh);
        return r;
    }
}
