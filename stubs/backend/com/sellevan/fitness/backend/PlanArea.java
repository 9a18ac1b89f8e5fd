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
                lesson.addProperty("courseName", courseName(courseId));
                JsonObject cover = new JsonObject();
                cover.addProperty("url", "course/" + courseId + ".png");
                lesson.add("courseCoverUrl", cover);
                put(plan, lesson, p.get("planDate"));
                return BackendServer.ok(byDate(plan, null, null));
            }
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
        lesson.addProperty("status", 0);
        plan.getAsJsonArray("list").add(lesson);
    }

    private String courseName(int courseId) {
        for (JsonObject plan : sysPlans) {
            for (JsonElement e : plan.getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("courseId").getAsInt() == courseId) return e.getAsJsonObject().get("courseName").getAsString();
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

    /** The date the given number of days from today, yyyy-MM-dd. */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
