/*
 * Stand-in for the app's backend server: the endpoints of the profile module (com.belromex.bprofile): the
 * member, counters, adverts, uploads, payout accounts, addresses, collections, browse history, orders, live
 * orders, shipments and after-sale requests.
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.belromex.stubserver.StubServer.Fail;
import static com.belromex.stubserver.StubServer.filter;
import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.member;
import static com.belromex.stubserver.StubServer.num;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.page;
import static com.belromex.stubserver.StubServer.rows;
import static com.belromex.stubserver.StubServer.sorted;
import static com.belromex.stubserver.StubServer.str;

final class ProfileEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String NO_ADDRESS = "地址不存在";
    static final String NO_ORDER = "订单不存在";
    static final String NO_SHIP = "发货单不存在";
    static final String NO_SHOP = "档口不存在";
    static final String NO_FILE = "请选择图片";

    private ProfileEndpoints() {
    }

    static void register() {
        // profile tab, settings, edit, accounts, invite code, photo
        StubServer.register("IMember/GetMemberInfo", f -> ok(member(f)));
        StubServer.register("IMember/GetMyStat", ProfileEndpoints::getMyStat);
        StubServer.register("IHome/GetAdvert4", ProfileEndpoints::getAdvert4);
        StubServer.register("IProduct/GetMyProducts", ProfileEndpoints::getMyProducts);
        StubServer.register("IExpress/SetAutoPay", ProfileEndpoints::setAutoPay);
        StubServer.register("IMember/UpdateUser", ProfileEndpoints::updateUser);
        StubServer.register("IBase/SetPcHeadImg", f -> upload(f, "head_img"));
        StubServer.register("IBase/SetPcFaceImg", f -> upload(f, "face_img"));
        StubServer.register("IBase/UploadPcImg", f -> upload(f, null));
        StubServer.register("IWxBiz/GetAccount", ProfileEndpoints::getAccount);
        StubServer.register("IWxBiz/SetAlyAccount", f -> setAccount(f, 2, "aly"));
        StubServer.register("IWxBiz/SetWxAccount", f -> setAccount(f, 1, "wx"));
        StubServer.register("IMember/GetInvCode", ProfileEndpoints::getInvCode);
        // addresses
        StubServer.register("IMember/GetShipAddrss", ProfileEndpoints::getShipAddress);
        StubServer.register("IMember/SetDefault", ProfileEndpoints::setDefault);
        StubServer.register("IMember/DelShipAddress", ProfileEndpoints::delShipAddress);
        StubServer.register("IMember/AddShipAddress", f -> saveAddress(f, false));
        StubServer.register("IMember/EditShipAddress", f -> saveAddress(f, true));
        StubServer.register("IBase/GetCitys", f -> ok(rows("provinces")));
        StubServer.register("IBase/GetAreas", f -> ok(StubServer.filterBy(rows("areas"), f, "city_id")));
        // collections and history
        StubServer.register("IMall/MyCollect", ProfileEndpoints::myCollect);
        StubServer.register("IMall/FilterCollect", ProfileEndpoints::filterCollect);
        StubServer.register("IMall/BatchCancel", ProfileEndpoints::batchCancel);
        StubServer.register("IMall/MyAttentShop", ProfileEndpoints::myAttentShop);
        StubServer.register("IMall/TopShop", ProfileEndpoints::topShop);
        StubServer.register("IMember/SetAttent", ProfileEndpoints::setAttent);
        StubServer.register("IMall/CancelAttent", ProfileEndpoints::cancelAttent);
        StubServer.register("IMall/MyViewRecord", ProfileEndpoints::myViewRecord);
        StubServer.register("IMall/BatchDelView", ProfileEndpoints::batchDelView);
        StubServer.register("IMall/ClearView", ProfileEndpoints::clearView);
        // orders
        StubServer.register("IMember/UserOrder", ProfileEndpoints::userOrder);
        StubServer.register("itrade/salelist", ProfileEndpoints::saleList);
        StubServer.register("ITrade/lvSaleInfo", ProfileEndpoints::saleInfo);
        StubServer.register("ITrade/CancelOrder", ProfileEndpoints::cancelOrder);
        StubServer.register("ITrade/EditAddress", ProfileEndpoints::editOrderAddress);
        StubServer.register("ITrade/OrderInfo", ProfileEndpoints::orderInfo);
        StubServer.register("ICustomer/BRecGoods", ProfileEndpoints::recGoods);
        StubServer.register("ICustomer/OutGoods", ProfileEndpoints::outGoods);
        StubServer.register("ICustomer/NotOutGoods", ProfileEndpoints::notOutGoods);
        StubServer.register("ITrade/PromptOrder", ProfileEndpoints::promptOrder);
        StubServer.register("ICustomer/SelOutProduct", ProfileEndpoints::selOutProduct);
        StubServer.register("ICustomer/EditApply", ProfileEndpoints::editApply);
        StubServer.register("ICustomer/UserApply", ProfileEndpoints::userApply);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static int id(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int uid(Map<String, String> f) {
        return id(member(f), "user_id");
    }

    /** The member's rows of a collection. */
    private static JsonArray mine(String collection, Map<String, String> f) {
        final int user = uid(f);
        return filter(rows(collection), o -> id(o, "user_id") == user);
    }

    private static JsonObject shop(int shopId) {
        JsonObject s = find("shops", "shop_id", String.valueOf(shopId));
        if (s == null) throw new Fail(NO_SHOP);
        return s;
    }

    private static JsonObject product(int productId) {
        return StubServer.product(String.valueOf(productId));
    }

    private static String floor(JsonObject shop) {
        return text(shop, "gate_no");
    }

    /** The ids of a JSON list field such as [{"product_id":1}], as the app sends product_ids, shop_ids, view_ids. */
    private static List<Integer> ids(Map<String, String> f, String field, String key) {
        List<Integer> out = new ArrayList<Integer>();
        String v = str(f, field).trim();
        if (v.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.getAsJsonObject().get(key).getAsInt());
        return out;
    }

    private static void removeWhere(JsonArray rows, java.util.function.Predicate<JsonObject> test) {
        for (int i = rows.size() - 1; i >= 0; i--) if (test.test(rows.get(i).getAsJsonObject())) rows.remove(i);
    }

    private static int nextId(String collection, String key, int first) {
        int max = first - 1;
        for (JsonElement e : rows(collection)) max = Math.max(max, id(e.getAsJsonObject(), key));
        return max + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- profile tab, settings, edit --------------------------------------------------------

    /** Counters: 1 collected products, 2 followed shops, 3 followed VIP shops, 4 browse records, 5 unused coupons. */
    static JsonElement getMyStat(Map<String, String> f) {
        String[] names = {"商品收藏", "档口收藏", "会员仓", "浏览记录", "优惠券"};
        int vip = filter(mine("attents", f), a -> id(shop(id(a, "shop_id")), "is_vip") == 1).size();
        int[] counts = {mine("collects", f).size(), mine("attents", f).size(), vip, mine("views", f).size(),
                filter(mine("coupons", f), c -> id(c, "is_used") == 0).size()};
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("item_id", i + 1);
            o.addProperty("item_name", names[i]);
            o.addProperty("item_num", counts[i]);
            out.add(o);
        }
        return ok(out, out.size());
    }

    /** The profile adverts for the member's user_type. */
    static JsonElement getAdvert4(Map<String, String> f) {
        final int type = id(member(f), "user_type");
        JsonArray out = filter(rows("profile_adverts"), a -> id(a, "user_type") == type);
        return ok(out, out.size());
    }

    /** Recommended products (newest first) with their shop's name, paged. */
    static JsonElement getMyProducts(Map<String, String> f) {
        member(f);
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(rows("products"), Comparator.comparing((JsonObject o) -> text(o, "add_time")).reversed())) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("shop_name", text(shop(id(p, "shop_id")), "shop_name"));
            out.add(p);
        }
        return page(out, f);
    }

        /** Switches the member's auto-pay of freight. */
    static JsonElement setAutoPay(Map<String, String> f) {
        JsonObject m = member(f);
        m.addProperty("is_autopay", !m.get("is_autopay").getAsBoolean());
        return ok(new JsonPrimitive(m.get("is_autopay").getAsBoolean() ? 1 : 0));
    }

    static JsonElement updateUser(Map<String, String> f) {
        JsonObject m = member(f);
        if (str(f, "nickname").trim().isEmpty()) throw new Fail("昵称不能为空");
        m.addProperty("nick_name", str(f, "nickname"));
        m.addProperty("birthday", str(f, "birthday"));
        m.addProperty("user_sex", num(f, "sex", 0));
        return ok(new JsonPrimitive("修改成功"));
    }

    /**
     * An uploaded image (the raw body): stored with a new img_id and URL. SetPcHeadImg and SetPcFaceImg put the
     * URL on the member (face_img also sets real_name) and answer it; UploadPcImg/{userid} answers {img_id, url}.
     */
    static JsonElement upload(Map<String, String> f, String memberField) {
        String userId = str(f, "userid").isEmpty() ? str(f, "_path") : str(f, "userid");
        JsonObject m = find("members", "user_id", userId.trim());
        if (m == null) throw new Fail(StubServer.NO_USER);
        if (str(f, "_body").isEmpty()) throw new Fail(NO_FILE);
        int imgId = nextId("uploads", "img_id", 701);
        String ext = str(f, "_body_type").replaceAll(".*/", "");
        JsonObject up = new JsonObject();
        up.addProperty("img_id", imgId);
        up.addProperty("user_id", id(m, "user_id"));
        up.addProperty("url", "http://127.0.0.1:18080/img/up" + imgId + "." + (ext.isEmpty() ? "png" : ext));
        up.addProperty("size", Base64.getDecoder().decode(str(f, "_body")).length);
        rows("uploads").add(up);
        if (memberField == null) return ok(up);
        m.add(memberField, up.get("url"));
        if (memberField.equals("face_img")) m.addProperty("real_name", str(f, "realname"));
        return ok(up.get("url"));
    }

    /** The payout account of type_id (1 WeChat, 2 Alipay); an unset one comes back empty. */
    static JsonElement getAccount(Map<String, String> f) {
        final int type = num(f, "type_id", 0);
        JsonArray mine = filter(mine("accounts", f), a -> id(a, "type_id") == type);
        if (mine.size() > 0) return ok(mine.get(0));
        JsonObject empty = new JsonObject();
        empty.addProperty("acc_img", "");
        empty.addProperty("acc_imgid", 0);
        empty.addProperty("acc_name", "");
        empty.addProperty("acc_no", "");
        empty.addProperty("user_id", uid(f));
        return ok(empty);
    }

    static JsonElement setAccount(Map<String, String> f, final int type, String prefix) {
        final int user = uid(f);
        String no = str(f, prefix + "_no").trim();
        String name = str(f, prefix + "_name").trim();
        JsonObject img = find("uploads", "img_id", str(f, prefix + "_imgid").trim());
        if (no.isEmpty() || name.isEmpty()) throw new Fail("请填写账号和姓名");
        if (img == null) throw new Fail("请上传收款码");
        removeWhere(rows("accounts"), a -> id(a, "user_id") == user && id(a, "type_id") == type);
        JsonObject acc = new JsonObject();
        acc.addProperty("user_id", user);
        acc.addProperty("type_id", type);
        acc.addProperty("acc_no", no);
        acc.addProperty("acc_name", name);
        acc.add("acc_imgid", img.get("img_id"));
        acc.add("acc_img", img.get("url"));
        rows("accounts").add(acc);
        return ok(new JsonPrimitive("设置成功"));
    }

    /** The member's invite code and how many members registered with it. */
    static JsonElement getInvCode(Map<String, String> f) {
        JsonArray mine = mine("invites", f);
        if (mine.size() == 0) throw new Fail("暂无邀请码");
        JsonObject inv = mine.get(0).getAsJsonObject().deepCopy();
        final String code = text(inv, "invite_code");
        inv.addProperty("invite_num", filter(rows("invited"), o -> text(o, "invite_code").equals(code)).size());
        return ok(inv);
    }

    // ---- addresses --------------------------------------------------------------------------

    private static JsonObject province(int id) {
        return find("provinces", "ProvinceID", String.valueOf(id));
    }

    /** An address row with the names of its province, city (district_*) and area (city_*). */
    private static JsonObject addressOut(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject p = province(id(a, "province_id"));
        String cityName = "";
        if (p != null) for (JsonElement c : p.getAsJsonArray("Citys"))
            if (id(c.getAsJsonObject(), "CityID") == id(a, "district_id")) cityName = text(c.getAsJsonObject(), "CityName");
        JsonObject area = find("areas", "AreaID", String.valueOf(id(a, "city_id")));
        o.addProperty("province_name", p == null ? "" : text(p, "ProvinceName"));
        o.addProperty("district_name", cityName);
        o.addProperty("city_name", area == null ? "" : text(area, "AreaName"));
        return o;
    }

    /** The member's addresses, the default first. */
    static JsonElement getShipAddress(Map<String, String> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(mine("addresses", f), Comparator.comparing((JsonObject o) -> -id(o, "is_default"))))
            out.add(addressOut(e.getAsJsonObject()));
        return ok(out, out.size());
    }

    private static JsonObject myAddress(Map<String, String> f) {
        final int aid = num(f, "address_id", 0);
        JsonArray a = filter(mine("addresses", f), o -> id(o, "address_id") == aid);
        if (a.size() == 0) throw new Fail(NO_ADDRESS);
        return a.get(0).getAsJsonObject();
    }

    static JsonElement setDefault(Map<String, String> f) {
        JsonObject a = myAddress(f);
        for (JsonElement e : mine("addresses", f)) e.getAsJsonObject().addProperty("is_default", 0);
        a.addProperty("is_default", 1);
        return ok(new JsonPrimitive("设置成功"));
    }

    static JsonElement delShipAddress(Map<String, String> f) {
        final JsonObject a = myAddress(f);
        removeWhere(rows("addresses"), o -> o == a);
        return ok(new JsonPrimitive("删除成功"));
    }

    /** Adds or edits an address: contact, an 11-digit phone, province / city / area ids that belong together, detail. */
    static JsonElement saveAddress(Map<String, String> f, boolean edit) {
        int user = uid(f);
        if (str(f, "contact").trim().isEmpty()) throw new Fail("请填写收货人");
        if (!str(f, "contact_tel").matches("\\d{11}")) throw new Fail("手机号格式不正确");
        JsonObject area = find("areas", "AreaID", str(f, "city_id"));
        JsonObject p = province(num(f, "province_id", 0));
        boolean cityInProvince = false;
        if (p != null) for (JsonElement c : p.getAsJsonArray("Citys")) cityInProvince |= id(c.getAsJsonObject(), "CityID") == num(f, "district_id", 0);
        if (area == null || !cityInProvince || id(area, "city_id") != num(f, "district_id", 0)) throw new Fail("请选择所在地区");
        if (str(f, "address").trim().isEmpty()) throw new Fail("请填写详细地址");
        JsonObject a;
        if (edit) {
            a = myAddress(f);
        } else {
            a = new JsonObject();
            a.addProperty("address_id", nextId("addresses", "address_id", 601));
            a.addProperty("user_id", user);
            a.addProperty("is_default", mine("addresses", f).size() == 0 ? 1 : 0);
            rows("addresses").add(a);
        }
        a.addProperty("contact", str(f, "contact").trim());
        a.addProperty("contact_tel", str(f, "contact_tel"));
        a.addProperty("province_id", num(f, "province_id", 0));
        a.addProperty("district_id", num(f, "district_id", 0));
        a.addProperty("city_id", num(f, "city_id", 0));
        a.addProperty("address", str(f, "address").trim());
        return ok(new JsonPrimitive("保存成功"));
    }

    // ---- collections ------------------------------------------------------------------------

    /** The product's values of a filter property: 1 kind, 2 colours. */
    private static List<Integer> propertyValues(JsonObject p, int property) {
        List<Integer> out = new ArrayList<Integer>();
        if (property == 1) out.add(id(p, "kind_id"));
        if (property == 2) for (JsonElement c : p.getAsJsonArray("colors")) out.add(id(c.getAsJsonObject(), "color_id"));
        return out;
    }

    /**
     * Collected products, newest collect first: state_id 1 on sale / 2 off sale, market_id of the shop, filter
     * (JSON list of {property_id, item_list:[{item_id}]}: each property must match one of its items); paged.
     */
    static JsonElement myCollect(Map<String, String> f) {
        final int state = num(f, "state_id", 0);
        final int market = num(f, "market_id", 0);
        String filterText = str(f, "filter").trim();
        final JsonArray filters = filterText.isEmpty() || filterText.equals("null") ? new JsonArray() : JsonParser.parseString(filterText).getAsJsonArray();
        JsonArray out = new JsonArray();
        JsonArray mine = mine("collects", f);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject c = mine.get(i).getAsJsonObject();
            JsonObject p = product(id(c, "product_id"));
            JsonObject s = shop(id(p, "shop_id"));
            if (state == 1 && id(c, "is_sell") != 1 || state == 2 && id(c, "is_sell") != 0) continue;
            if (market != 0 && id(s, "market_id") != market) continue;
            boolean match = true;
            for (JsonElement fe : filters) {
                JsonObject fi = fe.getAsJsonObject();
                List<Integer> values = propertyValues(p, id(fi, "property_id"));
                boolean any = false;
                for (JsonElement it : fi.getAsJsonArray("item_list")) any |= values.contains(id(it.getAsJsonObject(), "item_id"));
                match &= any;
            }
            if (!match) continue;
            JsonObject o = new JsonObject();
            o.addProperty("img_height", 400);
            o.addProperty("img_width", 300);
            o.add("is_sell", c.get("is_sell"));
            o.add("is_vip", s.get("is_vip"));
            o.add("product_id", p.get("product_id"));
            o.add("product_img", p.get("product_img"));
            o.add("product_title", p.get("product_title"));
            o.add("shop_id", p.get("shop_id"));
            out.add(o);
        }
        return page(out, f);
    }

    /** The filter properties of the member's collected products: kinds and colours that occur. */
    static JsonElement filterCollect(Map<String, String> f) {
        Map<Integer, String> kinds = new LinkedHashMap<Integer, String>();
        Map<Integer, String> colors = new LinkedHashMap<Integer, String>();
        for (JsonElement e : mine("collects", f)) {
            JsonObject p = product(id(e.getAsJsonObject(), "product_id"));
            JsonObject k = find("kinds", "kind_id", String.valueOf(id(p, "kind_id")));
            kinds.put(id(p, "kind_id"), k == null ? "" : text(k, "kind_name"));
            for (JsonElement c : p.getAsJsonArray("colors")) colors.put(id(c.getAsJsonObject(), "color_id"), text(c.getAsJsonObject(), "color_name"));
        }
        JsonArray out = new JsonArray();
        out.add(property(1, "分类", kinds));
        out.add(property(2, "颜色", colors));
        return ok(out, out.size());
    }

    private static JsonObject property(int id, String name, Map<Integer, String> items) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : items.entrySet()) {
            JsonObject it = new JsonObject();
            it.addProperty("item_id", e.getKey());
            it.addProperty("item_name", e.getValue());
            list.add(it);
        }
        o.add("item_list", list);
        o.addProperty("property_id", id);
        o.addProperty("property_name", name);
        return o;
    }

    static JsonElement batchCancel(Map<String, String> f) {
        final int user = uid(f);
        final List<Integer> products = ids(f, "product_ids", "product_id");
        if (products.isEmpty()) throw new Fail("请选择商品");
        removeWhere(rows("collects"), c -> id(c, "user_id") == user && products.contains(id(c, "product_id")));
        return ok(new JsonPrimitive("取消成功"));
    }

    /** Followed shops, pinned ones first (latest pin first), then newest follow first; paged. */
    static JsonElement myAttentShop(Map<String, String> f) {
        JsonArray mine = mine("attents", f);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (int i = mine.size() - 1; i >= 0; i--) list.add(mine.get(i).getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> -id(o, "is_top")));
        final String keyword = str(f, "keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject s = shop(id(a, "shop_id"));
            if (!text(s, "shop_name").contains(keyword)) continue;
            final int shopId = id(s, "shop_id");
            JsonObject o = new JsonObject();
            o.add("head_img", s.get("head_img"));
            o.add("is_cert", s.get("is_vip"));
            o.addProperty("onnew_num", filter(rows("products"), p -> id(p, "shop_id") == shopId && p.get("is_new").getAsBoolean()).size());
            o.addProperty("shop_floor", floor(s));
            o.addProperty("shop_id", shopId);
            o.add("shop_name", s.get("shop_name"));
            out.add(o);
        }
        return page(out, f);
    }

    private static JsonObject myAttent(Map<String, String> f) {
        final int shopId = num(f, "shop_id", 0);
        JsonArray a = filter(mine("attents", f), o -> id(o, "shop_id") == shopId);
        if (a.size() == 0) throw new Fail(NO_SHOP);
        return a.get(0).getAsJsonObject();
    }

    static JsonElement topShop(Map<String, String> f) {
        JsonObject a = myAttent(f);
        int top = 0;
        for (JsonElement e : mine("attents", f)) top = Math.max(top, id(e.getAsJsonObject(), "is_top"));
        a.addProperty("is_top", top + 1);
        return ok(new JsonPrimitive("置顶成功"));
    }

    /** is_attent 1 follows the shop, 0 unfollows it. */
    static JsonElement setAttent(Map<String, String> f) {
        final int user = uid(f);
        final int shopId = id(shop(num(f, "shop_id", 0)), "shop_id");
        removeWhere(rows("attents"), a -> id(a, "user_id") == user && id(a, "shop_id") == shopId);
        if (num(f, "is_attent", 0) == 1) {
            JsonObject a = new JsonObject();
            a.addProperty("user_id", user);
            a.addProperty("shop_id", shopId);
            a.addProperty("is_top", 0);
            rows("attents").add(a);
        }
        return ok(new JsonPrimitive("操作成功"));
    }

    static JsonElement cancelAttent(Map<String, String> f) {
        final int user = uid(f);
        final List<Integer> shops = ids(f, "shop_ids", "shop_id");
        if (shops.isEmpty()) throw new Fail("请选择档口");
        removeWhere(rows("attents"), a -> id(a, "user_id") == user && shops.contains(id(a, "shop_id")));
        return ok(new JsonPrimitive("取消成功"));
    }

    // ---- browse history ---------------------------------------------------------------------

    /** Browse records, newest day first, paged by record (pagesize), grouped by day. */
    static JsonElement myViewRecord(Map<String, String> f) {
        JsonArray records = sorted(mine("views", f), Comparator.comparing((JsonObject o) -> text(o, "view_day")).reversed()
                .thenComparing(o -> -id(o, "view_id")));
        JsonObject paged = StubServer.page(records, f).getAsJsonObject();
        Map<String, JsonObject> days = new LinkedHashMap<String, JsonObject>();
        for (JsonElement e : paged.getAsJsonArray("responseData")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject day = days.computeIfAbsent(text(v, "view_day"), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("view_day", d);
                o.add("view_list", new JsonArray());
                return o;
            });
            JsonObject p = product(id(v, "product_id"));
            JsonObject h = new JsonObject();
            h.addProperty("img_height", 400);
            h.addProperty("img_width", 300);
            h.addProperty("is_sell", id(p, "is_show"));
            h.add("is_vip", shop(id(p, "shop_id")).get("is_vip"));
            h.add("product_id", p.get("product_id"));
            h.add("product_img", p.get("product_img"));
            h.add("product_title", p.get("product_title"));
            h.add("shop_id", p.get("shop_id"));
            h.add("view_id", v.get("view_id"));
            day.getAsJsonArray("view_list").add(h);
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : days.values()) {
            d.addProperty("view_num", d.getAsJsonArray("view_list").size());
            out.add(d);
        }
        return ok(out, records.size());
    }

    static JsonElement batchDelView(Map<String, String> f) {
        final int user = uid(f);
        final List<Integer> views = ids(f, "view_ids", "view_id");
        if (views.isEmpty()) throw new Fail("请选择要删除的记录");
        removeWhere(rows("views"), v -> id(v, "user_id") == user && views.contains(id(v, "view_id")));
        return ok(new JsonPrimitive("删除成功"));
    }

    static JsonElement clearView(Map<String, String> f) {
        final int user = uid(f);
        removeWhere(rows("views"), v -> id(v, "user_id") == user);
        return ok(new JsonPrimitive("清空成功"));
    }

    // ---- orders -----------------------------------------------------------------------------

    /** The date part of start_date / end_date bounds (inclusive) of a yyyy-MM-dd... date. */
    private static boolean inRange(String date, Map<String, String> f) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        String start = str(f, "start_date").trim(), end = str(f, "end_date").trim();
        return (start.isEmpty() || d.compareTo(start) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0);
    }

    private static boolean shopMatches(JsonObject o, Map<String, String> f) {
        String shop = str(f, "shop_id").trim();
        return shop.isEmpty() || shop.equals("null") || shop.equals(String.valueOf(id(o, "shop_id")));
    }

    /** The order history's tabs: 0 全部订单, 1 未完成 (1 待确认, 2 待付款), 2 已结单 (4), 3 已作废 (9), 4 已失效 (10). */
    private static final int[][] ORDER_TABS = {{}, {1, 2}, {4}, {9}, {10}};
    /** The live orders' tabs: 0 全部, 1 待付款 (state 1), 2 待发货 (2), 3 部分发货 (5), 4 已发货 (6), 5 已完成 (8). */
    private static final int[][] SALE_TABS = {{}, {1}, {2}, {5}, {6}, {8}};

    /** Whether a row's state_id is one that the tab (the request's state_id; 0 all) lists; the tab is read once. */
    private static java.util.function.Predicate<JsonObject> inTab(int[][] tabs, Map<String, String> f) {
        final int tab = num(f, "state_id", 0);
        if (tab == 0) return row -> true;
        if (tab < 0 || tab >= tabs.length) return row -> false;
        return row -> java.util.Arrays.stream(tabs[tab]).anyMatch(state -> id(row, "state_id") == state);
    }

    /** The member's orders: state_id (the tab), shop_id, face_id (the other party), date range; newest first, paged; record_count = all matches. */
    static JsonElement userOrder(Map<String, String> f) {
        final int face = num(f, "face_id", 0);
        JsonObject m = member(f);
        java.util.function.Predicate<JsonObject> inTab = inTab(ORDER_TABS, f);
        JsonArray rows = filter(mine("orders", f), o -> inTab.test(o) && shopMatches(o, f)
                && (face == 0 || id(o, "face_id") == face) && inRange(text(o, "order_date"), f));
        rows = sorted(rows, Comparator.comparing((JsonObject o) -> text(o, "order_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject s = shop(id(o, "shop_id"));
            o.add("order_state", o.remove("state_id"));
            o.addProperty("shop_floor", floor(s));
            o.add("shop_headimg", s.get("head_img"));
            o.add("shop_name", s.get("shop_name"));
            o.addProperty("shop_id", String.valueOf(id(s, "shop_id")));
            o.add("user_headimg", m.get("head_img"));
            o.add("user_name", m.get("nick_name"));
            o.addProperty("user_id", String.valueOf(id(m, "user_id")));
            o.addProperty("record_count", rows.size());
            out.add(o);
        }
        return page(out, f);
    }

    private static JsonArray tradeOrdersOf(JsonObject sale) {
        final int saleId = id(sale, "sale_id");
        return filter(rows("trade_orders"), o -> id(o, "sale_id") == saleId);
    }

    /** Sum of sale_num (or of each model's count field) over pro_list and the money at sell_price. */
    private static double[] totals(JsonArray pros) {
        double num = 0, money = 0;
        for (JsonElement e : pros) {
            JsonObject pro = e.getAsJsonObject();
            double price = Double.parseDouble(text(product(id(pro, "product_id")), "sell_price"));
            for (JsonElement mm : pro.getAsJsonArray("model_list")) {
                num += id(mm.getAsJsonObject(), "sale_num");
                money += price * id(mm.getAsJsonObject(), "sale_num");
            }
        }
        return new double[]{num, money};
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** The goods of a trade order as the app reads them (Pro with its Model list and totals). */
    private static JsonArray pros(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("pro_list")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject p = product(id(src, "product_id"));
            JsonArray one = new JsonArray();
            one.add(src);
            double[] t = totals(one);
            JsonObject o = new JsonObject();
            o.addProperty("brand_name", "");
            o.addProperty("img_height", 400);
            o.addProperty("img_width", 300);
            o.addProperty("material_name", "");
            o.add("model_list", src.get("model_list"));
            o.add("order_id", order.get("order_id"));
            o.add("product_id", p.get("product_id"));
            o.add("product_img", p.get("product_img"));
            o.add("product_psn", p.get("product_psn"));
            o.add("product_title", p.get("product_title"));
            o.add("sell_price", p.get("sell_price"));
            o.addProperty("sku_num", String.valueOf(src.getAsJsonArray("model_list").size()));
            o.addProperty("total_price", money(t[1]));
            o.addProperty("total_num", String.valueOf((int) t[0]));
            out.add(o);
        }
        return out;
    }

    /** Live orders: state_id (the tab), shop_id (one of the sale's shops), date range; newest first, paged. */
    static JsonElement saleList(Map<String, String> f) {
        java.util.function.Predicate<JsonObject> inTab = inTab(SALE_TABS, f);
        JsonArray rows = filter(sales(f), s -> inTab.test(s) && inRange(text(s, "sale_date"), f)
                && filter(tradeOrdersOf(s), o -> shopMatches(o, f)).size() > 0);
        rows = sorted(rows, Comparator.comparing((JsonObject o) -> text(o, "sale_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject s = e.getAsJsonObject();
            JsonArray orders = tradeOrdersOf(s);
            JsonObject first = shop(id(orders.get(0).getAsJsonObject(), "shop_id"));
            JsonArray imgs = new JsonArray();
            double num = 0;
            for (JsonElement oe : orders) {
                JsonObject order = oe.getAsJsonObject();
                num += totals(order.getAsJsonArray("pro_list"))[0];
                for (JsonElement pe : order.getAsJsonArray("pro_list")) {
                    JsonObject img = new JsonObject();
                    img.add("order_id", order.get("order_id"));
                    img.add("product_id", pe.getAsJsonObject().get("product_id"));
                    img.add("show_img", product(id(pe.getAsJsonObject(), "product_id")).get("product_img"));
                    img.addProperty("type_id", 1);
                    imgs.add(img);
                }
            }
            JsonObject o = new JsonObject();
            o.add("act_money", s.get("act_money"));
            o.add("img_list", imgs);
            o.add("sale_date", s.get("sale_date"));
            o.add("sale_id", s.get("sale_id"));
            o.add("shop_headimg", first.get("head_img"));
            o.add("shop_name", first.get("shop_name"));
            o.add("state_id", s.get("state_id"));
            o.add("shop_id", first.get("shop_id"));
            o.add("state_name", s.get("state_name"));
            o.addProperty("total_money", due(s));
            o.addProperty("total_num", (int) num);
            o.addProperty("record_count", rows.size());
            out.add(o);
        }
        return page(out, f);
    }

    /** What the member pays for a live order: its goods at their prices less its discount (act_money). */
    static String due(JsonObject sale) {
        double total = 0;
        for (JsonElement oe : tradeOrdersOf(sale)) total += totals(oe.getAsJsonObject().getAsJsonArray("pro_list"))[1];
        return money(total - Double.parseDouble(text(sale, "act_money")));
    }

    /** The member's live orders; an unpaid one past its 30 minutes from sale_date turns 已失效 (10), with its shops' orders. */
    private static JsonArray sales(Map<String, String> f) {
        JsonArray sales = mine("sales", f);
        for (JsonElement e : sales) {
            JsonObject s = e.getAsJsonObject();
            if (id(s, "pay_state") == 1 && LocalDateTime.now().isAfter(expiry(s))) {
                s.addProperty("pay_state", 10);
                setState(s, 10);
            }
        }
        return sales;
    }

    /** The end of a live order's 30 minutes to pay, from its sale_date. */
    private static LocalDateTime expiry(JsonObject sale) {
        return LocalDateTime.parse(text(sale, "sale_date"), TIME).plusMinutes(30);
    }

    /** Sets a live order's state, and that of its shops' orders, which the detail reads. */
    private static void setState(JsonObject sale, int state) {
        sale.addProperty("state_id", state);
        sale.addProperty("state_name", STATES[state]);
        for (JsonElement o : tradeOrdersOf(sale)) o.getAsJsonObject().addProperty("state_id", state);
    }

    static JsonObject mySale(Map<String, String> f) {
        final int saleId = num(f, "sale_id", 0);
        JsonArray s = filter(sales(f), o -> id(o, "sale_id") == saleId);
        if (s.size() == 0) throw new Fail(NO_ORDER);
        return s.get(0).getAsJsonObject();
    }

    /** An unpaid (state 1, with the seconds left of the 30 minutes from its sale_date), cancelled (3) or expired (10) live order. */
    static JsonElement saleInfo(Map<String, String> f) {
        JsonObject s = mySale(f);
        JsonArray shops = new JsonArray();
        double num = 0;
        for (JsonElement oe : tradeOrdersOf(s)) {
            JsonObject order = oe.getAsJsonObject();
            JsonObject sh = shop(id(order, "shop_id"));
            double[] t = totals(order.getAsJsonArray("pro_list"));
            num += t[0];
            JsonObject o = new JsonObject();
            o.add("order_id", order.get("order_id"));
            o.add("pro_list", pros(order));
            o.addProperty("shop_floor", floor(sh));
            o.add("shop_id", sh.get("shop_id"));
            o.add("shop_name", sh.get("shop_name"));
            o.addProperty("total_num", (int) t[0]);
            o.addProperty("total_price", money(t[1]));
            shops.add(o);
        }
        boolean unpaid = id(s, "pay_state") == 1;
        LocalDateTime expire = expiry(s);
        JsonObject o = new JsonObject();
        o.addProperty("expire_time", expire.format(TIME));
        o.add("remark", s.get("remark"));
        o.add("saddress", s.get("address"));
        o.add("sale_code", s.get("sale_code"));
        o.add("sale_id", s.get("sale_id"));
        o.add("shop_list", shops);
        o.add("state_name", s.get("state_name"));
        o.addProperty("total_num", (int) num);
        o.addProperty("total_price", due(s));
        o.add("act_money", s.get("act_money"));
        o.addProperty("seconds", unpaid ? Math.max(0, java.time.Duration.between(LocalDateTime.now(), expire).getSeconds()) : 0);
        o.add("state_id", s.get("state_id"));
        o.add("order_id", tradeOrdersOf(s).get(0).getAsJsonObject().get("order_id"));
        return ok(o);
    }

    /** Cancels an unpaid live order: it leaves the unpaid tab and its pay page shows it cancelled. */
    static JsonElement cancelOrder(Map<String, String> f) {
        JsonObject s = mySale(f);
        if (id(s, "pay_state") != 1) throw new Fail("订单不可取消");
        s.addProperty("pay_state", 3);
        setState(s, 3);
        return ok(new JsonPrimitive("取消成功"));
    }

    /** A trade order of the member by order_id (or the first of the live order with that sale_id). */
    private static JsonObject myTradeOrder(Map<String, String> f) {
        sales(f); // an expired live order's shop orders read so too
        final int user = uid(f);
        final int oid = num(f, "order_id", 0);
        JsonArray o = filter(rows("trade_orders"), t -> id(t, "user_id") == user && id(t, "order_id") == oid);
        if (o.size() == 0) o = filter(rows("trade_orders"), t -> id(t, "user_id") == user && id(t, "sale_id") == oid);
        if (o.size() == 0) throw new Fail(NO_ORDER);
        return o.get(0).getAsJsonObject();
    }

    static JsonElement editOrderAddress(Map<String, String> f) {
        JsonObject order = myTradeOrder(f);
        JsonObject a = addressOut(myAddress(f));
        JsonObject addr = new JsonObject();
        addr.addProperty("address", text(a, "province_name") + text(a, "district_name") + text(a, "city_name") + text(a, "address"));
        addr.add("contact", a.get("contact"));
        addr.add("contact_tel", a.get("contact_tel"));
        order.add("address", addr);
        JsonObject sale = find("sales", "sale_id", String.valueOf(id(order, "sale_id")));
        if (sale != null) sale.add("address", addr);
        return ok(new JsonPrimitive("修改成功"));
    }

    /** The app's names of the live orders' states (NewOrderAdapter, OrderDetailActivity). */
    private static final String[] STATES = {"", "待支付", "待发货", "已取消", "退款中", "部分发货", "已发货", "已签收", "已完成", "退款成功", "已失效", "等待卖家送货", "物流驿站已收货"};

    static JsonElement orderInfo(Map<String, String> f) {
        JsonObject order = myTradeOrder(f);
        JsonObject s = shop(id(order, "shop_id"));
        double[] t = totals(order.getAsJsonArray("pro_list"));
        final int oid = id(order, "order_id");
        JsonArray exp = new JsonArray();
        for (JsonElement e : filter(rows("ships"), sh -> id(sh, "order_id") == oid)) {
            JsonObject sh = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.add("ship_id", sh.get("ship_id"));
            x.add("will_id", sh.get("will_id"));
            x.add("ship_name", sh.get("ship_name"));
            x.add("exp_time", sh.get("exp_time"));
            x.add("exp_no", sh.get("exp_no"));
            x.add("is_rec", sh.get("is_rec"));
            exp.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("order_code", order.get("order_code"));
        o.add("order_id", order.get("order_id"));
        o.add("pro_list", pros(order));
        o.add("remark", order.get("remark"));
        o.add("saddress", order.get("address"));
        o.addProperty("shop_floor", floor(s));
        o.add("shop_id", s.get("shop_id"));
        o.add("shop_name", s.get("shop_name"));
        o.add("order_date", order.get("order_date"));
        o.add("state_id", order.get("state_id"));
        o.addProperty("state_name", STATES[id(order, "state_id")]);
        o.addProperty("total_num", (int) t[0]);
        o.add("payway_id", order.get("payway_id"));
        o.addProperty("total_price", money(t[1]));
        o.add("rec_time", order.get("rec_time"));
        o.add("is_pb", order.get("is_pb"));
        o.add("exp_list", exp);
        return ok(o);
    }

    private static JsonObject myShip(Map<String, String> f) {
        final int user = uid(f);
        final int will = num(f, "will_id", 0);
        JsonArray s = filter(rows("ships"), o -> id(o, "user_id") == user && id(o, "will_id") == will);
        if (s.size() == 0) throw new Fail(NO_SHIP);
        return s.get(0).getAsJsonObject();
    }

    /** Confirms receipt of a shipment; when every shipment of a fully shipped order is received, the order is 已完成, and so is its live order once all its orders are. */
    static JsonElement recGoods(Map<String, String> f) {
        JsonObject ship = myShip(f);
        if (ship.get("is_rec").getAsBoolean()) throw new Fail("已确认收货");
        ship.addProperty("is_rec", true);
        ship.addProperty("state_id", 2);
        final int oid = id(ship, "order_id");
        JsonObject order = find("trade_orders", "order_id", String.valueOf(oid));
        if (order != null && id(order, "state_id") == 6
                && filter(rows("ships"), s -> id(s, "order_id") == oid && !s.get("is_rec").getAsBoolean()).size() == 0) {
            order.addProperty("state_id", 8);
            JsonObject sale = find("sales", "sale_id", String.valueOf(id(order, "sale_id")));
            if (filter(tradeOrdersOf(sale), o -> id(o, "state_id") != 8).size() == 0) setState(sale, 8);
        }
        return ok(new JsonPrimitive("确认收货成功"));
    }

    /** The ordered count of a sku (color, size) of a product in an order. */
    private static int ordered(JsonObject order, int productId, int color, int size) {
        for (JsonElement e : order.getAsJsonArray("pro_list")) {
            if (id(e.getAsJsonObject(), "product_id") != productId) continue;
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("model_list")) {
                JsonObject mo = m.getAsJsonObject();
                if (id(mo, "color_id") == color && id(mo, "size_id") == size) return id(mo, "sale_num");
            }
        }
        return 0;
    }

    private static int shipped(int orderId, int productId, int color, int size) {
        int n = 0;
        for (JsonElement e : filter(rows("ships"), s -> id(s, "order_id") == orderId))
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("out_list")) {
                if (id(o.getAsJsonObject(), "product_id") != productId) continue;
                for (JsonElement m : o.getAsJsonObject().getAsJsonArray("models")) {
                    JsonObject mo = m.getAsJsonObject();
                    if (id(mo, "color_id") == color && id(mo, "size_id") == size) n += id(mo, "out_num");
                }
            }
        return n;
    }

    /** The goods (Out) of an order, each sku with count() of it; skus where count is 0 are left out. */
    private static JsonArray outs(JsonObject order, java.util.function.ToIntFunction<JsonObject> count, boolean shippedField) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("pro_list")) {
            JsonObject pro = e.getAsJsonObject();
            JsonObject p = product(id(pro, "product_id"));
            double price = Double.parseDouble(text(p, "sell_price"));
            JsonArray models = new JsonArray();
            int num = 0;
            for (JsonElement m : pro.getAsJsonArray("model_list")) {
                JsonObject mo = m.getAsJsonObject().deepCopy();
                mo.addProperty("product_id", id(pro, "product_id"));
                int n = count.applyAsInt(mo);
                if (n <= 0) continue;
                mo.addProperty(shippedField ? "out_num" : "toout_num", n);
                if (shippedField) mo.addProperty("toout_num", 0);
                else mo.addProperty("out_num", 0);
                mo.remove("product_id");
                mo.addProperty("sku_price", text(p, "sell_price"));
                models.add(mo);
                num += n;
            }
            if (num == 0) continue;
            JsonObject o = new JsonObject();
            o.add("model_list", models);
            o.add("product_id", p.get("product_id"));
            o.add("product_img", p.get("product_img"));
            o.add("product_psn", p.get("product_psn"));
            o.add("product_title", p.get("product_title"));
            o.add("sell_price", p.get("sell_price"));
            o.addProperty("total_num", num);
            o.addProperty("total_price", money(price * num));
            out.add(o);
        }
        return out;
    }

    /** The out count of a sku in one shipment. */
    private static int inShip(JsonObject ship, JsonObject sku) {
        for (JsonElement o : ship.getAsJsonArray("out_list")) {
            if (id(o.getAsJsonObject(), "product_id") != id(sku, "product_id")) continue;
            for (JsonElement m : o.getAsJsonObject().getAsJsonArray("models")) {
                JsonObject mo = m.getAsJsonObject();
                if (id(mo, "color_id") == id(sku, "color_id") && id(mo, "size_id") == id(sku, "size_id")) return id(mo, "out_num");
            }
        }
        return 0;
    }

    /** The order's shipments, newest first: goods with their counts, amount; state, after-sale state. */
    static JsonElement outGoods(Map<String, String> f) {
        final JsonObject order = myTradeOrder(f);
        final int oid = id(order, "order_id");
        JsonArray out = new JsonArray();
        double orderedNum = totals(order.getAsJsonArray("pro_list"))[0];
        for (JsonElement e : sorted(filter(rows("ships"), s -> id(s, "order_id") == oid), Comparator.comparing((JsonObject o) -> text(o, "out_date")).reversed())) {
            final JsonObject ship = e.getAsJsonObject();
            JsonArray goods = outs(order, sku -> inShip(ship, sku), true);
            int num = 0;
            double sum = 0;
            for (JsonElement g : goods) {
                num += id(g.getAsJsonObject(), "total_num");
                sum += Double.parseDouble(text(g.getAsJsonObject(), "total_price"));
            }
            JsonObject o = new JsonObject();
            o.add("out_date", ship.get("out_date"));
            o.addProperty("out_money", money(sum));
            o.add("out_list", goods);
            o.addProperty("out_num", num);
            o.add("state_id", ship.get("state_id"));
            o.addProperty("to_outnum", (int) orderedNum - num);
            o.addProperty("total_num", (int) orderedNum);
            o.add("will_id", ship.get("will_id"));
            o.add("apply_id", ship.get("apply_id"));
            o.add("sale_state", ship.get("sale_state"));
            o.add("ship_id", ship.get("ship_id"));
            o.add("is_again", ship.get("is_again"));
            o.add("exp_no", ship.get("exp_no"));
            out.add(o);
        }
        return ok(out, out.size());
    }

    /** What of the order is still to ship: ordered minus shipped per sku. */
    /** Reminds the shop of one of the member's orders that still waits for it (state 1); the reminder is kept. */
    static JsonElement promptOrder(Map<String, String> f) {
        final int orderId = num(f, "order_id", 0);
        JsonArray orders = filter(mine("orders", f), o -> id(o, "order_id") == orderId);
        if (orders.size() == 0) throw new Fail("订单不存在");
        if (id(orders.get(0).getAsJsonObject(), "state_id") != 1) throw new Fail("该订单无需提醒发货");
        JsonObject prompt = new JsonObject();
        prompt.addProperty("order_id", orderId);
        prompt.addProperty("prompt_date", now());
        rows("order_prompts").add(prompt);
        return ok(new JsonPrimitive("已提醒商家发货"));
    }

    static JsonElement notOutGoods(Map<String, String> f) {
        final JsonObject order = myTradeOrder(f);
        final int oid = id(order, "order_id");
        JsonArray goods = outs(order, sku -> ordered(order, id(sku, "product_id"), id(sku, "color_id"), id(sku, "size_id"))
                - shipped(oid, id(sku, "product_id"), id(sku, "color_id"), id(sku, "size_id")), false);
        int num = 0;
        double sum = 0;
        for (JsonElement g : goods) {
            num += id(g.getAsJsonObject(), "total_num");
            sum += Double.parseDouble(text(g.getAsJsonObject(), "total_price"));
        }
        int total = (int) totals(order.getAsJsonArray("pro_list"))[0];
        JsonObject o = new JsonObject();
        o.add("out_list", goods);
        o.addProperty("out_num", total - num);
        o.addProperty("toout_money", money(sum));
        o.addProperty("toout_num", num);
        o.addProperty("total_num", total);
        return ok(o);
    }

    /** The goods of one shipment (will_id of order_id) that an after-sale request may name. */
    static JsonElement selOutProduct(Map<String, String> f) {
        final JsonObject ship = myShip(f);
        if (id(ship, "order_id") != num(f, "order_id", 0)) throw new Fail(NO_SHIP);
        JsonObject order = find("trade_orders", "order_id", String.valueOf(id(ship, "order_id")));
        JsonArray out = outs(order, sku -> inShip(ship, sku), true);
        return ok(out, out.size());
    }

    /**
     * Creates (apply_id 0) an after-sale request on a shipment: goods_info is the JSON list of
     * {productId, colorId, sizeId, num}, each within what the shipment holds; or edits one, which keeps its
     * shipment and goods. proof_pics: the uploaded img ids.
     */
    static JsonElement editApply(Map<String, String> f) {
        final int user = uid(f);
        int applyId = num(f, "apply_id", 0);
        if (applyId != 0) {
            JsonObject apply = find("applies", "apply_id", String.valueOf(applyId));
            if (apply == null || id(apply, "user_id") != user) throw new Fail("售后申请不存在");
            return saveApply(f, apply, find("ships", "will_id", String.valueOf(id(apply, "will_id"))));
        }
        JsonObject ship = myShip(f);
        if (id(ship, "order_id") != num(f, "order_id", 0)) throw new Fail(NO_SHIP);
        JsonArray goods = str(f, "goods_info").trim().isEmpty() ? new JsonArray() : JsonParser.parseString(str(f, "goods_info")).getAsJsonArray();
        if (goods.size() == 0) throw new Fail("请选择需要售后的商品");
        for (JsonElement g : goods) {
            JsonObject sku = new JsonObject();
            sku.addProperty("product_id", id(g.getAsJsonObject(), "productId"));
            sku.addProperty("color_id", id(g.getAsJsonObject(), "colorId"));
            sku.addProperty("size_id", id(g.getAsJsonObject(), "sizeId"));
            int n = id(g.getAsJsonObject(), "num");
            if (n <= 0 || n > inShip(ship, sku)) throw new Fail("售后数量超出发货数量");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", nextId("applies", "apply_id", 9901));
        apply.addProperty("user_id", user);
        apply.add("order_id", ship.get("order_id"));
        apply.add("will_id", ship.get("will_id"));
        apply.addProperty("create_time", now());
        apply.add("goods_info", goods);
        JsonElement saved = saveApply(f, apply, ship);
        rows("applies").add(apply);
        return saved;
    }

    /** Saves the reason (content) and proof pictures of an after-sale request; it waits for the shop again. */
    private static JsonElement saveApply(Map<String, String> f, JsonObject apply, JsonObject ship) {
        for (String pic : str(f, "proof_pics").split(","))
            if (!pic.trim().isEmpty() && find("uploads", "img_id", pic.trim()) == null) throw new Fail(NO_FILE);
        apply.addProperty("content", str(f, "content"));
        apply.addProperty("proof_pics", str(f, "proof_pics"));
        apply.addProperty("state_id", 1);
        apply.addProperty("state_name", "待处理");
        ship.addProperty("sale_state", 1);
        ship.add("apply_id", apply.get("apply_id"));
        ship.addProperty("is_again", false);
        return ok(new JsonPrimitive(""));
    }

    /** The member's after-sale requests, newest first (state_id 0 all), with shop and goods; paged. */
    static JsonElement userApply(Map<String, String> f) {
        final int state = num(f, "state_id", 0);
        JsonArray rows = sorted(filter(mine("applies", f), a -> state == 0 || id(a, "state_id") == state),
                Comparator.comparing((JsonObject o) -> text(o, "create_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject a = e.getAsJsonObject();
            JsonObject order = find("trade_orders", "order_id", String.valueOf(id(a, "order_id")));
            JsonObject s = shop(id(order, "shop_id"));
            JsonArray goods = a.get("goods_info").isJsonArray() ? a.getAsJsonArray("goods_info") : JsonParser.parseString(text(a, "goods_info")).getAsJsonArray();
            JsonArray imgs = new JsonArray();
            int num = 0;
            double total = 0;
            for (JsonElement g : goods) {
                JsonObject p = product(id(g.getAsJsonObject(), "productId"));
                int n = id(g.getAsJsonObject(), "num");
                num += n;
                total += n * Double.parseDouble(text(p, "sell_price"));
                JsonObject img = new JsonObject();
                img.add("order_id", order.get("order_id"));
                img.add("product_id", p.get("product_id"));
                img.add("show_img", p.get("product_img"));
                imgs.add(img);
            }
            JsonObject o = new JsonObject();
            o.add("apply_id", a.get("apply_id"));
            o.add("create_time", a.get("create_time"));
            o.add("img_list", imgs);
            o.addProperty("shop_floor", floor(s));
            o.add("shop_headimg", s.get("head_img"));
            o.add("shop_id", s.get("shop_id"));
            o.add("shop_name", s.get("shop_name"));
            o.add("state_id", a.get("state_id"));
            o.add("state_name", a.get("state_name"));
            o.addProperty("total_num", num);
            o.addProperty("total_price", money(total));
            o.add("will_id", a.get("will_id"));
            out.add(o);
        }
        return page(out, f);
    }
}
