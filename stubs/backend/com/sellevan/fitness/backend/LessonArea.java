package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Lessons part of the backend stand-in: the published courses (lessons and actions) with their tags, covers and
 * action pictures, the top teachers (masters) and their courses, the trampoline games and each user's favourites,
 * kept in memory. Relative image addresses (cover/..., action/..., poster/..., avatar/..., and the uploads under
 * file/upload/) are answered with a small solid picture whose colour follows its name.
 */
public class LessonArea implements Area {
    private final BackendServer server;
    /** id -> course, in publishing order */
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    /** id -> teacher */
    final Map<Integer, JsonObject> masters = new LinkedHashMap<>();
    final List<JsonObject> games = new ArrayList<>();
    /** the addresses of the pictures fetched, in order */
    public final List<String> picturesServed = Collections.synchronizedList(new ArrayList<>());
    /** user id -> the ids of the user's favourite courses, newest last */
    final Map<Integer, Set<Integer>> favourites = new LinkedHashMap<>();
    /** course id -> the ids of the users who played it to its end, once for each time */
    final Map<Integer, List<Integer>> completions = new LinkedHashMap<>();

    LessonArea(BackendServer server) {
        this.server = server;
    }

    /**
     * Publishes a course of the given type (0 lesson, 4 action, 5 VIP, ...) carrying the tags; it is unlocked
     * (lockStatus 1) and has two covers. Set further fields (lockStatus, level, masterId, info) on the answer.
     */
    public JsonObject publishCourse(String name, int type, String... tags) {
        synchronized (server) {
            JsonObject course = new JsonObject();
            int id = server.nextId();
            course.addProperty("id", id);
            course.addProperty("name", name);
            course.addProperty("type", type);
            course.addProperty("level", 1);
            course.addProperty("lockStatus", 1);
            course.addProperty("duration", 0);
            course.addProperty("consume", 0);
            course.addProperty("learnCount", 0);
            course.addProperty("info", name + ": a trampoline course.");
            JsonArray tagList = new JsonArray();
            Arrays.stream(tags).forEach(tagList::add);
            course.add("tags", tagList);
            JsonArray covers = new JsonArray();
            covers.add(cover("cover/course-" + id + "-0.png"));
            covers.add(cover("cover/course-" + id + "-1.png"));
            course.add("covers", covers);
            course.add("actionSplits", new JsonArray());
            JsonObject video = new JsonObject();
            video.addProperty("title", name);
            video.addProperty("videoResource", "video/course-" + id + ".mp4");
            course.add("videoShort", video);
            courses.put(id, course);
            return course;
        }
    }

    /** Adds an action (one step of the course, shown as its picture) to a published course. */
    public void addAction(JsonObject course, String name) {
        synchronized (server) {
            JsonArray actions = course.getAsJsonArray("actionSplits");
            actions.add(cover("action/" + course.get("id").getAsInt() + "-" + (actions.size() + 1) + "-" + name.replaceAll("\\W+", "_") + ".png"));
            course.addProperty("duration", course.get("duration").getAsInt() + 60);
        }
    }

    /** Publishes a top teacher with an avatar and two posters; give a course the answer's id as masterId. */
    public JsonObject publishTeacher(String name, String title) {
        synchronized (server) {
            JsonObject master = new JsonObject();
            int id = server.nextId();
            master.addProperty("id", id);
            master.addProperty("name", name);
            master.addProperty("title", title);
            master.addProperty("intro", name + ", " + title);
            master.add("avatarShort", cover("avatar/master-" + id + ".png"));
            JsonArray posters = new JsonArray();
            posters.add(cover("poster/master-" + id + "-0.png"));
            posters.add(cover("poster/master-" + id + "-1.png"));
            master.add("posterShort", posters);
            master.add("topPosterShort", posters.deepCopy());
            masters.put(id, master);
            return master;
        }
    }

    /** Publishes a trampoline game played at the given address. */
    public void publishGame(String name, String link) {
        synchronized (server) {
            JsonObject game = new JsonObject();
            game.addProperty("name", name);
            game.addProperty("link", link);
            game.add("coverImg", cover("cover/game-" + (games.size() + 1) + ".png"));
            games.add(game);
        }
    }

    /** The ids of the favourite courses of the account with this mobile number. */
    public Set<Integer> favourites(String mobile) {
        synchronized (server) {
            JsonObject user = server.account(mobile);
            return new LinkedHashSet<>(favourites.getOrDefault(user.get("id").getAsInt(), new LinkedHashSet<>()));
        }
    }

