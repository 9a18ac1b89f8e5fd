package com.sellevan.fitness.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind the base_url setting, which is not part of the
 * code). A small HTTP server on 127.0.0.1 that keeps accounts, tokens, SMS codes, profiles,
 * settings, bound devices and sport records in memory and answers in the envelopes the app parses:
 * {"code", "message", "data"}, success code 200, the current token in the SSToken response header,
 * HTTP 401 for a missing or unknown token. SMS codes are generated per request and printed to
 * stdout. Activation and unlock codes are always refused.
 * Start it with {@code main(port)} or {@link #start(int)} / {@link #stop()} from tests.
 */
public class BackendServer {
    public static final int OK = 200;
    public static final int USER_SAVED = 10000;
    public static final int BAD_REQUEST = 40000;
    public static final int WRONG_CODE = 40001;
    public static final int WRONG_PASSWORD = 40002;
    public static final int NO_ACCOUNT = 40004;
    public static final int CODE_REFUSED = 40010;
    public static final int NO_UPDATE = 30030;
    public static final int NO_PROFILE = 90002;

    private final SecureRandom random = new SecureRandom();
    HttpServer server;

    /** mobile -> account */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** token -> mobile */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** mobile -> last SMS code sent */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final List<JsonObject> records = new ArrayList<>();
    /** published recommendations (operator content), each with the slot it is shown in */
    final List<JsonObject> recommends = new ArrayList<>();
    /** mobile -> the messages sent to that user */
    final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    /** published app and firmware versions: "app" or "firmware:<deviceType>" -> update info */
    final Map<String, JsonObject> releases = new LinkedHashMap<>();
    /** the bytes of each uploaded picture (profile photos, moments' pictures), by the path it is answered at */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1;
    /** the parts of the backend kept in files of their own, asked in turn before the paths above fall through */
    final List<Area> areas = new ArrayList<>();
    // each area registers itself here, one field a line
    public final OldCommunityArea community = add(new OldCommunityArea(this));
    public final OldCourseArea oldCourses = add(new OldCourseArea(this));
    public final OldHomeArea oldHome = add(new OldHomeArea(this));
    public final LessonArea lessons = add(new LessonArea(this));
    public final PlanArea plans = add(new PlanArea(this));
    public final CampaignArea campaigns = add(new CampaignArea(this));
    public final ShopArea shop = add(new ShopArea(this));
    public final UpdateArea updates = add(new UpdateArea());
    public final DeviceArea devices = add(new DeviceArea(this));
    public final OldAppArea oldApp = add(new OldAppArea(this));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        new BackendServer().start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Publishes a release, so update checks from older versions find it. */
    public synchronized void publish(String key, int versionCode, String versionName, String url) {
        publish(key, versionCode, versionName, url, "");
    }

    /** Publishes a release with its release notes. */
    public synchronized void publish(String key, int versionCode, String versionName, String url, String notes) {
        JsonObject info = new JsonObject();
        info.addProperty("info", notes);
        info.addProperty("updateId", String.valueOf(nextId++));
        info.addProperty("versionCode", versionCode);
        info.addProperty("versionName", versionName);
        info.addProperty("url", url);
        info.addProperty("isFirmware", key.startsWith("firmware"));
        releases.put(key, info);
    }

    /**
     * Publishes a recommendation into a slot of the home feed (recomm1, recomm2 or records), or of one position of
     * the home page as "position/list" (position banner, top, side, middle or bottom; list recomm1 or recomm2).
     */
    public synchronized void publishRecommend(String slot, int type, int content, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId++);
        item.addProperty("slot", slot);
        item.addProperty("type", type);
        item.addProperty("content", content);
        item.addProperty("name", name);
        item.addProperty("contentName", name);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", "cover/" + item.get("id").getAsInt() + ".png");
        item.add("coverShort", cover);
        recommends.add(item);
    }

    /** Publishes a recommendation that links to a page (a campaign's address). */
    public synchronized void publishRecommend(String slot, int type, int content, String name, String link) {
        publishRecommend(slot, type, content, name);
        recommends.get(recommends.size() - 1).addProperty("link", link);
    }

    /** Sends a system message to a user. */
    public synchronized void sendMessage(String mobile, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", nextId++);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("pushTime", now());
        msg.addProperty("state", 0);
        messages.computeIfAbsent(mobile, k -> new ArrayList<>()).add(msg);
    }

    /** The messages sent to a user, each with its read state (0 unread, 1 read). */
    public synchronized List<JsonObject> messagesOf(String mobile) {
        return new ArrayList<>(messages.getOrDefault(mobile, new ArrayList<>()));
    }

    public synchronized JsonObject account(String mobile) {
        return accounts.get(mobile);
    }

    /** Signs a user in as an SMS login would (making the account when new) and returns the token. */
    public synchronized String login(String mobile) {
        if (!accounts.containsKey(mobile)) newAccount(mobile);
        return newToken(mobile);
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized int recordCount() {
        return records.size();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = Params.read(ex);
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, params, ex.getRequestHeaders().getFirst("SSToken"));
            }
        } catch (RuntimeException e) {
            reply = fail(BAD_REQUEST, "bad request: " + e.getMessage());
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.token != null) {
            ex.getResponseHeaders().set("SSToken", reply.token);
        }
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(String method, String path, Map<String, String> p, String token) {
        String[] seg = path.split("/");
        // ---- no token needed
        switch (path) {
            case "api/auth/mobile/code":
            case "api/auth/reset/mobile/code":
                return sendCode(p.get("mobile"));
            case "api/auth/mobile/valid/code/v2":
                return loginByCode(p.get("mobile"), p.get("code"));
            case "api/auth/login/mobile":
            case "api/auth/login/mobile/v2":
                return loginByPassword(p.get("mobile"), p.get("password"));
            case "api/auth/reset/password":
                return resetPassword(p.get("mobile"), p.get("password"));
            case "api/common/update/app":
                return checkUpdate("app", p.get("verCode"));
            case "api/common/update/firmware":
                return checkUpdate("firmware:" + p.get("deviceType"), p.get("verCode"));
            case "api/auth/mobile/validCode/v2":
            case "api/auth/reset/valid/code":
                return checkCode(p.get("mobile"), p.get("code"));
            case "api/auth/mobile/validCode/setPassword/v2":
                return register(p.get("mobile"), p.get("code"), p.get("password"));
            case "api/auth/login/mobile/v2/token":
                // an operator one-key token can't be verified here
                return fail(BAD_REQUEST, "one-key login is not available");
            case "api/common/config":
                JsonObject config = new JsonObject();
                config.addProperty("serverTime", now());
                return ok(config);
            case "api/recommend/home":
                JsonObject home = homeFeed(token == null ? null : tokens.get(token), "");
                home.add("masters", lessons.masterList());
                return ok(home);
            case "api/recommend/list":
                JsonObject list = new JsonObject();
                list.add("records", slot("records", p.containsKey("size") ? Integer.parseInt(p.get("size")) : Integer.MAX_VALUE));
                return ok(list);
            default:
                break;
        }
        if (seg.length == 4 && path.startsWith("api/auth/anonymous/")) {
            String guest = "guest:" + seg[3];
            boolean fresh = !accounts.containsKey(guest);
            JsonObject user = fresh ? newAccount(guest) : accounts.get(guest);
            return loginInfo(user, newToken(guest), fresh);
        }
        if (seg.length == 6 && path.matches("api/auth/login/(qq|wx)/v2/.+")) {
            return loginByBoundId(seg[3], seg[5]);
        }
        if (uploads.containsKey(path)) {
            return content(String.valueOf(java.net.URLConnection.guessContentTypeFromName(path)), uploads.get(path));
        }
        if (seg.length == 3 && path.startsWith("api/recommend/")) {
            return ok(homeFeed(token == null ? null : tokens.get(token), seg[2] + "/"));
        }
        // ---- everything else needs a logged-in user
        String mobile = token == null ? null : tokens.get(token);
        for (Area area : areas) {
            Reply r = area.route(method, path, seg, p, mobile == null ? null : accounts.get(mobile));
            if (r != null) {
                if (r.token == null && mobile != null) r.token = token;
                return r;
            }
        }
        if (mobile == null) return notLoggedIn();
        JsonObject user = accounts.get(mobile);
        Reply r = route(method, path, seg, p, token, user);
        if (r.token == null && tokens.containsKey(token)) {
            r.token = token;
        }
        return r;
    }

    private Reply route(String method, String path, String[] seg, Map<String, String> p, String token, JsonObject user) {
        switch (path) {
            case "api/auth/set/password":
                user.addProperty("password", p.get("password"));
                return loginInfo(user, token, false);
            case "api/users/info":
                return ok(userJson(user));
            case "api/users":
                for (String key : new String[]{"nickName", "birthday", "country", "province", "city", "district",
                        "address", "profile", "avatarUrl"}) {
                    if (p.containsKey(key)) user.addProperty(key, p.get(key));
                }
                // an empty birthday is no birthday
                if ("".equals(p.get("birthday"))) user.remove("birthday");
                for (String key : new String[]{"gender", "height", "weight", "waist"}) {
                    if (p.containsKey(key) && !p.get(key).isEmpty()) user.addProperty(key, Integer.parseInt(p.get(key)));
                }
                if (!p.containsKey("file")) return reply(USER_SAVED, "saved", null);
                // the photo is kept as uploaded and answered at an address of its own at the stand-in itself
                String avatar = "avatar/" + user.get("id").getAsInt() + "/" + nextId++ + "-" + p.get("file").replaceAll("[^\\w.]+", "_");
                uploads.put(avatar, p.get("file#0").getBytes(StandardCharsets.ISO_8859_1));
                user.addProperty("avatarUrl", url(avatar));
                return reply(USER_SAVED, "saved", user.get("avatarUrl").getAsString());
            case "api/users/logout":
                tokens.remove(token);
                return ok("logged out");
            case "api/users/online":
                JsonObject online = new JsonObject();
                online.addProperty("count", tokens.size());
                return ok(online);
            case "api/user/setting":
                if ("PUT".equals(method)) {
                    JsonObject settings = user.getAsJsonObject("settings");
                    if (p.containsKey("childMode")) {
                        // minor mode goes on with a new password and off only with the one set then
                        if ("1".equals(p.get("childMode"))) {
                            if (p.getOrDefault("password", "").isEmpty()) return fail(BAD_REQUEST, "minor-mode password missing");
                            user.addProperty("minorPassword", p.get("password"));
                        } else if (user.has("minorPassword") && !user.get("minorPassword").getAsString().equals(p.get("password"))) {
                            return fail(WRONG_PASSWORD, "wrong minor-mode password");
                        } else {
                            user.remove("minorPassword");
                        }
                        settings.addProperty("pwd", user.has("minorPassword"));
                    }
                    for (String key : new String[]{"childMode", "commentRemind", "execRemind", "followRemind", "likeRemind", "memoSearch", "sysMsg"}) {
                        if (p.containsKey(key)) settings.addProperty(key, Integer.parseInt(p.get(key)));
                    }
                    return ok(new JsonObject());
                }
                return ok(user.getAsJsonObject("settings"));
            case "api/userprofile":
                if ("POST".equals(method)) {
                    JsonObject profile = user.has("profileGoals") ? user.getAsJsonObject("profileGoals") : new JsonObject();
                    profile.addProperty("id", user.get("id").getAsInt());
                    for (String key : new String[]{"target", "achievement", "howFast"}) {
                        profile.addProperty(key, Integer.parseInt(p.get(key)));
                    }
                    user.add("profileGoals", profile);
                }
                // the profile is made from the body; the goals stay 0 until answered
                if (!ProfileArea.hasBody(user)) return fail(NO_PROFILE, "no profile yet");
                return ok(ProfileArea.profile(user));
            case "api/userprofile/diet":
                if (!user.has("diet")) return fail(NO_PROFILE, "no diet plan yet");
                return ok(user.getAsJsonObject("diet"));
            case "api/userprofile/diet/calc":
                return ok(calcDiet(user, p));
            case "api/devices":
                return ok(list(user.getAsJsonArray("devices"), true));
            case "api/devices/bind":
                return bindDevice(user, p);
            case "api/report":
                JsonObject record = new JsonObject();
                record.addProperty("id", String.valueOf(nextId++));
                record.addProperty("userId", String.valueOf(user.get("id").getAsInt()));
                for (String key : new String[]{"type", "calorie", "duration", "number", "height"}) {
                    record.addProperty(key, p.containsKey(key) ? Integer.parseInt(p.get(key)) : 0);
                }
                record.addProperty("mac", p.get("mac"));
                if (p.containsKey("activityId")) record.addProperty("activityId", p.get("activityId"));
                try { // the time the session began, as reported, else now
                    record.addProperty("startTime", p.containsKey("startTime") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.get("startTime")).getTime() : System.currentTimeMillis());
                } catch (java.text.ParseException e) {
                    return fail(BAD_REQUEST, "bad startTime");
                }
                records.add(record);
                return ok("reported");
            case "api/records/summary":
                return ok(summary(userRecords(user)));
            case "api/users/unregister":
                accounts.remove(user.get("mobile").getAsString());
                tokens.values().removeIf(user.get("mobile").getAsString()::equals);
                messages.remove(user.get("mobile").getAsString());
                return ok("unregistered");
            case "api/v2/users/modify/mobile/code":
                return changeMobile(user, p.get("mobile"), p.get("code"));
            case "api/messages":
                return ok(messagePage(user, p));
            case "api/messages/read/all":
                for (JsonObject m : userMessages(user)) m.addProperty("state", 1);
                return ok(new JsonObject());
            case "api/messages/clear":
                userMessages(user).clear();
                return ok(new JsonObject());
            case "api/users/close/qq":
                user.remove("qq");
                return ok(null);
            case "api/users/close/wx":
                user.remove("wx");
                return ok(null);
            default:
                break;
        }
        if (seg.length == 4 && path.startsWith("api/devices/unbind/")) {
            JsonArray devices = user.getAsJsonArray("devices");
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(seg[3])) {
                    devices.remove(i);
                    return ok(seg[3]);
                }
            }
            return fail(BAD_REQUEST, "device not bound: " + seg[3]);
        }
        if (seg.length == 4 && path.startsWith("api/messages/") && seg[3].equals("read")) {
            for (JsonObject m : userMessages(user)) {
                if (m.get("id").getAsString().equals(seg[2])) {
                    m.addProperty("state", 1);
                    return ok(new JsonObject());
                }
            }
            return fail(BAD_REQUEST, "no such message: " + seg[2]);
        }
        if (seg.length == 4 && (path.startsWith("api/users/qq/") || path.startsWith("api/users/wx/"))) {
            user.addProperty(seg[2], seg[3]);
            // a WeChat binding answers with the bound id (the app reads it as data), a QQ binding with none
            return ok("wx".equals(seg[2]) ? seg[3] : null);
        }
        // activation / unlock codes: none is valid
        if (path.startsWith("api/courses/") && path.endsWith("/unlockLeadCalf")
                || path.startsWith("api/activation") || path.contains("/activate")) {
            return fail(CODE_REFUSED, "invalid activation code");
        }
        Reply notFound = fail(404, "no such endpoint: " + method + " " + path);
        notFound.status = 404;
        return notFound;
    }

    // ---------------------------------------------------------------- accounts

    Reply sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return ok("code sent");
    }

    private Reply loginByCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return fail(WRONG_CODE, "wrong verification code");
        smsCodes.remove(mobile);
        boolean fresh = !accounts.containsKey(mobile);
        JsonObject user = fresh ? newAccount(mobile) : accounts.get(mobile);
        return loginInfo(user, newToken(mobile), fresh);
    }

    private Reply loginByPassword(String mobile, String password) {
        JsonObject user = accounts.get(mobile);
        if (user == null) return fail(NO_ACCOUNT, "no such account");
        if (!user.has("password") || !user.get("password").getAsString().equals(password)) {
            return fail(WRONG_PASSWORD, "wrong mobile number or password");
        }
        return loginInfo(user, newToken(mobile), false);
    }

    /** QQ openid or WeChat code, as the bind calls store it: the bound account, else a new one. */
    private Reply loginByBoundId(String kind, String id) {
        JsonObject bound = boundAccount(kind, id);
        if (bound != null) return loginInfo(bound, newToken(bound.get("mobile").getAsString()), false);
        JsonObject user = newAccount(kind + ":" + id);
        user.addProperty(kind, id);
        return loginInfo(user, newToken(kind + ":" + id), true);
    }

    /** The account a QQ openid or WeChat code ("qq" or "wx") is bound to, or null. */
    JsonObject boundAccount(String kind, String id) {
        for (JsonObject user : accounts.values()) {
            if (user.has(kind) && user.get(kind).getAsString().equals(id)) return user;
        }
        return null;
    }

    private Reply resetPassword(String mobile, String password) {
        JsonObject user = accounts.get(mobile);
        if (user == null) return fail(NO_ACCOUNT, "no such account");
        user.addProperty("password", password);
        // every session of the account ends
        tokens.values().removeIf(mobile::equals);
        return ok(null);
    }

    Reply checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return fail(WRONG_CODE, "wrong verification code");
        return ok("code valid");
    }

    private Reply register(String mobile, String code, String password) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return fail(WRONG_CODE, "wrong verification code");
        if (password == null || password.isEmpty()) return fail(BAD_REQUEST, "password missing");
        smsCodes.remove(mobile);
        boolean fresh = !accounts.containsKey(mobile);
        JsonObject user = fresh ? newAccount(mobile) : accounts.get(mobile);
        user.addProperty("password", password);
        return loginInfo(user, newToken(mobile), fresh);
    }

    Reply changeMobile(JsonObject user, String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return fail(WRONG_CODE, "wrong verification code");
        if (accounts.containsKey(mobile)) return fail(BAD_REQUEST, "mobile number already in use");
        smsCodes.remove(mobile);
        String old = user.get("mobile").getAsString();
        accounts.remove(old);
        user.addProperty("mobile", mobile);
        accounts.put(mobile, user);
        tokens.replaceAll((t, m) -> m.equals(old) ? mobile : m);
        List<JsonObject> inbox = messages.remove(old);
        if (inbox != null) messages.put(mobile, inbox);
        return loginInfo(user, newToken(mobile), false);
    }

    private JsonObject newAccount(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("mobile", mobile);
        user.addProperty("nickName", "user" + mobile.substring(mobile.length() - 4));
        user.addProperty("gender", 0);
        JsonObject settings = new JsonObject();
        settings.addProperty("id", user.get("id").getAsInt());
        for (String key : new String[]{"commentRemind", "execRemind", "followRemind", "likeRemind", "sysMsg"}) {
            settings.addProperty(key, 1);
        }
        settings.addProperty("childMode", 0);
        settings.addProperty("memoSearch", 1);
        settings.addProperty("pwd", false);
        user.add("settings", settings);
        user.add("devices", new JsonArray());
        accounts.put(mobile, user);
        return user;
    }

    private String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    Reply loginInfo(JsonObject user, String token, boolean fresh) {
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("fresh", fresh);
        info.add("user", userJson(user));
        Reply r = ok(info);
        r.token = token;
        return r;
    }

    /** The user as clients see it: no password, no private sub-objects. */
    private JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String key : new String[]{"password", "minorPassword", "settings", "devices", "profileGoals", "diet"}) out.remove(key);
        ProfileArea.addBody(user, out);
        return out;
    }

    // ---------------------------------------------------------------- data

    private JsonObject calcDiet(JsonObject user, Map<String, String> p) {
        int gender = Integer.parseInt(p.get("gender"));
        int height = Integer.parseInt(p.get("height"));
        int weight = Integer.parseInt(p.get("weight"));
        double execTime = Double.parseDouble(p.get("execTime"));
        int execFreq = Integer.parseInt(p.get("execFreq"));
        double loseWeight = Double.parseDouble(p.get("loseWeight"));
        // Mifflin-St Jeor at the stored age (30 without a birthday), times an activity factor from the weekly exercise hours
        int age = ProfileArea.age(user);
        double bmr = 10 * weight + 6.25 * height - 5 * (age < 0 ? 30 : age) + (gender == 1 ? 5 : -161);
        double factor = 1.2 + Math.min(0.7, execTime * execFreq * 0.05);
        int calorie = (int) Math.round(bmr * factor - (loseWeight > 0 ? 500 : 0));
        JsonObject diet = new JsonObject();
        diet.addProperty("id", user.get("id").getAsInt());
        diet.addProperty("gender", gender);
        diet.addProperty("height", height);
        diet.addProperty("weight", weight);
        diet.addProperty("execTime", execTime);
        diet.addProperty("execFreq", execFreq);
        diet.addProperty("loseWeight", loseWeight);
        diet.addProperty("calorie", calorie);
        // 7700 kcal per kg at a 500 kcal daily deficit
        diet.addProperty("days", loseWeight > 0 ? (int) Math.ceil(loseWeight * 7700 / 500) : 0);
        // grams a day: half the energy from rice (116 kcal/100 g), a tenth from bread (250), a fifth from meat (143)
        diet.addProperty("rice", calorie * 50 / 116);
        diet.addProperty("bread", calorie * 10 / 250);
        diet.addProperty("meat", calorie * 20 / 143);
        diet.addProperty("vegetable", 500);
        diet.addProperty("fruit", 200);
        user.add("diet", diet);
        return diet;
    }

    private Reply bindDevice(JsonObject user, Map<String, String> p) {
        String mac = p.get("mac");
        if (mac == null || mac.isEmpty()) return fail(BAD_REQUEST, "mac missing");
        JsonArray devices = user.getAsJsonArray("devices");
        JsonObject device = null;
        for (JsonElement d : devices) {
            if (d.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(mac)) device = d.getAsJsonObject();
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", nextId++);
            device.addProperty("userId", String.valueOf(user.get("id").getAsInt()));
            device.addProperty("mac", mac);
            device.addProperty("createTime", now());
            devices.add(device);
        }
        for (String key : new String[]{"deviceName", "firmware"}) {
            if (p.containsKey(key)) device.addProperty(key, p.get(key));
        }
        device.addProperty("deviceType", p.containsKey("deviceType") ? Integer.parseInt(p.get("deviceType")) : 1);
        device.addProperty("lastConnTime", now());
        return ok(device.get("id").getAsString());
    }

    private List<JsonObject> userRecords(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        String id = String.valueOf(user.get("id").getAsInt());
        for (JsonObject r : records) {
            if (id.equals(r.get("userId").getAsString())) mine.add(r);
        }
        return mine;
    }

    private JsonObject summary(List<JsonObject> mine) {
        int calorie = 0, duration = 0;
        java.util.Set<String> days = new java.util.TreeSet<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject r : mine) {
            calorie += r.get("calorie").getAsInt();
            duration += r.get("duration").getAsInt();
            days.add(day.format(new Date(r.get("startTime").getAsLong())));
        }
        JsonObject s = new JsonObject();
        s.addProperty("calorie", calorie);
        s.addProperty("duration", duration);
        s.addProperty("times", mine.size());
        s.addProperty("totalDays", days.size());
        int run = 0;
        for (long t = System.currentTimeMillis(); days.contains(day.format(new Date(t))); t -= 86_400_000L) run++;
        s.addProperty("continuousDays", run);
        return s;
    }

    private JsonArray slot(String slot, int size) {
        JsonArray items = new JsonArray();
        for (JsonObject r : recommends) {
            if (r.get("slot").getAsString().equals(slot) && items.size() < size) items.add(r);
        }
        return items;
    }

    /**
     * The home feed (prefix "") or one position of it (prefix "position/"): the published recommendations by slot,
     * and the user's unread message count.
     */
    private JsonObject homeFeed(String mobile, String prefix) {
        int unread = 0;
        for (JsonObject m : messages.getOrDefault(mobile, new ArrayList<>())) {
            if (m.get("state").getAsInt() == 0) unread++;
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("count", unread);
        feed.add("recomm1", slot(prefix + "recomm1", Integer.MAX_VALUE));
        feed.add("recomm2", slot(prefix + "recomm2", Integer.MAX_VALUE));
        feed.add("records", slot(prefix + "records", Integer.MAX_VALUE));
        return feed;
    }

    private List<JsonObject> userMessages(JsonObject user) {
        return messages.computeIfAbsent(user.get("mobile").getAsString(), k -> new ArrayList<>());
    }

    private JsonObject messagePage(JsonObject user, Map<String, String> p) {
        List<JsonObject> all = userMessages(user);
        int current = p.containsKey("current") ? Math.max(1, Integer.parseInt(p.get("current"))) : 1;
        int size = p.containsKey("size") ? Math.max(1, Integer.parseInt(p.get("size"))) : 20;
        JsonArray records = slice(all, current, size);
        JsonObject out = new JsonObject();
        out.addProperty("current", current);
        out.addProperty("size", size);
        out.addProperty("total", all.size());
        out.addProperty("pages", (all.size() + size - 1) / size);
        out.add("records", records);
        return out;
    }

    JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int page = p.containsKey("page") ? Math.max(1, Integer.parseInt(p.get("page"))) : 1;
        int size = p.containsKey("size") ? Math.max(1, Integer.parseInt(p.get("size"))) : 10;
        JsonObject out = list(slice(all, page, size), page * size >= all.size());
        out.addProperty("total", all.size());
        return out;
    }

    /** Page number page (from 1) of size items. */
    static JsonArray slice(List<JsonObject> all, int page, int size) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        return items;
    }

    JsonObject list(JsonArray items, boolean lastPage) {
        JsonObject out = new JsonObject();
        out.add("list", items);
        out.addProperty("lastPage", lastPage);
        return out;
    }

    private Reply checkUpdate(String key, String verCode) {
        JsonObject release = releases.get(key);
        int current = verCode == null || verCode.isEmpty() ? 0 : Integer.parseInt(verCode);
        if (release == null || release.get("versionCode").getAsInt() <= current) return fail(NO_UPDATE, "already the latest version");
        return ok(release);
    }

    private <T extends Area> T add(T area) {
        areas.add(area);
        return area;
    }

    /** The full address of a path at the stand-in itself, where it answers it. */
    synchronized String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- envelopes

    static final class Reply {
        int status = 200;
        JsonObject body;
        String token;
        /** a page's or a picture's bytes, sent instead of the JSON body */
        byte[] bytes;
        String type = "application/json;charset=utf-8";
    }

    /** A reply of other content than the JSON envelope: a page or a picture. */
    static Reply content(String type, byte[] bytes) {
        Reply r = ok(null);
        r.type = type;
        r.bytes = bytes;
        return r;
    }

    static Reply reply(int code, String message, Object data) {
        Reply r = new Reply();
        r.body = new JsonObject();
        r.body.addProperty("code", code);
        r.body.addProperty("message", message);
        if (data instanceof JsonElement) r.body.add("data", (JsonElement) data);
        else if (data != null) r.body.add("data", new JsonPrimitive(data.toString()));
        return r;
    }

    static Reply ok(Object data) {
        return reply(OK, "success", data);
    }

    static Reply fail(int code, String message) {
        return reply(code, message, null);
    }

    static Reply notLoggedIn() {
        Reply r = fail(401, "not logged in");
        r.status = 401;
        return r;
    }

    /** Query, form, JSON and multipart parameters of a request, flattened to strings. */
    static final class Params {
        static Map<String, String> read(HttpExchange ex) throws IOException {
            Map<String, String> p = new LinkedHashMap<>();
            decodeForm(ex.getRequestURI().getRawQuery(), p);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(body.isEmpty() ? "{}" : body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonNull()) continue;
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(body, p);
            } else if (type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                // ISO-8859-1 keeps one char per byte, so file bytes pass through unchanged
                String text = new String(raw, StandardCharsets.ISO_8859_1);
                for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    String head = part.substring(0, split);
                    String value = part.substring(split + 4).replaceAll("\r\n$", "");
                    String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                    if (head.contains("filename=\"")) {
                        // several files under one name (a moment's pictures) keep their names a line each
                        p.merge(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), (a, b) -> a + "\n" + b);
                        // and their bytes (one char a byte) under the name and their place: files#0, files#1, ...
                        p.put(name + "#" + (p.get(name).split("\n").length - 1), value);
                    } else {
                        p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            return p;
        }

        private static void decodeForm(String form, Map<String, String> p) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
