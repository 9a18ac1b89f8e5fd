package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The older app's home, events, rankings, medals and sport statistics (dc/DcHttpApi): events that
 * users join and leave, each event's ranking of its entrants by what they reported with its
 * activityId, the sport rankings over a period, medals won by a jump target with their read state,
 * the users' last active time, and the sport records by device type and by day, week, month or
 * year. Everything is computed from the records the app reported (api/report) and the events and
 * medals published here. The older app shares api/medals and api/activity with the newer app's
 * campaigns: it asks for them with paging (medals) or a status (the user's events), and an event's
 * own paths carry an event's id; its report of being active is a POST of api/users/online, whose GET
 * is the newer app's count of users online.
 */
public final class OldHomeArea implements Area {
    private static final long DAY = 86_400_000L;
    private final BackendServer server;
    /** id -> event */
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    /** event id -> the ids of its entrants, in the order they joined */
    final Map<Integer, Set<String>> entrants = new HashMap<>();
    /** the medals, each with the jumps it takes */
    final List<JsonObject> medals = new ArrayList<>();
    /** "medal id:user id" of the won medals the user has been told of */
    final Set<String> medalsRead = new LinkedHashSet<>();
    /** mobile -> the time the user was last active */
    public final Map<String, String> active = new HashMap<>();

    OldHomeArea(BackendServer server) {
        this.server = server;
    }

    /**
     * Publishes an event (status 0 not started, 1 on, 2 ended) whose sign-up is open from an hour
     * ago for a day, for at most maxUsers; sort 1 ranks by jumps, 3 by time. Returns its id.
     */
    public int publishEvent(String name, int status, int maxUsers, int sort) {
        synchronized (server) {
            int id = server.nextId();
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("name", name);
            e.addProperty("status", status);
            e.addProperty("maxUsers", maxUsers);
            e.addProperty("sort", sort);
            e.addProperty("needAddress", 0);
            e.addProperty("rules", "Jump as much as you can while " + name + " is on");
            e.addProperty("award", "A medal for every finisher");
            SimpleDateFormat hour = new SimpleDateFormat("yyyy-MM-dd HH");
            long now = System.currentTimeMillis();
            e.addProperty("signStartTime", hour.format(new Date(now - 3_600_000L)));
            e.addProperty("signEndTime", hour.format(new Date(now + DAY)));
            e.addProperty("startTime", hour.format(new Date(now - 3_600_000L)));
            e.addProperty("endTime", hour.format(new Date(now + 7 * DAY)));
            JsonArray covers = new JsonArray();
            JsonObject cover = new JsonObject();
            // the older screens load the address as it is: a whole address of this server, whose pictures LessonArea answers
            cover.addProperty("url", server.url("cover/event-" + id + ".png"));
            covers.add(cover);
            e.add("coverImages", covers);
            events.put(id, e);
            entrants.put(id, new LinkedHashSet<>());
            return id;
        }
    }

    /** Publishes a medal won by the jumps given, counted over all the user's records. */
    public void publishMedal(String name, int jumps) {
        synchronized (server) {
            JsonObject m = new JsonObject();
            m.addProperty("medalId", server.nextId());
            m.addProperty("medalName", name);
            m.addProperty("medalType", 1);
            m.addProperty("jumps", jumps);
            medals.add(m);
        }
    }

    /** A session reported as api/report would keep it, started at the time given. */
    public void report(String mobile, int type, int jumps, int calorie, int seconds, long startTime) {
        synchronized (server) {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(server.nextId()));
            r.addProperty("userId", String.valueOf(server.account(mobile).get("id").getAsInt()));
            r.addProperty("type", type);
            r.addProperty("number", jumps);
            r.addProperty("calorie", calorie);
            r.addProperty("duration", seconds);
            r.addProperty("height", 0);
            r.addProperty("startTime", startTime);
            server.records.add(r);
        }
    }

    /** Signs another user up for an event, as their join would. */
    public void join(String mobile, int event) {
        synchronized (server) {
            entrants.get(event).add(String.valueOf(server.account(mobile).get("id").getAsInt()));
        }
    }

    /** The ids of an event's entrants. */
    public Set<String> entrantsOf(int event) {
        synchronized (server) {
            return new LinkedHashSet<>(entrants.get(event));
        }
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        boolean event = seg.length >= 3 && path.startsWith("api/activity/") && seg[2].matches("\\d+")
                && events.containsKey(Integer.valueOf(seg[2]));
        boolean mine = event || path.equals("api/activity/list") || path.equals("api/activity") && p.containsKey("status")
                || path.equals("api/medals") && p.containsKey("pageNum") || path.startsWith("api/medals/")
                || path.startsWith("api/rank/") || path.matches("api/records/(summary/|data/)?list")
                || path.equals("api/users/online") && method.equals("POST");
        if (!mine) return null;
        if (user == null) return BackendServer.notLoggedIn();
        String userId = String.valueOf(user.get("id").getAsInt());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : server.records) {
            if (r.get("userId").getAsString().equals(userId)) records.add(r);
        }
        switch (path) {
            case "api/users/online":
                active.put(user.get("mobile").getAsString(), BackendServer.now());
                return BackendServer.ok("online");
            case "api/medals":
                return BackendServer.ok(page(medalsOf(userId, records, false), p));
            case "api/medals/count":
                return BackendServer.ok(medalsOf(userId, records, true).size());
            case "api/medals/unread":
                List<JsonObject> unread = new ArrayList<>();
                for (JsonObject m : medalsOf(userId, records, true)) {
                    if (medalsRead.add(m.get("medalId").getAsInt() + ":" + userId)) unread.add(m);
                }
                return BackendServer.ok(server.list(BackendServer.slice(unread, 1, unread.size() + 1), true));
            case "api/activity/list":
            case "api/activity":
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : events.values()) {
                    boolean joined = entrants.get(e.get("id").getAsInt()).contains(userId);
                    if ((path.equals("api/activity/list") || joined)
                            && (!p.containsKey("status") || p.get("status").equals(e.get("status").getAsString()))) {
                        list.add(withEntrants(e, userId));
                    }
                }
                return BackendServer.ok(page(list, p));
            case "api/records/summary/list":
                return BackendServer.ok(server.list(byType(records), true));
            case "api/records/list":
                List<JsonObject> within = new ArrayList<>();
                for (JsonObject r : records) {
                    if (within(r, p)) within.add(withDate(r, "yyyy-MM-dd HH:mm"));
                }
                within.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
                return BackendServer.ok(page(within, p));
            case "api/records/data/list":
                return BackendServer.ok(server.list(byPeriod(records, p), true));
            case "api/rank/list":
                return BackendServer.ok(page(sportRanking(p), p));
            default:
                break;
        }
        if (!event) return BackendServer.fail(404, "no such endpoint: " + path);
        int id = Integer.parseInt(seg[2]);
        JsonObject e = events.get(id);
        Set<String> joined = entrants.get(id);
        String action = seg.length > 3 ? seg[3] : "";
        switch (action) {
            case "":
                return BackendServer.ok(withEntrants(e, userId));
            case "isJoined":
                return BackendServer.ok(joined.contains(userId));
            case "join":
                int status = e.get("status").getAsInt();
                if (status != 0 && status != 1) return BackendServer.fail(BackendServer.BAD_REQUEST, "the event is over");
                if (joined.contains(userId)) return BackendServer.fail(BackendServer.BAD_REQUEST, "already signed up");
                if (joined.size() >= e.get("maxUsers").getAsInt()) return BackendServer.fail(BackendServer.BAD_REQUEST, "the event is full");
                joined.add(userId);
                return BackendServer.ok("joined");
            case "cancel":
                if (!joined.remove(userId)) return BackendServer.fail(BackendServer.BAD_REQUEST, "not signed up");
                return BackendServer.ok("cancelled");
            case "rank":
                return BackendServer.ok(page(eventRanking(e, joined), p));
            default:
                return BackendServer.fail(404, "no such endpoint: " + path);
        }
    }

    private JsonObject withEntrants(JsonObject e, String userId) {
        JsonObject copy = e.deepCopy();
        copy.addProperty("amount", entrants.get(e.get("id").getAsInt()).size());
        copy.addProperty("isSigned", entrants.get(e.get("id").getAsInt()).contains(userId));
        return copy;
    }

    /** The entrants ranked by the jumps (sort 1) or the seconds (sort 3) they reported with the event's id. */
    private List<JsonObject> eventRanking(JsonObject e, Set<String> joined) {
        int sort = e.get("sort").getAsInt();
        Map<String, Integer> values = new LinkedHashMap<>();
        for (String userId : joined) values.put(userId, 0);
        for (JsonObject r : server.records) {
            if (r.has("activityId") && r.get("activityId").getAsString().equals(e.get("id").getAsString())
                    && values.containsKey(r.get("userId").getAsString())) {
                values.merge(r.get("userId").getAsString(), r.get(sort == 3 ? "duration" : "number").getAsInt(), Integer::sum);
            }
        }
        return ranked(values, sort, e.get("id").getAsInt());
    }

    /**
     * Every user's jumps in the period (0 today, 1 this week, 3 this month, 4 all time): their
     * best session (sort 1), their total (sort 2) or their best jumps a minute (sort 3).
     */
    private List<JsonObject> sportRanking(Map<String, String> p) {
        int period = Integer.parseInt(p.getOrDefault("period", "4"));
        int sort = Integer.parseInt(p.getOrDefault("sort", "1"));
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        if (period == 1) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        if (period == 3) from.set(Calendar.DAY_OF_MONTH, 1);
        long since = period == 4 ? 0 : from.getTimeInMillis();
        Map<String, Integer> values = new LinkedHashMap<>();
        for (JsonObject r : server.records) {
            if (r.get("startTime").getAsLong() < since) continue;
            int jumps = r.get("number").getAsInt();
            int value = sort == 3 ? jumps * 60 / Math.max(1, r.get("duration").getAsInt()) : jumps;
            values.merge(r.get("userId").getAsString(), value, sort == 2 ? Integer::sum : Math::max);
        }
        return ranked(values, 1, 0);
    }

    private List<JsonObject> ranked(Map<String, Integer> values, int sort, int type) {
        List<Map.Entry<String, Integer>> order = new ArrayList<>(values.entrySet());
        order.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : order) {
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("userId", entry.getKey());
            row.addProperty("value", entry.getValue());
            row.addProperty("sort", sort);
            row.addProperty("type", type);
            for (JsonObject u : server.accounts.values()) {
                if (String.valueOf(u.get("id").getAsInt()).equals(entry.getKey())) {
                    row.addProperty("nickName", u.get("nickName").getAsString());
                    if (u.has("avatarUrl")) row.addProperty("avatarUrl", u.get("avatarUrl").getAsString());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /** The medals with the user's progress; won only, or all. */
    private List<JsonObject> medalsOf(String userId, List<JsonObject> records, boolean wonOnly) {
        int jumps = 0;
        for (JsonObject r : records) jumps += r.get("number").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : medals) {
            int target = m.get("jumps").getAsInt();
            boolean has = jumps >= target;
            if (wonOnly && !has) continue;
            JsonObject copy = m.deepCopy();
            copy.addProperty("has", has);
            copy.addProperty("progress", Math.min(100, jumps * 100 / Math.max(1, target)));
            copy.addProperty("read", medalsRead.contains(m.get("medalId").getAsInt() + ":" + userId));
            copy.addProperty("remarks", "Jump " + target + " times in all");
            out.add(copy);
        }
        return out;
    }

    /** One row a device type: its sessions, jumps, calories and minutes. */
    private JsonArray byType(List<JsonObject> records) {
        Map<Integer, JsonObject> types = new TreeMap<>();
        for (JsonObject r : records) {
            JsonObject t = types.computeIfAbsent(r.get("type").getAsInt(), k -> total(null));
            t.addProperty("type", r.get("type").getAsInt());
            add(t, r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : types.values()) {
            t.addProperty("duration", t.get("duration").getAsInt() / 60);
            out.add(t);
        }
        return out;
    }

    /**
     * The records between from and to summed by period: 1 a day (dateStr yyyy-MM-dd), 2 a week
     * (the year and the week counted from 0), 3 a month (the year and the month), 4 a year.
     */
    private JsonArray byPeriod(List<JsonObject> records, Map<String, String> p) {
        int period = Integer.parseInt(p.getOrDefault("period", "1"));
        Map<Long, JsonObject> buckets = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject r : records) {
            if (period != 4 && !within(r, p)) continue;
            c.setTimeInMillis(r.get("startTime").getAsLong());
            int year = c.get(Calendar.YEAR);
            String dateStr;
            long key;
            switch (period) {
                case 2:
                    int week = c.get(Calendar.WEEK_OF_YEAR) - 1;
                    dateStr = year + "" + week;
                    key = year * 100L + week;
                    break;
                case 3:
                    dateStr = year + "" + (c.get(Calendar.MONTH) + 1);
                    key = year * 100L + c.get(Calendar.MONTH);
                    break;
                case 4:
                    dateStr = String.valueOf(year);
                    key = year;
                    break;
                default:
                    dateStr = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                    key = year * 1000L + c.get(Calendar.DAY_OF_YEAR);
                    break;
            }
            add(buckets.computeIfAbsent(key, k -> total(dateStr)), r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : buckets.values()) out.add(b);
        return out;
    }

    private static JsonObject total(String dateStr) {
        JsonObject t = new JsonObject();
        if (dateStr != null) t.addProperty("dateStr", dateStr);
        for (String key : new String[]{"number", "calorie", "duration", "times"}) t.addProperty(key, 0);
        return t;
    }

    private static void add(JsonObject total, JsonObject r) {
        for (String key : new String[]{"number", "calorie", "duration"}) {
            total.addProperty(key, total.get(key).getAsInt() + r.get(key).getAsInt());
        }
        total.addProperty("times", total.get("times").getAsInt() + 1);
    }

    /** Whether the record started on a day from "from" to "to" (yyyy-MM-dd, both given or none). */
    private static boolean within(JsonObject r, Map<String, String> p) {
        if (p.get("from") == null || p.get("to") == null) return true;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long t = r.get("startTime").getAsLong();
            return t >= day.parse(p.get("from")).getTime() && t < day.parse(p.get("to")).getTime() + DAY;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + p.get("from") + " " + p.get("to"));
        }
    }

    private static JsonObject withDate(JsonObject r, String pattern) {
        JsonObject copy = r.deepCopy();
        copy.addProperty("dateStr", new SimpleDateFormat(pattern).format(new Date(r.get("startTime").getAsLong())));
        copy.addProperty("times", 1);
        return copy;
    }

    /** Page pageNum (from 1) of pageSize. */
    private JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int num = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        return server.list(BackendServer.slice(all, num, size), num * size >= all.size());
    }
}
