/*
 * Stand-in for the app's backend server: the themes' and video clips' endpoints (themes, short video
 * clips, videos), computed from the seed collections themes, video_clips and videos
 * (stubs/server/themevideo.json) joined with products, shops and kinds; the clip tabs' business
 * categories (IProduct/GetBizCategory) are the order area's.
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

final class ThemeVideoEndpoints {

    static final String NO_SUBJECT = "专辑不存在";

    private ThemeVideoEndpoints() {
    }

    static void register() {
        StubServer.register("IMember/FindSubject", ThemeVideoEndpoints::findSubject);
        StubServer.register("IMember/SubjectInfo", ThemeVideoEndpoints::subjectInfo);
        StubServer.register("IMall/FindVideoClip", ThemeVideoEndpoints::findVideoClip);
        StubServer.register("IMall/FindVideo", ThemeVideoEndpoints::findVideo);
    }

    /** A page of the themes whose name holds keyword, each with its products (id, title, picture). */
    static JsonElement findSubject(Map<String, String> f) {
        member(f);
        String keyword = str(f, "keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(rows("themes"), t -> t.get("subject_name").getAsString().contains(keyword))) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = theme(t);
            JsonArray list = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("product_ids")) {
                JsonObject p = find("products", "product_id", id.getAsString());
                JsonObject q = new JsonObject();
                q.add("product_id", p.get("product_id"));
                q.add("product_title", p.get("product_title"));
                q.add("show_img", p.get("product_img"));
                q.add("subject_id", t.get("subject_id"));
                list.add(q);
            }
            o.add("product_list", list);
            out.add(o);
        }
        return page(out, f);
    }

    /** One theme (subject_id) with its description and its products with shop, labels and picture size. */
    static JsonElement subjectInfo(Map<String, String> f) {
        member(f);
        JsonObject t = find("themes", "subject_id", str(f, "subject_id").trim());
        if (t == null) throw new StubServer.Fail(NO_SUBJECT);
        JsonObject o = theme(t);
        o.add("subject_desc", t.get("subject_desc"));
        JsonArray list = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("product_ids")) {
            JsonObject p = find("products", "product_id", id.getAsString());
            JsonObject shop = find("shops", "shop_id", p.get("shop_id").getAsString());
            JsonObject kind = find("kinds", "kind_id", p.get("kind_id").getAsString());
            JsonObject q = new JsonObject();
            q.add("product_id", p.get("product_id"));
            q.add("product_title", p.get("product_title"));
            q.add("show_img", p.get("product_img"));
            q.add("img_width", t.get("img_width"));
            q.add("img_height", t.get("img_height"));
            q.add("main_label", p.get("main_label"));
            q.add("sub_label", kind.get("kind_name"));
            q.add("shop_id", shop.get("shop_id"));
            q.add("shop_name", shop.get("shop_name"));
            list.add(q);
        }
        o.add("product_list", list);
        return ok(o);
    }

    private static JsonObject theme(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"subject_id", "subject_name", "show_img", "show_url", "type_id"}) o.add(k, t.get(k));
        return o;
    }

    /**
     * A page of the video clips of a fixed tab (type_id: 0 关注, the clips of the shops the member follows;
     * 2 精选, 3 上新, one of the clip's type_ids) or of a category (class_id), each with its product and shop.
     */
    static JsonElement findVideoClip(Map<String, String> f) {
        JsonObject m = member(f);
        JsonArray clips = filterBy(rows("video_clips"), f, "class_id");
        if (!str(f, "type_id").trim().isEmpty()) {
            JsonPrimitive type = new JsonPrimitive(num(f, "type_id", -1));
            clips = filter(clips, c -> type.getAsInt() == 0
                    ? LiveEndpoints.follows(m, find("products", "product_id", c.get("product_id").getAsString()).get("shop_id").getAsString())
                    : c.getAsJsonArray("type_ids").contains(type));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : clips) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = find("products", "product_id", c.get("product_id").getAsString());
            JsonObject shop = find("shops", "shop_id", p.get("shop_id").getAsString());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"video_url", "video_img", "img_width", "img_height", "view_num"}) o.add(k, c.get(k));
            for (String k : new String[]{"product_id", "product_psn", "product_title", "product_img"}) o.add(k, p.get(k));
            o.addProperty("product_desc", p.has("product_desc") ? p.get("product_desc").getAsString() : "");
            o.add("shop_id", shop.get("shop_id"));
            o.add("shop_name", shop.get("shop_name"));
            o.add("head_img", shop.get("head_img"));
            o.add("shop_floor", shop.get("gate_no"));
            o.add("is_vip", shop.get("is_vip"));
            out.add(o);
        }
        return page(out, f);
    }

    /** A page of the videos of type_id. */
    static JsonElement findVideo(Map<String, String> f) {
        member(f);
        return page(filterBy(rows("videos"), f, "type_id"), f);
    }
}
