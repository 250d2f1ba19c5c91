/*
 * Stand-in for the app's backend server: the endpoints of the shared library (com.belromex.res).
 */
package com.belromex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.belromex.stubserver.StubServer.find;
import static com.belromex.stubserver.StubServer.ok;
import static com.belromex.stubserver.StubServer.str;

final class CommonEndpoints {

    private CommonEndpoints() {
    }

    static void register() {
        StubServer.register("IBase/GetCategorys", CommonEndpoints::getCategorys);
    }

    /**
     * The markets of city cityid (seed "cities"), each with build_list and each building with floor_list
     * (ParentId = the owner's id); an unknown city has none.
     */
    static JsonElement getCategorys(Map<String, String> f) {
        JsonArray markets = new JsonArray();
        JsonObject city = find("cities", "city_id", str(f, "cityid").trim());
        if (city == null) return ok(markets, 0);
        for (JsonElement m : city.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            JsonArray builds = new JsonArray();
            for (JsonElement b : market.getAsJsonArray("builds")) {
                JsonObject build = b.getAsJsonObject();
                JsonArray floors = new JsonArray();
                for (JsonElement fl : build.getAsJsonArray("floors")) {
                    JsonObject floor = fl.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("floor_id", floor.get("floor_id"));
                    row.add("floor_name", floor.get("floor_name"));
                    row.add("ParentId", build.get("build_id"));
                    floors.add(row);
                }
                JsonObject row = new JsonObject();
                row.add("build_id", build.get("build_id"));
                row.add("build_name", build.get("build_name"));
                row.add("ParentId", market.get("market_id"));
                row.add("floor_list", floors);
                builds.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("market_id", market.get("market_id"));
            row.add("market_name", market.get("market_name"));
            row.add("build_list", builds);
            markets.add(row);
        }
        return ok(markets, markets.size());
    }
}
