/*
 * Stand-in for the app's backend server: the order area's endpoints (business categories, good
 * shops, the order book of shops), computed from the seed collections biz_categories and
 * book_shops (stubs/server/orderarea.json) joined with shops, products and cities.
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

import static com.belromex.stubserver.StubServer.filter;
import static com.belromex.stubserver.StubServer.filterBy;
import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.member;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.page;
import static com.belromex.stubserver.StubServer.rows;

final class OrderAreaEndpoints {

    private OrderAreaEndpoints() {
    }

    static void register() {
        StubServer.register("IProduct/GetBizCategory", OrderAreaEndpoints::getBizCategory);
        StubServer.register("IMember/GoodShop", OrderAreaEndpoints::goodShop);
        StubServer.register("IMember/FindBook", OrderAreaEndpoints::findBook);
    }

    /** All business categories. */
    static JsonElement getBizCategory(Map<String, String> f) {
        JsonArray all = rows("biz_categories");
        return ok(all, all.size());
    }

    /** The good shops (is_good 1) of the book for class_id ("" = all) and type_id, each with its shown products' images. */
    static JsonElement goodShop(Map<String, String> f) {
        member(f);
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(book(f), b -> b.get("is_good").getAsInt() == 1)) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = shop(b);
            o.addProperty("stat_num", b.get("stat_num").getAsInt());
            JsonArray imgs = new JsonArray();
            JsonArray products = filterBy(rows("products"), f1("shop_id", o.get("shop_id").getAsString()), "shop_id");
            for (JsonElement p : filter(products, p -> p.get("is_show").getAsInt() == 1)) {
                JsonObject img = new JsonObject();
                img.addProperty("show_img", p.getAsJsonObject().get("product_img").getAsString());
                img.addProperty("product_id", p.getAsJsonObject().get("product_id").getAsInt());
                imgs.add(img);
            }
            o.add("img_list", imgs);
            out.add(o);
        }
        return ok(out, out.size());
    }

    /** A page (currentpage, pagesize) of the book's shops for class_id ("" = all) and type_id, with their stock. */
    static JsonElement findBook(Map<String, String> f) {
        member(f);
        JsonArray out = new JsonArray();
        for (JsonElement e : book(f)) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = shop(b);
            o.addProperty("is_cert", b.get("is_cert").getAsInt());
            o.addProperty("stock_num", b.get("stock_num").getAsInt());
            out.add(o);
        }
        return page(out, f);
    }

    private static JsonArray book(Map<String, String> f) {
        return filterBy(filterBy(rows("book_shops"), f, "class_id"), f, "type_id");
    }

    private static Map<String, String> f1(String key, String value) {
        return Collections.singletonMap(key, value);
    }

    /** The shop of a book row: id, name, head image and "building gate" as its floor. */
    private static JsonObject shop(JsonObject b) {
        JsonObject s = find("shops", "shop_id", b.get("shop_id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", s.get("shop_id").getAsInt());
        o.addProperty("shop_name", s.get("shop_name").getAsString());
        o.addProperty("head_img", s.get("head_img").getAsString());
        o.addProperty("shop_floor", buildName(s.get("build_id").getAsInt()) + " " + s.get("gate_no").getAsString());
        return o;
    }

    private static String buildName(int buildId) {
        for (JsonElement c : rows("cities"))
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("markets"))
                for (JsonElement b : m.getAsJsonObject().getAsJsonArray("builds"))
                    if (b.getAsJsonObject().get("build_id").getAsInt() == buildId)
                        return b.getAsJsonObject().get("build_name").getAsString();
        return "";
    }
}
