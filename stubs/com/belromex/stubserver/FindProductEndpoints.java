/*
 * Stand-in for the app's backend server: the endpoints of the product search (com.belromex.bfindproduct).
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.belromex.stubserver.StubServer.Fail;
import static com.belromex.stubserver.StubServer.filter;
import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.member;
import static com.belromex.stubserver.StubServer.num;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.page;
import static com.belromex.stubserver.StubServer.rows;
import static com.belromex.stubserver.StubServer.str;

final class FindProductEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private FindProductEndpoints() {
    }

    static void register() {
        StubServer.register("IProduct/FindProduct", FindProductEndpoints::findProduct);
        StubServer.register("IMall/GetKind", FindProductEndpoints::getKind);
        StubServer.register("IProduct/GeSearchtPtys", FindProductEndpoints::getSearchPtys);
        StubServer.register("IChat/ShopCusId", FindProductEndpoints::shopCusId);
    }

    /**
     * Products matching every filter given (0 or empty = any): market_id (the shop's market), kind_id (a label:
     * the product's main_label), new_id (added within the days of that "new_times" row, counted back from the
     * newest product), class_id (the product's kind), keyword (title or shop name), and comma lists
     * material_ids, style_ids ("product_ptys"), color_ids, size_ids (any one matches); paged.
     */
    static JsonElement findProduct(Map<String, String> f) {
        member(f);
        int market = num(f, "market_id", 0), label = num(f, "kind_id", 0), newId = num(f, "new_id", 0);
        String kind = str(f, "class_id").trim(), keyword = str(f, "keyword").trim();
        JsonObject labelRow = find("labels", "label_id", String.valueOf(label));
        if (label != 0 && labelRow == null) throw new Fail("类别不存在");
        String labelName = label == 0 ? null : labelRow.get("label_name").getAsString();
        LocalDateTime since = null;
        if (newId != 0) {
            JsonObject span = find("new_times", "property_id", String.valueOf(newId));
            if (span == null) throw new Fail("上新时间不存在");
            LocalDateTime newest = null;
            for (JsonElement e : rows("products")) {
                LocalDateTime t = LocalDateTime.parse(e.getAsJsonObject().get("add_time").getAsString(), TIME);
                if (newest == null || t.isAfter(newest)) newest = t;
            }
            since = newest.minusDays(span.get("days").getAsInt());
        }
        final LocalDateTime from = since;
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(rows("products"), p -> {
            JsonObject shop = find("shops", "shop_id", p.get("shop_id").getAsString());
            JsonObject ptys = find("product_ptys", "product_id", p.get("product_id").getAsString());
            return (market == 0 || shop.get("market_id").getAsInt() == market)
                    && (labelName == null || labelName.equals(p.get("main_label").getAsString()))
                    && (from == null || !LocalDateTime.parse(p.get("add_time").getAsString(), TIME).isBefore(from))
                    && (kind.isEmpty() || kind.equals("0") || kind.equals(p.get("kind_id").getAsString()))
                    && (keyword.isEmpty() || p.get("product_title").getAsString().contains(keyword)
                        || shop.get("shop_name").getAsString().contains(keyword))
                    && anyOf(str(f, "color_ids"), p.getAsJsonArray("colors"), "color_id")
                    && anyOf(str(f, "size_ids"), p.getAsJsonArray("sizes"), "size_id")
                    && anyOf(str(f, "material_ids"), ptys == null ? null : ptys.getAsJsonArray("material_ids"), null)
                    && anyOf(str(f, "style_ids"), ptys == null ? null : ptys.getAsJsonArray("style_ids"), null);
        })) {
            out.add(productRow(e.getAsJsonObject()));
        }
        return page(out, f);
    }

    /** True if ids (comma list) is empty or names one of the values (or the values' key) of the array. */
    private static boolean anyOf(String ids, JsonArray values, String key) {
        if (ids.trim().isEmpty()) return true;
        if (values == null) return false;
        for (String id : ids.split(",")) {
            for (JsonElement v : values) {
                JsonElement value = key == null ? v : v.getAsJsonObject().get(key);
                if (value.getAsString().equals(id.trim())) return true;
            }
        }
        return false;
    }

    /** A product as the search lists it, with its shop's name, head image and VIP flag. */
    private static JsonObject productRow(JsonObject p) {
        JsonObject shop = find("shops", "shop_id", p.get("shop_id").getAsString());
        int vip = shop.get("is_vip").getAsInt();
        int type = p.has("product_type") ? p.get("product_type").getAsInt() : 1;
        JsonObject r = new JsonObject();
        r.add("head_img", shop.get("head_img"));
        r.addProperty("img_width", p.has("img_width") ? p.get("img_width").getAsInt() : 300);
        r.addProperty("img_height", p.has("img_height") ? p.get("img_height").getAsInt() : 400);
        r.addProperty("is_vip", vip);
        r.add("is_show", p.get("is_show"));
        r.add("main_label", p.get("main_label"));
        r.add("product_id", p.get("product_id"));
        r.add("product_img", p.get("product_img"));
        r.add("product_psn", p.get("product_psn"));
        r.add("product_title", p.get("product_title"));
        r.add("shop_id", shop.get("shop_id"));
        r.add("shop_name", shop.get("shop_name"));
        r.addProperty("sub_label", p.get("is_new").getAsBoolean() ? "新品" : "");
        r.addProperty("product_type", type);
        r.addProperty("is_act", 0);
        r.addProperty("view_num", p.has("view_num") ? p.get("view_num").getAsInt() : 0);
        JsonArray icons = new JsonArray();
        if (vip == 1) icons.add(1);
        icons.add(type + 2);
        r.add("icon_list", icons);
        r.add("sell_price", p.get("sell_price"));
        return r;
    }

    /** The attribute tree of type_id ("kind_trees": 1 kinds, 2 styles, 3 occasions, 4 materials). */
    static JsonElement getKind(Map<String, String> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(rows("kind_trees"), t -> t.get("type_id").getAsString().equals(str(f, "type_id").trim()))) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.remove("type_id");
            out.add(r);
        }
        if (out.size() == 0) throw new Fail("属性类别不存在");
        return ok(out, out.size());
    }

    /** The filter groups: new times, kinds, materials, the colours and sizes the products have, styles. */
    static JsonElement getSearchPtys(Map<String, String> f) {
        member(f);
        Map<String, String> colors = new LinkedHashMap<String, String>(), sizes = new LinkedHashMap<String, String>();
        for (JsonElement e : rows("products")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("colors")) {
                colors.put(c.getAsJsonObject().get("color_id").getAsString(), c.getAsJsonObject().get("color_name").getAsString());
            }
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sizes")) {
                sizes.put(s.getAsJsonObject().get("size_id").getAsString(), s.getAsJsonObject().get("size_name").getAsString());
            }
        }
        JsonArray out = new JsonArray();
        out.add(group("上新时间", rows("new_times"), "property_id", "property_name"));
        out.add(group("品类", rows("kinds"), "kind_id", "kind_name"));
        out.add(group("面料", rows("materials"), "material_id", "material_name"));
        out.add(group("颜色", pairs(colors), "id", "name"));
        out.add(group("尺码", pairs(sizes), "id", "name"));
        out.add(group("风格", rows("styles"), "style_id", "style_name"));
        return ok(out, out.size());
    }

    private static JsonArray pairs(Map<String, String> m) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : m.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("id", Integer.parseInt(e.getKey()));
            r.addProperty("name", e.getValue());
            out.add(r);
        }
        return out;
    }

    private static JsonObject group(String name, JsonArray items, String id, String text) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject r = new JsonObject();
            r.add("property_id", e.getAsJsonObject().get(id));
            r.add("property_name", e.getAsJsonObject().get(text));
            list.add(r);
        }
        JsonObject g = new JsonObject();
        g.addProperty("type_name", name);
        g.add("property_list", list);
        return g;
    }

    /** The customer-service id of shop_id ("shop_services"). */
    static JsonElement shopCusId(Map<String, String> f) {
        member(f);
        if (find("shops", "shop_id", str(f, "shop_id").trim()) == null) throw new Fail("店铺不存在");
        JsonObject s = find("shop_services", "shop_id", str(f, "shop_id").trim());
        if (s == null) throw new Fail("该店铺暂无客服");
        return ok(new JsonPrimitive(s.get("cus_id").getAsString()));
    }
}
