package com.sellevan.fitness.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's campaigns (operator competitions): the campaigns it keeps, the campaign page (a small HTML
 * page computed from the campaign and the viewer's entry, calling the app's JS bridge), and the entries, rankings,
 * likes, the user's competitions and their medals, all computed from the sport records reported with the campaign's
 * activityId.
 */
public class CampaignArea implements Area {
    private final BackendServer server;
    /** id -> campaign */
    final Map<Integer, JsonObject> campaigns = new LinkedHashMap<>();
    /** "campaign id:user id" -> likes of that user's result */
    final Map<String, Integer> likes = new LinkedHashMap<>();

    CampaignArea(BackendServer server) {
        this.server = server;
    }

    /** Publishes a campaign for one height group (1 to 3); returns its id. */
    public int publishCampaign(String name, int groupType) {
        synchronized (server) {
            JsonObject act = new JsonObject();
            int id = server.nextId();
            act.addProperty("id", String.valueOf(id));
            act.addProperty("name", name);
            act.addProperty("groupType", groupType);
            act.addProperty("startTime", BackendServer.now());
            act.addProperty("status", 0);
            campaigns.put(id, act);
            return id;
        }
    }

    /** The address of a campaign's page, to publish as the link of a type-2 recommendation. */
    public String pageUrl(int id) {
        return server.url("campaign/" + id);
    }

    /** Records an entry as another user's session report (api/report with the activityId) would. */
    public void enter(String mobile, int id, int jumps, int seconds) {
        synchronized (server) {
            if (!server.accounts.containsKey(mobile)) server.login(mobile);
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(server.nextId()));
            record.addProperty("userId", String.valueOf(server.accounts.get(mobile).get("id").getAsInt()));
            record.addProperty("type", 1);
            record.addProperty("calorie", 0);
            record.addProperty("height", 0);
            record.addProperty("number", jumps);
            record.addProperty("duration", seconds);
            record.addProperty("startTime", System.currentTimeMillis());
            record.addProperty("activityId", String.valueOf(id));
            server.records.add(record);
        }
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (seg.length == 2 && seg[0].equals("campaign") && campaigns.containsKey(Integer.valueOf(seg[1]))) {
            String mobile = server.tokens.get(p.get("SSToken"));
            return page(campaigns.get(Integer.valueOf(seg[1])), mobile == null ? null : server.accounts.get(mobile));
        }
        if (!path.equals("api/medals") && !path.startsWith("api/activity")) return null;
        if (user == null) return BackendServer.notLoggedIn();
        if (path.equals("api/medals")) return BackendServer.ok(medals(user));
        if (path.equals("api/activity")) return BackendServer.ok(userCompetitions(user, p));
        JsonObject act = seg.length == 5 ? campaigns.get(Integer.valueOf(seg[2])) : null;
        if (act == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such campaign");
        if (seg[3].equals("rank") && seg[4].equals("list")) {
            int group = Integer.parseInt(p.getOrDefault("groupType", "1"));
            return BackendServer.ok(slice(group == act.get("groupType").getAsInt() ? ranking(act) : new ArrayList<>(), p));
        }
        if (seg[3].equals("rank") && seg[4].equals("like")) {
            String key = act.get("id").getAsString() + ":" + p.get("userId");
            likes.merge(key, 1, Integer::sum);
            JsonObject out = new JsonObject();
            out.addProperty("likes", likes.get(key));
            return BackendServer.ok(out);
        }
        return null;
    }

