package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's discount shop: the goods it keeps, listed by category and searched by name (api/goods),
 * each in the shape of a type-3 recommendation, and each goods item's detail pictures (api/goods/{id}).
 */
public class ShopArea implements Area {
    private final BackendServer server;
    final List<JsonObject> goods = new ArrayList<>();

    ShopArea(BackendServer server) {
        this.server = server;
    }

    /** Publishes goods in a category (0 to 2) with its outside shop link and detail pictures; returns its id. */
    public int publishGoods(String name, int category, String link, String... detailUrls) {
        synchronized (server) {
            JsonObject item = new JsonObject();
            int id = server.nextId();
            item.addProperty("type", 3);
            item.addProperty("content", id);
            item.addProperty("name", name);
            item.addProperty("contentName", name);
            item.addProperty("category", category);
            item.addProperty("link", link);
            JsonObject cover = new JsonObject();
            cover.addProperty("url", "cover/goods-" + id + ".png");
            item.add("coverShort", cover);
            JsonArray details = new JsonArray();
            for (String url : detailUrls) {
                JsonObject picture = new JsonObject();
                picture.addProperty("url", url);
                details.add(picture);
            }
            item.add("details", details);
            goods.add(item);
            return id;
        }
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (path.equals("api/goods")) {
            String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            JsonArray records = new JsonArray();
            for (JsonObject item : goods) {
                if (p.containsKey("category") && item.get("category").getAsInt() != Integer.parseInt(p.get("category"))) continue;
                if (!item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) continue;
                JsonObject row = item.deepCopy();
                row.remove("details");
                records.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return BackendServer.ok(out);
        }
        if (seg.length == 3 && path.startsWith("api/goods/")) {
            for (JsonObject item : goods) {
                if (item.get("content").getAsString().equals(seg[2])) {
                    JsonObject out = new JsonObject();
                    out.add("details", item.get("details"));
                    return BackendServer.ok(out);
                }
            }
            return BackendServer.fail(BackendServer.BAD_REQUEST, "no such goods");
        }
        return null;
    }
}
