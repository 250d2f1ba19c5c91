/*
 * Stand-in for Baidu's AI cloud (an outside service, reached through the stand-in's https proxy): the OAuth
 * token and the address parser that the address editor asks for. The parser splits a pasted text into the
 * person, the 11-digit phone, the province, city and area named in the seed ("provinces", "areas"), and the
 * detail that follows them.
 */
package com.belromex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.rows;
import static com.belromex.stubserver.StubServer.str;

final class BaiduEndpoints {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String SEPARATORS = "[\\s,，;；:：]+";

    private BaiduEndpoints() {
    }

    static void register() {
        StubServer.register("oauth/2.0/token", BaiduEndpoints::token);
        StubServer.register("rpc/2.0/nlp/v1/address", BaiduEndpoints::address);
    }

    /** A token for the client-credentials grant of an application key pair. */
    static JsonElement token(Map<String, String> f) {
        if (!"client_credentials".equals(str(f, "grant_type"))) return error("unsupported_grant_type", "The authorization grant type is not supported");
        // Any non-empty client_id and client_secret get a token in this stub, unlike Baidu's
        // OAuth, which answers invalid_client for a key pair it did not issue.
        if (str(f, "client_id").isEmpty() || str(f, "client_secret").isEmpty()) return error("invalid_client", "unknown client id");
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "24." + Long.toHexString(System.nanoTime()) + "." + str(f, "client_id").hashCode());
        token.addProperty("expires_in", 2592000);
        token.addProperty("refresh_token", "25." + Long.toHexString(System.nanoTime()));
        token.addProperty("scope", "public nlp_wordemb brain_address");
        token.addProperty("session_key", Long.toHexString(System.nanoTime()));
        token.addProperty("session_secret", Long.toHexString(System.nanoTime() * 31));
        rows("baidu_tokens").add(token);
        return token;
    }

    /** Splits the JSON body's "text" for a token issued here. */
    static JsonElement address(Map<String, String> f) {
        if (find("baidu_tokens", "access_token", str(f, "access_token")) == null) {
            JsonObject r = new JsonObject();
            r.addProperty("error_code", 110);
            r.addProperty("error_msg", "Access token invalid or no longer valid");
            return r;
        }
        String text = JsonParser.parseString(new String(Base64.getDecoder().decode(str(f, "_body")), StandardCharsets.UTF_8))
                .getAsJsonObject().get("text").getAsString();
        Matcher phone = PHONE.matcher(text);
        String phoneNum = phone.find() ? phone.group() : "";
        String rest = phoneNum.isEmpty() ? text : text.replace(phoneNum, " ");

        // the area whose province, city and area names are found most often, the area's own name first
        JsonObject province = null, city = null, area = null;
        int best = 0, start = -1, end = -1;
        for (JsonElement p : rows("provinces")) {
            int[] pm = match(rest, p.getAsJsonObject().get("ProvinceName").getAsString());
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("Citys")) {
                int[] cm = match(rest, c.getAsJsonObject().get("CityName").getAsString());
                for (JsonElement a : rows("areas")) {
                    if (a.getAsJsonObject().get("city_id").getAsInt() != c.getAsJsonObject().get("CityID").getAsInt()) continue;
                    int[] am = match(rest, a.getAsJsonObject().get("AreaName").getAsString());
                    int score = (am == null ? 0 : 4) + (cm == null ? 0 : 2) + (pm == null ? 0 : 1);
                    if (score <= best) continue;
                    best = score;
                    province = p.getAsJsonObject();
                    city = c.getAsJsonObject();
                    area = a.getAsJsonObject();
                    start = Integer.MAX_VALUE;
                    end = -1;
                    for (int[] m : new int[][]{pm, cm, am}) {
                        if (m == null) continue;
                        start = Math.min(start, m[0]);
                        end = Math.max(end, m[1]);
                    }
                }
            }
        }
        String detail = "";
        String person = rest;
        if (best > 0) {
            Matcher tail = Pattern.compile(SEPARATORS).matcher(rest);
            int detailEnd = tail.find(end) ? tail.start() : rest.length();
            detail = rest.substring(end, detailEnd);
            person = rest.substring(0, start) + " " + rest.substring(detailEnd);
        }
        person = person.trim().replaceAll("^" + SEPARATORS + "|" + SEPARATORS + "$", "");
        person = person.isEmpty() ? "" : person.split(SEPARATORS)[0];

        JsonObject r = new JsonObject();
        r.addProperty("log_id", System.nanoTime());
        r.addProperty("text", text);
        r.addProperty("person", person);
        r.addProperty("phonenum", phoneNum);
        r.addProperty("province", province == null ? "" : province.get("ProvinceName").getAsString());
        r.addProperty("province_code", province == null ? "" : province.get("ProvinceID").getAsString());
        r.addProperty("city", city == null ? "" : city.get("CityName").getAsString());
        r.addProperty("city_code", city == null ? "" : city.get("CityID").getAsString());
        r.addProperty("county", area == null ? "" : area.get("AreaName").getAsString());
        r.addProperty("county_code", area == null ? "" : area.get("AreaID").getAsString());
        // town and town_code are always empty in this stub, while Baidu's address parser fills
        // them when the text names a town.
        r.addProperty("town", "");
        r.addProperty("town_code", "");
        r.addProperty("detail", detail);
        return r;
    }

    /** Where a place's name stands in the text, whole or without its last character (广东省 / 广东). */
    private static int[] match(String text, String name) {
        int at = text.indexOf(name);
        if (at >= 0) return new int[]{at, at + name.length()};
        String shortName = name.length() > 2 ? name.substring(0, name.length() - 1) : name;
        at = text.indexOf(shortName);
        return at < 0 ? null : new int[]{at, at + shortName.length()};
    }

    private static JsonObject error(String error, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        r.addProperty("error_description", description);
        return r;
    }
}
