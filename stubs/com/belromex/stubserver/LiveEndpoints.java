/*
 * Stand-in for the app's backend server: the endpoints of the live rooms, their goods, the cart and the
 * payment of an order (modulebliveplayer). Seed: stubs/server/live.json. The kinds (IProduct/GetBizCategory)
 * are the order area's; following a shop (IMember/SetAttent, rows "attents") is the profile's.
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.belromex.stubserver.StubServer.Fail;
import static com.belromex.stubserver.StubServer.db;
import static com.belromex.stubserver.StubServer.filter;
import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.member;
import static com.belromex.stubserver.StubServer.num;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.page;
import static com.belromex.stubserver.StubServer.product;
import static com.belromex.stubserver.StubServer.rows;
import static com.belromex.stubserver.StubServer.sorted;
import static com.belromex.stubserver.StubServer.str;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register() {
        StubServer.register("IHome/GetAdvert2", LiveEndpoints::getAdvert2);
        StubServer.register("IMall/FindLive", LiveEndpoints::findLive);
        StubServer.register("ishop/LiveInfo", LiveEndpoints::liveInfo);
        StubServer.register("imall/GetLinenum", f -> ok(new JsonPrimitive(live(f).getAsJsonArray("viewers").size())));
        StubServer.register("ishop/ExitLive", LiveEndpoints::exitLive);
        StubServer.register("ITrade/ProductDetail", LiveEndpoints::productDetail);
        StubServer.register("ITrade/AddCart", LiveEndpoints::addCart);
        StubServer.register("ITrade/GetCart", LiveEndpoints::getCart);
        StubServer.register("ITrade/DelCart", LiveEndpoints::delCart);
        StubServer.register("ITrade/PayOrder", LiveEndpoints::payOrder);
    }

    /** The adverts of class_id (all without one). */
    static JsonElement getAdvert2(Map<String, String> f) {
        member(f);
        JsonArray ads = StubServer.filterBy(rows("live_adverts"), f, "class_id");
        return ok(ads, ads.size());
    }

    /**
     * Lives by type_id (0: of the shops the member follows, 2: chosen, 3: newest first) or else by class_id
     * (0 or none: all), with keyword in the title or the shop name; paged.
     */
    static JsonElement findLive(Map<String, String> f) {
        JsonObject m = member(f);
        JsonArray lives = rows("lives");
        String type = str(f, "type_id").trim();
        if (type.equals("0")) {
            lives = filter(lives, l -> follows(m, l.get("shop_id").getAsString()));
        } else if (type.equals("2")) {
            lives = filter(lives, l -> l.get("is_choice").getAsBoolean());
        } else if (type.equals("3")) {
            lives = sorted(lives, Comparator.comparing((JsonObject l) -> l.get("start_time").getAsString()).reversed());
        } else if (!type.isEmpty()) {
            lives = new JsonArray();
        } else if (num(f, "class_id", 0) != 0) {
            lives = StubServer.filterBy(lives, f, "class_id");
        }
        String keyword = str(f, "keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : lives) {
            JsonObject l = e.getAsJsonObject();
            JsonObject shop = shop(l.get("shop_id").getAsString());
            if (!keyword.isEmpty() && !l.get("live_title").getAsString().contains(keyword)
                    && !shop.get("shop_name").getAsString().contains(keyword)) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"live_id", "live_img", "live_state", "live_title", "start_time", "room_no",
                    "shop_id", "type_id", "show_time", "video_url", "video_list"}) {
                r.add(k, l.get(k));
            }
            r.add("head_img", shop.get("head_img"));
            r.addProperty("is_cert", shop.get("is_vip").getAsString());
            r.add("shop_name", shop.get("shop_name"));
            r.add("shop_floor", shop.get("gate_no"));
            r.addProperty("person_num", String.valueOf(l.getAsJsonArray("viewers").size()));
            JsonArray imgs = new JsonArray();
            for (JsonElement pid : l.getAsJsonArray("product_ids")) {
                JsonObject p = find("products", "product_id", pid.getAsString());
                JsonObject img = new JsonObject();
                img.addProperty("batch_num", String.valueOf(batch(pid.getAsString())));
                img.add("product_id", pid);
                img.add("shop_id", p.get("shop_id"));
                img.add("show_img", p.get("product_img"));
                imgs.add(img);
            }
            r.add("img_list", imgs);
            r.addProperty("product_num", String.valueOf(imgs.size()));
            out.add(r);
        }
        return page(out, f);
    }

    /** The live room as the member enters it; a member entering a live that is on joins its viewers. */
    static JsonElement liveInfo(Map<String, String> f) {
        JsonObject m = member(f);
        JsonObject l = live(f);
        JsonArray viewers = l.getAsJsonArray("viewers");
        int state = l.get("live_state").getAsInt();
        if ((state == 2 || state == 3) && !viewers.contains(m.get("user_id"))) viewers.add(m.get("user_id"));
        JsonObject shop = shop(l.get("shop_id").getAsString());
        JsonObject r = new JsonObject();
        r.add("liveId", l.get("live_id"));
        r.add("roomNo", l.get("room_no"));
        r.add("dragUrl", l.get("drag_url"));
        r.add("shopId", shop.get("shop_id"));
        r.add("shopName", shop.get("shop_name"));
        r.add("headImg", shop.get("head_img"));
        r.addProperty("fansNum", shop.get("fans").getAsInt()
                + filter(rows("attents"), a -> a.get("shop_id").getAsString().equals(shop.get("shop_id").getAsString())).size());
        r.addProperty("isAttent", follows(m, shop.get("shop_id").getAsString()));
        JsonArray users = new JsonArray();
        for (JsonElement id : viewers) {
            JsonObject v = find("members", "user_id", id.getAsString());
            JsonObject u = new JsonObject();
            u.add("userId", v.get("user_id"));
            u.add("nickName", v.get("nick_name"));
            u.add("headImg", v.get("head_img"));
            users.add(u);
        }
        r.add("userList", users);
        return ok(r);
    }

    /** The member leaves the live's viewers; the reply is the number left. */
    static JsonElement exitLive(Map<String, String> f) {
        JsonObject m = member(f);
        JsonArray viewers = live(f).getAsJsonArray("viewers");
        viewers.remove(m.get("user_id"));
        return ok(new JsonPrimitive(viewers.size()));
    }

    /** The product with its colours, each with its sizes and their stock, and its minimum batch. */
    static JsonElement productDetail(Map<String, String> f) {
        member(f);
        JsonObject p = product(str(f, "product_id"));
        String pid = p.get("product_id").getAsString();
        JsonObject r = new JsonObject();
        r.add("productId", p.get("product_id"));
        r.add("productTitle", p.get("product_title"));
        r.add("productImg", p.get("product_img"));
        r.addProperty("sellPrice", p.get("sell_price").getAsDouble());
        r.addProperty("batchNum", batch(pid));
        JsonArray models = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("colors")) {
            JsonObject color = c.getAsJsonObject();
            JsonArray sizes = new JsonArray();
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                JsonObject size = s.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("sizeId", size.get("size_id"));
                row.add("sizeName", size.get("size_name"));
                row.addProperty("skuNum", stock(pid, color.get("color_id").getAsInt(), size.get("size_id").getAsInt()));
                row.addProperty("count", 0);
                sizes.add(row);
            }
            JsonObject model = new JsonObject();
            model.add("colorId", color.get("color_id"));
            model.add("colorName", color.get("color_name"));
            model.add("sizeList", sizes);
            models.add(model);
        }
        r.add("modelList", models);
        return ok(r);
    }

    /** Sets the member's quantity of each colour/size of cart_info ([{colorId, sizeId, count}]) in the cart. */
    static JsonElement addCart(Map<String, String> f) {
        JsonObject m = member(f);
        JsonObject p = product(str(f, "product_id"));
        JsonArray info = cartInfo(f);
        if (info.size() == 0) throw new Fail("请选择商品");
        for (JsonElement e : info) {
            JsonObject sku = e.getAsJsonObject();
            int color = sku.get("colorId").getAsInt();
            int size = sku.get("sizeId").getAsInt();
            int count = sku.get("count").getAsInt();
            if (name(p, "colors", "color_id", color) == null || name(p, "sizes", "size_id", size) == null) throw new Fail("规格不存在");
            if (count < 1) throw new Fail("数量错误");
            JsonObject row = cartRow(m, p.get("product_id").getAsInt(), color, size);
            if (row == null) {
                row = new JsonObject();
                row.add("user_id", m.get("user_id"));
                row.add("product_id", p.get("product_id"));
                row.addProperty("color_id", color);
                row.addProperty("size_id", size);
                rows("carts").add(row);
            }
            row.addProperty("number", count);
        }
        return ok(new JsonPrimitive(info.size()));
    }

    /** The member's cart by shop, then product, then colour/size, with the totals. */
    static JsonElement getCart(Map<String, String> f) {
        JsonObject m = member(f);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        Map<String, JsonObject> pros = new LinkedHashMap<>();
        int totalNum = 0;
        double totalPrice = 0;
        for (JsonElement e : filter(rows("carts"), c -> c.get("user_id").equals(m.get("user_id")))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = product(c.get("product_id").getAsString());
            String pid = p.get("product_id").getAsString();
            String sid = p.get("shop_id").getAsString();
            JsonObject shop = shops.get(sid);
            if (shop == null) {
                shop = new JsonObject();
                shop.add("shop_id", p.get("shop_id"));
                shop.add("shop_name", shop(sid).get("shop_name"));
                shop.add("pro_list", new JsonArray());
                shops.put(sid, shop);
            }
            JsonObject pro = pros.get(pid);
            if (pro == null) {
                pro = new JsonObject();
                for (String k : new String[]{"product_id", "product_img", "product_psn", "product_title", "sell_price"}) pro.add(k, p.get(k));
                pro.add("real_price", p.get("sell_price"));
                pro.addProperty("batch_num", batch(pid));
                pro.add("sku_list", new JsonArray());
                shop.getAsJsonArray("pro_list").add(pro);
                pros.put(pid, pro);
            }
            int color = c.get("color_id").getAsInt();
            int size = c.get("size_id").getAsInt();
            int number = c.get("number").getAsInt();
            JsonObject sku = new JsonObject();
            sku.addProperty("color_id", color);
            sku.addProperty("color_name", name(p, "colors", "color_id", color));
            sku.addProperty("size_id", size);
            sku.addProperty("size_name", name(p, "sizes", "size_id", size));
            sku.addProperty("number", number);
            sku.addProperty("price", p.get("sell_price").getAsDouble());
            sku.addProperty("kc_num", stock(pid, color, size));
            pro.getAsJsonArray("sku_list").add(sku);
            totalNum += number;
            totalPrice += number * p.get("sell_price").getAsDouble();
        }
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        r.add("shop_list", list);
        r.addProperty("total_num", totalNum);
        r.addProperty("total_price", String.format(Locale.ROOT, "%.2f", totalPrice));
        return ok(r);
    }

    /** Removes the colours/sizes of cart_info ([{productId, colorId, sizeId}]) from the member's cart. */
    static JsonElement delCart(Map<String, String> f) {
        JsonObject m = member(f);
        int removed = 0;
        for (JsonElement e : cartInfo(f)) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject row = cartRow(m, sku.get("productId").getAsInt(), sku.get("colorId").getAsInt(), sku.get("sizeId").getAsInt());
            if (row != null && rows("carts").remove(row)) removed++;
        }
        return ok(new JsonPrimitive(removed));
    }

    /**
     * The pay order of an unpaid live order of the member (sale_id): payway_id 1 the WeChat pay request as JSON,
     * 2 the Alipay order string. The order stays unpaid: payment completes only through the pay services.
     */
    static JsonElement payOrder(Map<String, String> f) {
        JsonObject order = ProfileEndpoints.mySale(f);
        int payState = order.get("pay_state").getAsInt();
        if (payState != 1) throw new Fail(payState == 3 ? "订单已取消" : payState == 10 ? "订单已失效" : "订单已支付");
        String saleId = order.get("sale_id").getAsString();
        long time = System.currentTimeMillis() / 1000;
        switch (str(f, "payway_id").trim()) {
            case "1": {
                JsonObject wx = db.getAsJsonObject("wx_pay");
                JsonObject req = new JsonObject();
                req.add("appid", wx.get("appid"));
                req.add("partnerid", wx.get("partnerid"));
                // A WeChat prepayid is normally issued by WeChat Pay's unified order service. Here
                // it is only "wx", the current Unix second and the sale id joined, so WeChat Pay
                // knows no such prepay order.
                req.addProperty("prepayid", "wx" + time + saleId);
                req.addProperty("package", "Sign=WXPay");
                req.addProperty("noncestr", Long.toHexString(time * 31 + order.hashCode()));
                req.addProperty("timestamp", String.valueOf(time));
                // The sign is the upper-case hex of the Java hash code of the request's JSON built
                // so far. It is not the signature WeChat Pay computes from the sorted parameters
                // and the merchant key, so the request does not pass WeChat's signature check.
                req.addProperty("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase(Locale.ROOT));
                return ok(new JsonPrimitive(req.toString()));
            }
            case "2": {
                String biz = "{\"out_trade_no\":\"" + saleId + "\",\"total_amount\":\"" + ProfileEndpoints.due(order)
                        + "\",\"subject\":\"订单" + saleId + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                String content = "app_id=" + db.getAsJsonObject("ali_pay").get("app_id").getAsString() + "&biz_content=" + biz
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + time + "&version=1.0";
                // The sign is the hex of the content string's Java hash code, not the
                // RSA-with-SHA256 signature that sign_type=RSA2 declares and Alipay verifies.
                return ok(new JsonPrimitive(content + "&sign=" + Integer.toHexString(content.hashCode())));
            }
            default:
                throw new Fail("不支持的支付方式");
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject live(Map<String, String> f) {
        JsonObject l = find("lives", "live_id", str(f, "live_id").trim());
        if (l == null) throw new Fail("直播不存在");
        return l;
    }

    private static JsonObject shop(String shopId) {
        JsonObject s = find("shops", "shop_id", shopId);
        if (s == null) throw new Fail("店铺不存在");
        return s;
    }

    static boolean follows(JsonObject m, String shopId) {
        return filter(rows("attents"), a -> a.get("user_id").equals(m.get("user_id"))
                && a.get("shop_id").getAsString().equals(shopId)).size() > 0;
    }

    private static int batch(String productId) {
        JsonObject g = find("live_goods", "product_id", productId);
        return g == null ? 1 : g.get("batch_num").getAsInt();
    }

    /** The stock of a colour/size (0 when the seed names none). */
    private static int stock(String productId, int color, int size) {
        JsonObject g = find("live_goods", "product_id", productId);
        if (g == null) return 0;
        for (JsonElement e : g.getAsJsonArray("stock")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("color_id").getAsInt() == color && s.get("size_id").getAsInt() == size) return s.get("num").getAsInt();
        }
        return 0;
    }

    /** The name of the product's colour or size of that id, or null. */
    private static String name(JsonObject p, String list, String key, int id) {
        for (JsonElement e : p.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsInt() == id) return o.get(key.replace("_id", "_name")).getAsString();
        }
        return null;
    }

    private static JsonObject cartRow(JsonObject m, int productId, int color, int size) {
        for (JsonElement e : rows("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").equals(m.get("user_id")) && c.get("product_id").getAsInt() == productId
                    && c.get("color_id").getAsInt() == color && c.get("size_id").getAsInt() == size) return c;
        }
        return null;
    }

    private static JsonArray cartInfo(Map<String, String> f) {
        try {
            return JsonParser.parseString(str(f, "cart_info")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("cart_info 格式错误");
        }
    }
}