    /** The teachers as the home page's recommendations carry them. */
    JsonArray masterList() {
        JsonArray list = new JsonArray();
        masters.values().forEach(list::add);
        return list;
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (path.matches("(cover|action|poster|avatar)/[^/]+\\.png|file/upload/[^/]+\\.jpg")) return picture(path);
        if (path.equals("api/courses/list")) {
            List<String> wanted = p.getOrDefault("tags", "").isEmpty() ? List.of() : Arrays.asList(p.get("tags").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : courses.values()) {
                List<String> tags = new ArrayList<>();
                c.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
                if (tags.containsAll(wanted)) found.add(withFav(c, user));
            }
            return BackendServer.ok(page(found, p));
        }
        if (path.equals("api/courses/recommend")) {
            JsonArray records = new JsonArray();
            for (JsonObject c : courses.values()) {
                JsonObject r = new JsonObject();
                r.addProperty("type", 0);
                r.addProperty("content", c.get("id").getAsInt());
                r.addProperty("name", c.get("name").getAsString());
                r.addProperty("contentName", c.get("name").getAsString());
                r.add("coverShort", c.getAsJsonArray("covers").get(0));
                records.add(r);
            }
            JsonObject feed = new JsonObject();
            feed.add("records", records);
            return BackendServer.ok(feed);
        }
        if (path.equals("api/games")) {
            JsonArray list = new JsonArray();
            games.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return BackendServer.ok(out);
        }
        if (seg.length == 3 && path.startsWith("api/masters/")) {
            JsonObject master = masters.get(number(seg[2]));
            return master == null ? BackendServer.fail(BackendServer.NO_ACCOUNT, "Teacher not found") : BackendServer.ok(master);
        }
        if (seg.length == 4 && path.startsWith("api/masters/") && seg[3].equals("courses")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : courses.values()) {
                if (c.has("masterId") && c.get("masterId").getAsInt() == number(seg[2])) found.add(withFav(c, user));
            }
            // the teacher page counts its pages from 0
            p.put("page", String.valueOf(Integer.parseInt(p.getOrDefault("page", "0")) + 1));
            return BackendServer.ok(page(found, p));
        }
        if (seg.length == 4 && path.startsWith("api/courses/") && seg[3].equals("detail")) {
            JsonObject course = courses.get(number(seg[2]));
            return course == null ? BackendServer.fail(BackendServer.NO_ACCOUNT, "Lesson not found") : BackendServer.ok(withFav(course, user));
        }
        if (path.equals("api/courses/complete")) return complete(p, user);
        boolean favPath = path.equals("api/courses/fav") || path.matches("api/courses/[^/]+/(cancel/)?fav");
        if (!favPath) return null;
        if (user == null) return BackendServer.notLoggedIn();
        Set<Integer> mine = favourites.computeIfAbsent(user.get("id").getAsInt(), k -> new LinkedHashSet<>());
        if (path.equals("api/courses/fav")) {
            List<JsonObject> found = new ArrayList<>();
            for (Integer id : mine) found.add(0, withFav(courses.get(id), user));
            return BackendServer.ok(page(found, p));
        }
        JsonObject course = courses.get(number(seg[2]));
        if (course == null) return BackendServer.fail(BackendServer.NO_ACCOUNT, "Lesson not found");
        if (seg[3].equals("cancel")) mine.remove(course.get("id").getAsInt());
        else mine.add(course.get("id").getAsInt());
        return BackendServer.ok(seg[3].equals("cancel") ? "removed from favourites" : "added to favourites");
    }

    /**
     * A lesson session ended (the training manager sends courseId, completed 1 when played to its end, duration and
     * playTime in seconds): the course is learnt once more, and the answer counts its completions.
     */
    private BackendServer.Reply complete(Map<String, String> p, JsonObject user) {
        if (user == null) return BackendServer.notLoggedIn();
        int id = number(p.getOrDefault("courseId", ""));
        JsonObject course = courses.get(id);
        if (course == null) return BackendServer.fail(BackendServer.NO_ACCOUNT, "Lesson not found");
        int uid = user.get("id").getAsInt();
        course.addProperty("learnCount", course.get("learnCount").getAsInt() + 1);
        List<Integer> done = completions.computeIfAbsent(id, k -> new ArrayList<>());
        if ("1".equals(p.get("completed"))) done.add(uid);
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(server.nextId()));
        out.addProperty("courseId", String.valueOf(id));
        out.addProperty("completedTimes", (int) done.stream().filter(u -> u == uid).count());
        out.addProperty("completedUser", (int) done.stream().distinct().count());
        out.addProperty("learnCount", course.get("learnCount").getAsInt());
        out.addProperty("favCount", (int) favourites.values().stream().filter(f -> f.contains(id)).count());
        return BackendServer.ok(out);
    }

    private static int number(String segment) {
        return segment.matches("\\d+") ? Integer.parseInt(segment) : -1;
    }

    /** The course as the user sees it: with fav set for a signed-in user's favourites. */
    private JsonObject withFav(JsonObject course, JsonObject user) {
        JsonObject out = course.deepCopy();
        out.addProperty("fav", user != null && favourites.getOrDefault(user.get("id").getAsInt(), Set.of()).contains(course.get("id").getAsInt()));
        return out;
    }

    /** One page (page from 1, pageSize) of items in the lesson lists' shape: list and isLastPage. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        JsonObject out = new JsonObject();
        out.add("list", BackendServer.slice(all, page, size));
        out.addProperty("isLastPage", page * size >= all.size());
        out.addProperty("total", all.size());
        return out;
    }

    private static JsonElement cover(String url) {
        JsonObject cover = new JsonObject();
        cover.addProperty("url", url);
        return cover;
    }

    /** A 64x64 PNG (a JPEG at a .jpg address) in one colour taken from the picture's name. */
    private BackendServer.Reply picture(String path) {
        picturesServed.add(path);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, path.endsWith(".jpg") ? "jpeg" : "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return BackendServer.content(path.endsWith(".jpg") ? "image/jpeg" : "image/png", out.toByteArray());
    }
}
