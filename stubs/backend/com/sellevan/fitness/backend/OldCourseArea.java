package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The older app's courses (dc/DcHttpApi): courses of two classes (type 1 and 2) listed by page,
 * each course's lessons with their steps and step videos, each user's favourites and learned
 * courses, a lesson marked learned when its training ends, and the step videos' bytes, held here.
 * It answers only for the courses published on it; the older client pages with pageNum, which
 * tells its lists from the newer app's (LessonArea).
 */
public class OldCourseArea implements Area {
    private final BackendServer server;
    /** id -> course, in publishing order; each course keeps its lessons under "detail" */
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    /** user id -> favourite course ids, newest last */
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    /** user id -> "courseId/lesson" learned, in order */
    private final Map<Integer, Set<String>> learned = new HashMap<>();
    /** file address -> the video's bytes */
    private final Map<String, byte[]> files = new HashMap<>();
    /** the file addresses downloaded, in order */
    public final List<String> downloads = new ArrayList<>();

    OldCourseArea(BackendServer server) {
        this.server = server;
    }

    /** Publishes a course of class type 1 or 2; add its lessons with addLesson. */
    public JsonObject publishCourse(String name, int type) {
        synchronized (server) {
            JsonObject course = new JsonObject();
            int id = server.nextId();
            course.addProperty("id", id);
            course.addProperty("name", name);
            course.addProperty("type", type);
            course.addProperty("level", 1);
            course.addProperty("duration", 0);
            course.addProperty("lessons", 0);
            course.addProperty("learnCount", 0);
            course.addProperty("favCount", 0);
            course.addProperty("info", name + ": a trampoline course.");
            JsonArray covers = new JsonArray();
            JsonObject cover = new JsonObject();
            cover.addProperty("url", "cover/old-course-" + id + ".png");
            covers.add(cover);
            course.add("covers", covers);
            course.add("detail", new JsonArray());
            courses.put(id, course);
            return course;
        }
    }

    /** Adds a lesson to the course, one step of stepSeconds for each name, each with a video file. */
    public void addLesson(JsonObject course, int stepSeconds, String... steps) {
        synchronized (server) {
            JsonArray lessons = course.getAsJsonArray("detail");
            JsonObject lesson = new JsonObject();
            int number = lessons.size() + 1;
            lesson.addProperty("lesson", number);
            lesson.addProperty("duration", stepSeconds * steps.length);
            JsonArray list = new JsonArray();
            for (int i = 0; i < steps.length; i++) {
                String url = "files/course-" + course.get("id").getAsInt() + "-" + number + "-" + (i + 1) + ".mp4";
                files.put(url, (steps[i] + " video of " + course.get("name").getAsString()).getBytes(StandardCharsets.UTF_8));
                JsonObject resource = new JsonObject();
                resource.addProperty("url", url);
                JsonObject step = new JsonObject();
                step.addProperty("step", i + 1);
                step.addProperty("name", steps[i]);
                step.addProperty("duration", stepSeconds);
                step.addProperty("resourceId", server.nextId());
                step.add("resource", resource);
                list.add(step);
            }
            lesson.add("lessons", list);
            lessons.add(lesson);
            course.addProperty("lessons", lessons.size());
            course.addProperty("duration", course.get("duration").getAsInt() + stepSeconds * steps.length);
        }
    }

    /** The bytes a step video holds. */
    public byte[] file(String url) {
        synchronized (server) {
            return files.get(url);
        }
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (files.containsKey(path)) {
            downloads.add(path);
            return BackendServer.content("video/mp4", files.get(path));
        }
        boolean list = p.containsKey("pageNum") && (path.equals("api/courses/list") || path.equals("api/courses/fav") || path.equals("api/courses/learn"));
        JsonObject course = seg.length >= 3 && seg[0].equals("api") && seg[1].equals("courses") && seg[2].matches("\\d+")
                ? courses.get(Integer.parseInt(seg[2])) : null;
        if (!list && course == null) return null;
        if (user == null) return BackendServer.notLoggedIn();
        int userId = user.get("id").getAsInt();
        Set<Integer> fav = favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        Set<String> done = learned.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (list) {
            List<JsonObject> found = new ArrayList<>();
            if (path.endsWith("list")) {
                int type = Integer.parseInt(p.getOrDefault("type", "1"));
                for (JsonObject c : courses.values()) if (c.get("type").getAsInt() == type) found.add(c);
            } else if (path.endsWith("fav")) {
                for (Integer id : fav) found.add(0, courses.get(id));
            } else {
                for (String lesson : done) {
                    JsonObject c = courses.get(Integer.parseInt(lesson.split("/")[0]));
                    found.remove(c);
                    found.add(0, c);
                }
            }
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject c : found) shown.add(asSeen(c, fav, done));
            int page = Math.max(1, Integer.parseInt(p.get("pageNum")));
            int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
            JsonObject out = new JsonObject();
            out.add("list", BackendServer.slice(shown, page, size));
            out.addProperty("lastPage", page * size >= shown.size());
            return BackendServer.ok(out);
        }
        int id = course.get("id").getAsInt();
        if (seg.length == 3) return BackendServer.ok(asSeen(course, fav, done));
        if (seg.length == 4 && seg[3].equals("detail")) {
            JsonArray lessons = course.getAsJsonArray("detail").deepCopy();
            lessons.forEach(l -> l.getAsJsonObject().addProperty("learned", done.contains(id + "/" + l.getAsJsonObject().get("lesson").getAsInt())));
            JsonObject out = new JsonObject();
            out.add("list", lessons);
            out.addProperty("lastPage", true);
            return BackendServer.ok(out);
        }
        if (path.endsWith("/cancel/fav") || (seg.length == 4 && seg[3].equals("fav"))) {
            boolean add = seg.length == 4;
            if (add ? fav.add(id) : fav.remove(id)) {
                course.addProperty("favCount", course.get("favCount").getAsInt() + (add ? 1 : -1));
            }
            return BackendServer.ok(add ? "added to favourites" : "removed from favourites");
        }
        if (seg.length == 5 && seg[3].equals("learn") && seg[4].matches("\\d+")) {
            int lesson = Integer.parseInt(seg[4]);
            if (lesson < 1 || lesson > course.getAsJsonArray("detail").size()) {
                return BackendServer.fail(BackendServer.BAD_REQUEST, "no such lesson");
            }
            done.remove(id + "/" + lesson);
            done.add(id + "/" + lesson);
            course.addProperty("learnCount", course.get("learnCount").getAsInt() + 1);
            return BackendServer.ok("lesson learned");
        }
        return null;
    }

    /** The course as the user sees it: no lessons inside, with fav and learned set. */
    private static JsonObject asSeen(JsonObject course, Set<Integer> fav, Set<String> done) {
        JsonObject out = course.deepCopy();
        out.remove("detail");
        int id = course.get("id").getAsInt();
        out.addProperty("fav", fav.contains(id));
        out.addProperty("learned", done.stream().anyMatch(l -> l.startsWith(id + "/")));
        return out;
    }
}