    /** Each entrant's best entry (most jumps, then the shorter time), ranked. */
    private List<JsonObject> ranking(JsonObject act) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject r : server.records) {
            if (!r.has("activityId") || !r.get("activityId").getAsString().equals(act.get("id").getAsString())) continue;
            JsonObject old = best.get(r.get("userId").getAsString());
            if (old == null || score(r) > score(old)) best.put(r.get("userId").getAsString(), r);
        }
        List<JsonObject> entries = new ArrayList<>(best.values());
        entries.sort((a, b) -> Long.compare(score(b), score(a)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : entries) {
            JsonObject row = new JsonObject();
            String userId = r.get("userId").getAsString();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("userId", userId);
            for (JsonObject u : server.accounts.values()) {
                if (String.valueOf(u.get("id").getAsInt()).equals(userId)) {
                    row.addProperty("nickName", u.get("nickName").getAsString());
                    if (u.has("avatarUrl")) row.addProperty("avatarUrl", u.get("avatarUrl").getAsString());
                }
            }
            row.addProperty("formatScore", r.get("number").getAsInt() + " jumps");
            row.addProperty("likes", likes.getOrDefault(act.get("id").getAsString() + ":" + userId, 0));
            row.addProperty("isContest", 1);
            rows.add(row);
        }
        return rows;
    }

    private static long score(JsonObject record) {
        return record.get("number").getAsLong() * 1_000_000L - record.get("duration").getAsLong();
    }

    /** The user's rank row in a campaign, or null without an entry. */
    private JsonObject rankOf(JsonObject act, JsonObject user) {
        for (JsonObject row : ranking(act)) {
            if (row.get("userId").getAsString().equals(String.valueOf(user.get("id").getAsInt()))) return row;
        }
        return null;
    }

    private JsonObject userCompetitions(JsonObject user, Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject act : campaigns.values()) {
            JsonObject row = rankOf(act, user);
            if (row == null) continue;
            JsonObject c = act.deepCopy();
            c.addProperty("activityLink", pageUrl(act.get("id").getAsInt()));
            c.addProperty("userContestStatus", "Rank " + row.get("rank").getAsInt() + ", " + row.get("formatScore").getAsString());
            mine.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("signUpNumber", mine.size());
        out.addProperty("finishNumber", mine.size());
        out.add("page", slice(mine, p));
        return out;
    }

    /** A finisher's medal for each campaign the user has an entry in. */
    private JsonObject medals(JsonObject user) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject act : campaigns.values()) {
            if (rankOf(act, user) != null) mine.add(act);
        }
        for (JsonObject act : mine) {
            JsonObject medal = new JsonObject();
            medal.addProperty("id", act.get("id").getAsInt());
            medal.addProperty("name", act.get("name").getAsString());
            medal.addProperty("description", "Finished " + act.get("name").getAsString());
            medal.addProperty("getTime", act.get("startTime").getAsString());
            medal.addProperty("medalNumber", mine.size());
            list.add(medal);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static JsonObject slice(List<JsonObject> all, Map<String, String> p) {
        int num = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "20")));
        JsonObject out = new JsonObject();
        out.add("list", BackendServer.slice(all, num, size));
        out.addProperty("isLastPage", num * size >= all.size());
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", all.size());
        return out;
    }

    /** The campaign page: its name, the viewer's standing, and the buttons that call the app's JS bridge. */
    private BackendServer.Reply page(JsonObject act, JsonObject user) {
        JsonObject row = user == null ? null : rankOf(act, user);
        JsonObject data = new JsonObject();
        data.addProperty("id", act.get("id").getAsString());
        data.addProperty("name", act.get("name").getAsString());
        data.addProperty("group", act.get("groupType").getAsInt());
        String name = act.get("name").getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String standing = row == null ? "You have not entered yet."
                : "Your best: " + row.get("formatScore").getAsString() + ", rank " + row.get("rank").getAsInt() + ".";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title><script>var act = "
                + new Gson().toJson(data) + ";\nfunction refreshPage() { location.reload(); }</script></head><body>"
                + "<h1>" + name + "</h1><p>Height group " + act.get("groupType").getAsInt() + " &middot; entrants: "
                + ranking(act).size() + "</p><p>" + standing + "</p>"
                + "<button onclick=\"competitionStart.jsCallComptStart(act.id, act.name, act.group)\">Start</button> "
                + "<button onclick=\"rankList.jsCallRankList(act.id, act.name, false, act.group)\">Ranking</button> "
                + "<button onclick=\"moreActs.jsCallMoreActs()\">More campaigns</button></body></html>";
        return BackendServer.content("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
