package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the plan part of the app's backend (api/plan/*): the recommended plans (operator content, published by
 * {@link #publishPlan}), each user's plan with its lessons by date, daily targets, the weekly exercise reminder, and
 * the figures and charts computed from the user's sport records. Kept in memory.
 */
public class PlanArea implements Area {
    public static final int NO_PLAN = 90003;
    /** the answer when the user has no plan, as the app's business_empty_week_plan reads */
    static final String NO_PLAN_TEXT = "No plan for this week yet";
    private final BackendServer server;
    /** the recommended plans; each holds its lessons by day number in "list" */
    final List<JsonObject> sysPlans = new ArrayList<>();
    /** user id -> that user's plan; its lessons by date in "list" */
    final Map<Integer, JsonObject> userPlans = new LinkedHashMap<>();
    /** user id -> targets */
    final Map<Integer, JsonObject> targets = new LinkedHashMap<>();
    /** user id -> reminder */
    final Map<Integer, JsonObject> reminds = new LinkedHashMap<>();

    PlanArea(BackendServer server) {
        this.server = server;
    }

    /** Publishes a recommended plan and returns its id; its lessons come with {@link #addPlanLesson}. */
    public synchronized int publishPlan(String name, String intro, int period) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", server.nextId());
        plan.addProperty("name", name);
        plan.addProperty("intro", intro);
        plan.addProperty("period", period);
        plan.addProperty("type", 1);
        plan.addProperty("orders", sysPlans.size() + 1);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", "plan/" + plan.get("id").getAsInt() + ".png");
        plan.add("coverUrl", cover);
        plan.add("list", new JsonArray());
        sysPlans.add(plan);
        return plan.get("id").getAsInt();
    }

    /** Puts a lesson on day daynum (1 = the first day) of a recommended plan. */
    public synchronized void addPlanLesson(int planId, int daynum, int courseId, String courseName) {
        JsonObject lesson = new JsonObject();
        lesson.addProperty("id", server.nextId());
        lesson.addProperty("planId", planId);
        lesson.addProperty("daynum", daynum);
        lesson.addProperty("courseId", courseId);
        lesson.addProperty("courseName", courseName);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", "course/" + courseId + ".png");
        lesson.add("courseCoverUrl", cover);
        sysPlan(planId).getAsJsonArray("list").add(lesson);
    }

    /** The reminder of a user as the app reads it. */
    public synchronized JsonObject remind(String mobile) {
        return remind(server.account(mobile).get("id").getAsInt()).deepCopy();
    }

    /** The targets a user set, or null. */
    public synchronized JsonObject targets(String mobile) {
        return targets.get(server.account(mobile).get("id").getAsInt());
    }

    /** The plan of a user, or null. */
    public synchronized JsonObject userPlan(String mobile) {
        return userPlans.get(server.account(mobile).get("id").getAsInt());
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (!path.startsWith("api/plan/")) return null;
        if (user == null) return BackendServer.notLoggedIn();
        int uid = user.get("id").getAsInt();
        boolean get = "GET".equals(method);
        switch (path) {
            case "api/plan/remind":
                return get ? BackendServer.ok(remind(uid)) : saveRemind(uid, p);
            case "api/plan/sys/list": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject plan : sysPlans) {
                    JsonObject item = plan.deepCopy();
                    item.remove("list");
                    all.add(item);
                }
                JsonObject page = server.page(all, p);
                page.add("records", page.remove("list"));
                return BackendServer.ok(page);
            }
            case "api/plan/sys/state": {
                JsonObject plan = userPlans.get(uid);
                if (plan == null || plan.get("id").getAsInt() != Integer.parseInt(p.get("planId"))) {
                    return BackendServer.fail(BackendServer.BAD_REQUEST, "no such plan");
                }
                return BackendServer.ok(byDate(plan, p.get("date"), p.get("date")));
            }
            case "api/plan/user":
                if (get) {
                    if (!userPlans.containsKey(uid)) return BackendServer.fail(NO_PLAN, NO_PLAN_TEXT);
                    return BackendServer.ok(byDate(userPlans.get(uid), null, null));
                }
                return BackendServer.ok(String.valueOf(addPlan(uid, sysPlan(Integer.parseInt(p.get("planId"))))));
            case "api/plan/user/merge":
            case "api/plan/user/override": {
                JsonObject plan = userPlans.get(uid);
                if (plan == null || plan.get("id").getAsInt() != Integer.parseInt(p.get("mainPlanId"))) {
                    return BackendServer.fail(BackendServer.BAD_REQUEST, "no such plan");
                }
                JsonObject sys = sysPlan(Integer.parseInt(p.get("planId")));
                if (path.endsWith("override")) {
                    // the days from today on are the new plan's; the days gone by stay
                    JsonArray kept = new JsonArray();
                    for (JsonElement e : plan.getAsJsonArray("list")) {
                        if (e.getAsJsonObject().get("planDate").getAsString().compareTo(day(0)) < 0) kept.add(e);
                    }
                    plan.add("list", kept);
                    plan.addProperty("name", sys.get("name").getAsString());
                }
                schedule(plan, sys);
                return BackendServer.ok(byDate(plan, null, null));
            }
            case "api/plan/user/course": {
                JsonObject plan = userPlans.get(uid);
                if (plan == null) return BackendServer.fail(NO_PLAN, NO_PLAN_TEXT);
                if ("PUT".equals(method)) {
                    // the lesson taken off its day
                    JsonArray list = plan.getAsJsonArray("list");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                            list.remove(i);
                            return BackendServer.ok("removed");
                        }
                    }
                    return BackendServer.fail(BackendServer.BAD_REQUEST, "no such lesson in the plan");
                }
                int courseId = Integer.parseInt(p.get("courseId"));
                JsonObject lesson = new JsonObject();
                lesson.addProperty("courseId", courseId);
                lesson.addProperty("courseName", courseName(courseId, user));
                JsonObject cover = new JsonObject();
                cover.addProperty("url", "course/" + courseId + ".png");
                lesson.add("courseCoverUrl", cover);
                put(plan, lesson, p.get("planDate"));
                return BackendServer.ok(byDate(plan, null, null));
            }
            case "api/plan/target":
                if (!get) {
                    JsonObject target = new JsonObject();
                    for (String key : new String[]{"targetStep", "targetDuration", "targetCalorie"}) {
                        target.addProperty(key, Integer.parseInt(p.get(key)));
                    }
                    targets.put(uid, target);
                }
                return BackendServer.ok(target(uid));
            case "api/plan/target/month":
                return BackendServer.ok(month(uid, p.get("date")));
            case "api/plan/target/type": {
                // the totals of one device type (0: all) from date to the day in planId, both dates "" for all time
                JsonObject totals = new JsonObject();
                Map<String, int[]> days = daily(uid, Integer.parseInt(p.get("type")), p.get("date"), p.get("planId"));
                int[] sum = new int[4];
                days.values().forEach(d -> { for (int i = 0; i < 4; i++) sum[i] += d[i]; });
                totals.addProperty("duration", sum[0] / 60);
                totals.addProperty("calorie", sum[1] / 1000);
                totals.addProperty("number", sum[2]);
                totals.addProperty("times", sum[3]);
                totals.addProperty("totalDays", days.size());
                return BackendServer.ok(totals);
            }
            case "api/plan/week": {
                Calendar monday = Calendar.getInstance();
                monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                String first = DATE.format(monday.getTime());
                monday.add(Calendar.DAY_OF_MONTH, 6);
                return BackendServer.ok(series(uid, 2, first, DATE.format(monday.getTime())));
            }
            case "api/plan/week/data":
                return BackendServer.ok(series(uid, Integer.parseInt(p.get("type")), p.get("startDate"), p.get("endDate")));
            default:
                break;
        }
        if (seg.length == 4 && path.startsWith("api/plan/sys/")) {
            JsonObject plan = sysPlan(Integer.parseInt(seg[3])).deepCopy();
            Map<Integer, JsonArray> days = new TreeMap<>();
            for (JsonElement e : plan.getAsJsonArray("list")) {
                days.computeIfAbsent(e.getAsJsonObject().get("daynum").getAsInt(), k -> new JsonArray()).add(e);
            }
            JsonObject byDay = new JsonObject();
            days.forEach((d, lessons) -> byDay.add(String.valueOf(d), lessons));
            plan.add("planDetailsByDay", byDay);
            return BackendServer.ok(plan);
        }
        if (seg.length == 4 && path.startsWith("api/plan/user/")) {
            JsonObject plan = userPlans.get(uid);
            if (plan == null || !plan.get("id").getAsString().equals(seg[3])) return BackendServer.fail(NO_PLAN, NO_PLAN_TEXT);
            return BackendServer.ok(byDate(plan, null, null));
        }
        return null;
    }

    // ---------------------------------------------------------------- reminders

    private JsonObject remind(int uid) {
        JsonObject remind = reminds.get(uid);
        if (remind != null) return remind;
        // none saved yet: every day off and no time, id 0
        remind = new JsonObject();
        remind.addProperty("id", 0);
        remind.addProperty("userId", uid);
        for (String d : DAYS) remind.addProperty(d, 0);
        remind.addProperty("remindTime", "");
        return remind;
    }

    private static final String[] DAYS = {"mon", "tue", "wen", "thu", "fri", "sat", "sun"};

    private BackendServer.Reply saveRemind(int uid, Map<String, String> p) {
        JsonObject remind = reminds.get(uid);
        if (p.containsKey("id") && (remind == null || !remind.get("id").getAsString().equals(p.get("id")))) {
            return BackendServer.fail(BackendServer.BAD_REQUEST, "no such reminder");
        }
        if (remind == null) {
            remind = remind(uid);
            remind.addProperty("id", server.nextId());
        }
        for (String d : DAYS) {
            if (p.containsKey(d)) remind.addProperty(d, "1".equals(p.get(d)) ? 1 : 0);
        }
        if (p.containsKey("remindTime")) remind.addProperty("remindTime", p.get("remindTime"));
        reminds.put(uid, remind);
        return BackendServer.ok("saved");
    }

    // ---------------------------------------------------------------- plans

    private JsonObject sysPlan(int id) {
        for (JsonObject plan : sysPlans) {
            if (plan.get("id").getAsInt() == id) return plan;
        }
        throw new IllegalArgumentException("no such plan: " + id);
    }

    /** A new plan of the user from a recommended one, starting today; it takes the place of the one before. */
    private int addPlan(int uid, JsonObject sys) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", server.nextId());
        plan.addProperty("name", sys.get("name").getAsString());
        plan.addProperty("startDate", day(0));
        plan.add("list", new JsonArray());
        schedule(plan, sys);
        userPlans.put(uid, plan);
        return plan.get("id").getAsInt();
    }

    /** Puts the lessons of a recommended plan on the user's days from today, day 1 today; a lesson already on its day stays once. */
    private void schedule(JsonObject plan, JsonObject sys) {
        for (JsonElement e : sys.getAsJsonArray("list")) {
            JsonObject lesson = e.getAsJsonObject().deepCopy();
            put(plan, lesson, day(lesson.get("daynum").getAsInt() - 1));
        }
    }

    private void put(JsonObject plan, JsonObject lesson, String date) {
        for (JsonElement e : plan.getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("planDate").getAsString().equals(date) && l.get("courseId").equals(lesson.get("courseId"))) return;
        }
        lesson.addProperty("id", server.nextId());
        lesson.addProperty("planId", plan.get("id").getAsInt());
        lesson.addProperty("planDate", date);
        // the day of the plan, 1 on the day it began
        try {
            long days = (DATE.parse(date).getTime() - DATE.parse(plan.get("startDate").getAsString()).getTime() + 43_200_000L) / 86_400_000L;
            lesson.addProperty("daynum", days + 1);
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date);
        }
        lesson.addProperty("status", 0);
        plan.getAsJsonArray("list").add(lesson);
    }

    /** The name of a lesson: from a recommended plan that holds it, else from the lesson catalogue's detail answer. */
    private String courseName(int courseId, JsonObject user) {
        for (JsonObject plan : sysPlans) {
            for (JsonElement e : plan.getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("courseId").getAsInt() == courseId) return e.getAsJsonObject().get("courseName").getAsString();
            }
        }
        String path = "api/courses/" + courseId + "/detail";
        for (Area area : server.areas) {
            BackendServer.Reply r = area == this ? null : area.route("GET", path, path.split("/"), new LinkedHashMap<>(), user);
            if (r != null && r.body.has("data") && r.body.get("data").isJsonObject() && r.body.getAsJsonObject("data").has("name")) {
                return r.body.getAsJsonObject("data").get("name").getAsString();
            }
        }
        return null;
    }

    /** The plan with its lessons from first to last (both dates, null for all), in "list" and by date. */
    private JsonObject byDate(JsonObject plan, String first, String last) {
        JsonObject out = plan.deepCopy();
        Map<String, JsonArray> dates = new TreeMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("list")) {
            String date = e.getAsJsonObject().get("planDate").getAsString();
            if (first != null && (date.compareTo(first) < 0 || date.compareTo(last) > 0)) continue;
            dates.computeIfAbsent(date, k -> new JsonArray()).add(e);
        }
        JsonObject byDate = new JsonObject();
        dates.forEach((d, lessons) -> {
            byDate.add(d, lessons);
            list.addAll(lessons);
        });
        out.add("list", list);
        out.add("planDetailsByDate", byDate);
        return out;
    }

    // ---------------------------------------------------------------- targets and records

    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");

    /** The targets of the user and today's figures from the records: minutes, kcal, jumps (the steps of a trampoline). */
    private JsonObject target(int uid) {
        JsonObject t = targets.containsKey(uid) ? targets.get(uid).deepCopy() : new JsonObject();
        int[] today = daily(uid, 0, day(0), day(0)).getOrDefault(day(0), new int[4]);
        t.addProperty("duration", today[0] / 60);
        t.addProperty("calorie", today[1] / 1000);
        t.addProperty("steps", today[2]);
        t.addProperty("number", today[2]);
        t.addProperty("times", today[3]);
        Map<String, int[]> all = daily(uid, 0, "", "");
        int total = 0;
        for (int[] d : all.values()) total += d[0];
        t.addProperty("totalDuration", total / 60);
        t.addProperty("totalDays", all.size());
        int run = 0;
        while (all.containsKey(day(-run))) run++;
        t.addProperty("continuousDays", run);
        return t;
    }

    /** The days (of the month, by number) of the month of date on which the user reached every target, and the days gone by on which not. */
    private JsonObject month(int uid, String date) {
        JsonObject target = targets.get(uid);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(DATE.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date);
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        String first = DATE.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Map<String, int[]> days = daily(uid, 0, first, DATE.format(c.getTime()));
        JsonArray completed = new JsonArray();
        JsonArray uncompleted = new JsonArray();
        for (c.set(Calendar.DAY_OF_MONTH, 1); first.substring(0, 7).equals(DATE.format(c.getTime()).substring(0, 7))
                && DATE.format(c.getTime()).compareTo(day(0)) <= 0; c.add(Calendar.DAY_OF_MONTH, 1)) {
            String d = DATE.format(c.getTime());
            int[] v = days.getOrDefault(d, new int[4]);
            boolean done = target != null && v[0] / 60 >= target.get("targetDuration").getAsInt()
                    && v[1] / 1000 >= target.get("targetCalorie").getAsInt() && v[2] >= target.get("targetStep").getAsInt();
            (done ? completed : uncompleted).add(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        }
        JsonObject out = new JsonObject();
        out.add("completedDays", completed);
        out.add("unCompletedDays", uncompleted);
        out.addProperty("days", completed.size());
        return out;
    }

    /**
     * The chart of the records from first to last: by hour for a day (type 1, x "1" to "24" for the hour that ends
     * then), by day for a week, a month or any range (x "MM-dd"), by month of this year for type 4 (x "M").
     */
    private JsonObject series(int uid, int type, String first, String last) {
        if (type == 4) {
            String year = new SimpleDateFormat("yyyy").format(new Date());
            first = year + "-01-01";
            last = year + "-12-31";
        }
        Map<Integer, int[]> sums = new TreeMap<>();
        Map<Integer, String> xs = new TreeMap<>();
        for (JsonObject r : records(uid, 0, first, last)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(r.get("startTime").getAsLong());
            int at = type == 1 ? c.get(Calendar.HOUR_OF_DAY) + 1 : type == 4 ? c.get(Calendar.MONTH) + 1
                    : c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
            xs.put(at, type == 1 || type == 4 ? String.valueOf(at) : new SimpleDateFormat("MM-dd").format(c.getTime()));
            int[] v = sums.computeIfAbsent(at, k -> new int[2]);
            v[0] += r.get("duration").getAsInt();
            v[1] += r.get("calorie").getAsInt();
        }
        JsonArray list = new JsonArray();
        sums.forEach((at, v) -> {
            JsonObject point = new JsonObject();
            point.addProperty("x", xs.get(at));
            point.addProperty("duration", v[0] / 60);
            point.addProperty("calorie", v[1] / 1000);
            list.add(point);
        });
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** Seconds, thousandths of a kcal, jumps and sessions of each day with records of the device type (0: all). */
    private Map<String, int[]> daily(int uid, int type, String first, String last) {
        Map<String, int[]> days = new TreeMap<>();
        for (JsonObject r : records(uid, type, first, last)) {
            int[] v = days.computeIfAbsent(DATE.format(new Date(r.get("startTime").getAsLong())), k -> new int[4]);
            v[0] += r.get("duration").getAsInt();
            v[1] += r.get("calorie").getAsInt();
            v[2] += r.get("number").getAsInt();
            v[3]++;
        }
        return days;
    }

    /** The user's records of the device type (0: all) from first to last, both days included ("" for no bound). */
    private List<JsonObject> records(int uid, int type, String first, String last) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : server.records) {
            String d = DATE.format(new Date(r.get("startTime").getAsLong()));
            if (r.get("userId").getAsString().equals(String.valueOf(uid)) && (type == 0 || r.get("type").getAsInt() == type)
                    && (first == null || first.isEmpty() || d.compareTo(first) >= 0) && (last == null || last.isEmpty() || d.compareTo(last) <= 0)) {
                mine.add(r);
            }
        }
        return mine;
    }

    /** The date the given number of days from today, yyyy-MM-dd. */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
