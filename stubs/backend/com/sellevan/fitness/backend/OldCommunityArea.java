package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The older app's community (dc/DcHttpApi): topic kinds and topics (published by tests), each user's followed topics,
 * moments released with text, a topic and pictures, their likes and comments (and the comments' likes), and who
 * follows whom. Every count (a topic's people and pictures, a moment's likes and comments, a user's fans, follows and
 * likes received) is computed from what was sent. A moment's pictures are answered at the addresses given with it with
 * the bytes uploaded; a picture a test published without bytes is a small solid picture whose colour follows its name.
 */
public final class OldCommunityArea implements Area {
    private final BackendServer server;
    /** kind name -> kind id */
    private final Map<String, Integer> kinds = new LinkedHashMap<>();
    private final List<JsonObject> topics = new ArrayList<>();
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /** "userId:topicId" of each topic followed */
    private final Set<String> topicFollows = new LinkedHashSet<>();
    /** "followerId:followedId" of each user followed, in order */
    private final Set<String> userFollows = new LinkedHashSet<>();
    /** "userId:momentId" and "userId:c<commentId>" of each like */
    private final Set<String> likes = new LinkedHashSet<>();

    OldCommunityArea(BackendServer server) {
        this.server = server;
    }

    /** Publishes a topic of the kind named (made when new); a recommended one shows first on the topic list. */
    public synchronized int publishTopic(String name, String kind, String info, boolean recommended) {
        JsonObject topic = new JsonObject();
        topic.addProperty("id", server.nextId());
        topic.addProperty("name", name);
        topic.addProperty("info", info);
        topic.addProperty("typeId", kinds.computeIfAbsent(kind, k -> server.nextId()));
        topic.addProperty("recommended", recommended);
        topic.addProperty("published", System.currentTimeMillis());
        topics.add(topic);
        return topic.get("id").getAsInt();
    }

    /** Releases a text moment in a topic as the user of that mobile (an account made when new); gives its id. */
    public synchronized int publishMoment(String mobile, int topicId, String content) {
        if (server.account(mobile) == null) server.login(mobile);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("content", content);
        p.put("topicId", String.valueOf(topicId));
        release(server.account(mobile), p);
        return moments.get(moments.size() - 1).get("id").getAsInt();
    }

    /** The moments released in a topic (oldest first) with their counts, as someone who is not their author sees them. */
    public synchronized List<JsonObject> momentsIn(int topicId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : moments) if (m.get("topicId").getAsInt() == topicId) out.add(momentJson(m, -1));
        return out;
    }

    /** Whether the user of the first id follows the user of the second. */
    public synchronized boolean follows(int followerId, int followedId) {
        return userFollows.contains(followerId + ":" + followedId);
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        // the server answers the pictures uploaded with their bytes; a picture published without them comes here
        if (path.matches("moment/\\d+/.+")) return picture(path);
        boolean mine = path.startsWith("api/topics") || path.startsWith("api/moments")
                || path.matches("api/users/(follow/.+|unfollow/.+|fans|follows|data|enabled)");
        if (!mine) return null;
        if (user == null) return BackendServer.notLoggedIn();
        int me = user.get("id").getAsInt();
        int page = Math.max(1, intParam(p, "pageNum", 1));
        int size = Math.max(1, intParam(p, "pageSize", 20));
        int other = p.containsKey("userId") && !p.get("userId").isEmpty() ? Integer.parseInt(p.get("userId")) : me;
        if (path.startsWith("api/users/")) return social(path, seg, me, other, page, size);
        // ---- topics
        if (path.equals("api/topics/type/list")) {
            JsonArray list = new JsonArray();
            kinds.forEach((name, id) -> {
                JsonObject kind = new JsonObject();
                kind.addProperty("id", String.valueOf(id));
                kind.addProperty("name", name);
                list.add(kind);
            });
            JsonObject out = new JsonObject();
            out.add("list", list);
            return BackendServer.ok(out);
        }
        if (path.equals("api/topics/list") || path.equals("api/topics/recommends") || path.equals("api/topics")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : topics) {
                boolean in = path.equals("api/topics/list") ? t.get("typeId").getAsString().equals(p.get("typeId"))
                        : path.equals("api/topics") ? topicFollows.contains(other + ":" + t.get("id").getAsInt())
                        : t.get("recommended").getAsBoolean();
                if (in) found.add(topicJson(t, me));
            }
            return page(found, page, size);
        }
        if (seg.length == 4 && seg[1].equals("topics")) {
            JsonObject topic = find(topics, seg[2]);
            if (topic == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such topic");
            String key = me + ":" + topic.get("id").getAsInt();
            switch (seg[3]) {
                case "detail":
                    return BackendServer.ok(topicJson(topic, me));
                case "follow":
                    topicFollows.add(key);
                    return BackendServer.ok("followed");
                case "unfollow":
                    topicFollows.remove(key);
                    return BackendServer.ok("unfollowed");
                default:
                    return BackendServer.fail(BackendServer.BAD_REQUEST, "no such endpoint");
            }
        }
        // ---- moments
        if (path.equals("api/moments") && method.equals("POST")) return release(user, p);
        if (path.equals("api/moments/list") || path.equals("api/moments")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : moments) {
                boolean in = path.equals("api/moments") ? m.get("userId").getAsInt() == other
                        : !p.containsKey("topicId") || m.get("topicId").getAsString().equals(p.get("topicId"));
                if (in) found.add(0, momentJson(m, me));
            }
            // orderBy 2: the most liked and commented first
            if ("2".equals(p.get("orderBy"))) {
                found.sort(Comparator.comparingInt((JsonObject m) -> -(m.get("likes").getAsInt() + m.get("comments").getAsInt())));
            }
            return page(found, page, size);
        }
        if (seg.length == 4 && path.startsWith("api/moments/comment/")) {
            JsonObject comment = find(comments, seg[3]);
            if (comment == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such comment");
            if (method.equals("DELETE")) {
                if (comment.get("userId").getAsInt() != me) return BackendServer.fail(BackendServer.BAD_REQUEST, "not your comment");
                comments.remove(comment);
                return BackendServer.ok("deleted");
            }
            return BackendServer.fail(BackendServer.BAD_REQUEST, "no such endpoint");
        }
        if (seg.length == 5 && path.startsWith("api/moments/comment/")) {
            if (find(comments, seg[3]) == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such comment");
            return like(me + ":c" + seg[3], seg[4]);
        }
        JsonObject moment = seg.length >= 3 ? find(moments, seg[2]) : null;
        if (moment == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such moment");
        int momentId = moment.get("id").getAsInt();
        if (seg.length == 3) {
            if (method.equals("DELETE")) {
                if (moment.get("userId").getAsInt() != me) return BackendServer.fail(BackendServer.BAD_REQUEST, "not your moment");
                moments.remove(moment);
                return BackendServer.ok("deleted");
            }
            return BackendServer.ok(momentJson(moment, me));
        }
        switch (seg[3]) {
            case "like":
            case "unlike":
                return like(me + ":" + momentId, seg[3]);
            case "likes": {
                JsonArray list = new JsonArray();
                for (String like : likes) {
                    if (like.endsWith(":" + momentId)) list.add(userJson(Integer.parseInt(like.split(":")[0]), me));
                }
                JsonObject out = new JsonObject();
                out.add("list", list);
                return BackendServer.ok(out);
            }
            case "comment": {
                String text = p.getOrDefault("content", "").trim();
                if (text.isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "empty comment");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", server.nextId());
                comment.addProperty("momentId", momentId);
                comment.addProperty("userId", me);
                comment.addProperty("content", p.get("content"));
                comment.addProperty("createTime", BackendServer.now());
                comments.add(comment);
                return BackendServer.ok("commented");
            }
            case "comments": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : comments) {
                    if (c.get("momentId").getAsInt() != momentId) continue;
                    JsonObject out = userJson(c.get("userId").getAsInt(), me);
                    out.addProperty("userId", c.get("userId").getAsString());
                    out.addProperty("id", c.get("id").getAsInt());
                    out.addProperty("content", c.get("content").getAsString());
                    out.addProperty("createTime", c.get("createTime").getAsString());
                    out.addProperty("likes", count(":c" + c.get("id").getAsInt()));
                    out.addProperty("liked", likes.contains(me + ":c" + c.get("id").getAsInt()));
                    found.add(out);
                }
                return page(found, page, size);
            }
            default:
                return BackendServer.fail(BackendServer.BAD_REQUEST, "no such endpoint");
        }
    }

    /** The social part (api/users/...): follows, the follow lists, a user's counts and the right to release. */
    private BackendServer.Reply social(String path, String[] seg, int me, int other, int page, int size) {
        if (path.equals("api/users/enabled")) return BackendServer.ok(true);
        if (seg.length == 4) {
            int followed = Integer.parseInt(seg[3]);
            if (followed == me || account(followed) == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such user");
            if (seg[2].equals("follow")) userFollows.add(me + ":" + followed);
            else userFollows.remove(me + ":" + followed);
            return BackendServer.ok(seg[2] + "ed");
        }
        if (path.equals("api/users/data")) {
            JsonObject data = new JsonObject();
            data.addProperty("fans", people(other, false).size());
            data.addProperty("follows", people(other, true).size());
            data.addProperty("gender", account(other) == null ? 0 : account(other).get("gender").getAsInt());
            int liked = 0;
            for (JsonObject m : moments) if (m.get("userId").getAsInt() == other) liked += count(":" + m.get("id").getAsInt());
            data.addProperty("likedNo", liked);
            return BackendServer.ok(data);
        }
        List<JsonObject> found = new ArrayList<>();
        for (int id : people(other, path.endsWith("follows"))) found.add(userJson(id, me));
        return page(found, page, size);
    }

    /** The ids the user follows (following true) or that follow the user, in the order the follows were made. */
    private List<Integer> people(int userId, boolean following) {
        List<Integer> out = new ArrayList<>();
        for (String f : userFollows) {
            String[] ids = f.split(":");
            if (Integer.parseInt(ids[following ? 0 : 1]) == userId) out.add(Integer.parseInt(ids[following ? 1 : 0]));
        }
        return out;
    }

    private BackendServer.Reply release(JsonObject user, Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        String files = p.getOrDefault("files", "");
        int topicId = intParam(p, "topicId", -1);
        JsonObject topic = topicId < 0 ? null : find(topics, String.valueOf(topicId));
        if (topicId >= 0 && topic == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "no such topic");
        if (content.isEmpty() && files.isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "an empty moment");
        JsonObject moment = new JsonObject();
        int id = server.nextId();
        moment.addProperty("id", id);
        moment.addProperty("topicId", topicId);
        moment.addProperty("userId", user.get("id").getAsInt());
        moment.addProperty("content", p.getOrDefault("content", ""));
        moment.addProperty("location", p.getOrDefault("location", ""));
        moment.addProperty("createTime", BackendServer.now());
        JsonArray attachments = new JsonArray();
        for (String name : files.isEmpty() ? new String[0] : files.split("\n")) {
            JsonObject picture = new JsonObject();
            // an address at the stand-in itself, where the picture is answered
            String address = "moment/" + id + "/" + (attachments.size() + 1) + "-" + name.replaceAll("[^\\w.]+", "_");
            String bytes = p.get("files#" + attachments.size());
            if (bytes != null) server.uploads.put(address, bytes.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            picture.addProperty("url", server.url(address));
            attachments.add(picture);
        }
        moment.add("attachments", attachments);
        moments.add(moment);
        return BackendServer.ok("released");
    }

    private BackendServer.Reply like(String key, String action) {
        if (action.equals("like")) likes.add(key);
        else if (action.equals("unlike")) likes.remove(key);
        else return BackendServer.fail(BackendServer.BAD_REQUEST, "no such endpoint");
        return BackendServer.ok(action + "d");
    }

    private int count(String suffix) {
        int n = 0;
        for (String like : likes) if (like.substring(like.indexOf(':')).equals(suffix)) n++;
        return n;
    }

    private JsonObject topicJson(JsonObject topic, int me) {
        JsonObject out = topic.deepCopy();
        int id = topic.get("id").getAsInt();
        Set<Integer> people = new LinkedHashSet<>();
        int pictures = 0, heats = 0;
        for (JsonObject m : moments) {
            if (m.get("topicId").getAsInt() != id) continue;
            people.add(m.get("userId").getAsInt());
            pictures += m.getAsJsonArray("attachments").size();
            JsonObject seen = momentJson(m, me);
            heats += 1 + seen.get("likes").getAsInt() + seen.get("comments").getAsInt();
        }
        out.addProperty("countUser", people.size());
        out.addProperty("countImage", pictures);
        out.addProperty("heats", heats);
        // new for a week after it was published
        out.addProperty("newly", System.currentTimeMillis() - topic.get("published").getAsLong() < 7L * 24 * 3600 * 1000 ? 1 : 0);
        out.addProperty("follow", topicFollows.contains(me + ":" + id));
        return out;
    }

    private JsonObject momentJson(JsonObject moment, int me) {
        JsonObject out = moment.deepCopy();
        int id = moment.get("id").getAsInt();
        int author = moment.get("userId").getAsInt();
        JsonObject user = userJson(author, me);
        out.addProperty("userId", String.valueOf(author));
        out.addProperty("nickName", user.has("nickName") ? user.get("nickName").getAsString() : null);
        if (user.has("avatarUrl")) out.addProperty("avatarUrl", user.get("avatarUrl").getAsString());
        out.addProperty("follow", user.get("follow").getAsBoolean());
        out.addProperty("likes", count(":" + id));
        out.addProperty("liked", likes.contains(me + ":" + id));
        int n = 0;
        for (JsonObject c : comments) if (c.get("momentId").getAsInt() == id) n++;
        out.addProperty("comments", n);
        JsonObject topic = find(topics, moment.get("topicId").getAsString());
        if (topic != null) out.addProperty("topicName", topic.get("name").getAsString());
        return out;
    }

    /** A user as the lists show one: id, name, avatar, gender and whether the viewer follows them. */
    private JsonObject userJson(int id, int viewer) {
        JsonObject account = account(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(id));
        if (account != null) {
            for (String key : new String[]{"nickName", "avatarUrl", "gender"}) if (account.has(key)) out.add(key, account.get(key));
        }
        out.addProperty("follow", userFollows.contains(viewer + ":" + id));
        return out;
    }

    private JsonObject account(int id) {
        for (JsonObject a : server.accounts.values()) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    private static JsonObject find(List<JsonObject> all, String id) {
        for (JsonObject o : all) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private BackendServer.Reply page(List<JsonObject> all, int page, int size) {
        return BackendServer.ok(server.list(BackendServer.slice(all, page, size), page * size >= all.size()));
    }

    private static int intParam(Map<String, String> p, String key, int otherwise) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** A 64x64 PNG in one colour taken from the picture's name. */
    private static BackendServer.Reply picture(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(path.hashCode() & 0xFFFFFF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return BackendServer.content("image/png", out.toByteArray());
    }
}
