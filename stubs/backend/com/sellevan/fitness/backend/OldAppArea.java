package com.sellevan.fitness.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older app's account endpoints (dc/DcHttpApi) that the newer app does not call: the signed-in
 * user's SMS code and password checks, a password change, a mobile change with a new password, and
 * the confirmation of a TV's QR login. Passwords are kept as the app sends them.
 */
public final class OldAppArea implements Area {
    private final BackendServer server;
    /** the QR codes of TV logins confirmed, each with the mobile of the user who confirmed it */
    public final List<String[]> tvLogins = new ArrayList<>();

    OldAppArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (!path.startsWith("api/users/update/") && !path.startsWith("api/users/modify/mobile") && !path.equals("api/users/tv/login")) {
            return null;
        }
        if (user == null) return BackendServer.notLoggedIn();
        String mobile = user.get("mobile").getAsString();
        switch (path) {
            case "api/users/update/code":
                return server.sendCode(mobile);
            case "api/users/update/valid/password":
                if (!user.has("password") || !user.get("password").getAsString().equals(p.get("password"))) {
                    return BackendServer.fail(BackendServer.WRONG_PASSWORD, "wrong password");
                }
                return BackendServer.ok("password valid");
            case "api/users/update/password":
                if (p.getOrDefault("password", "").isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "password missing");
                user.addProperty("password", p.get("password"));
                return BackendServer.ok("password changed");
            case "api/users/modify/mobile/code":
                return server.sendCode(p.get("mobile"));
            case "api/users/modify/mobile":
                if (p.getOrDefault("password", "").isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "password missing");
                BackendServer.Reply changed = server.changeMobile(user, p.get("mobile"), p.get("code"));
                if (changed.body.get("code").getAsInt() != BackendServer.OK) return changed;
                user.addProperty("password", p.get("password"));
                BackendServer.Reply reply = BackendServer.ok("mobile changed");
                reply.token = changed.token;
                return reply;
            case "api/users/tv/login":
                if (p.getOrDefault("qr", "").isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "no QR code");
                tvLogins.add(new String[]{p.get("qr"), mobile});
                return BackendServer.ok("tv logged in");
            default:
                break;
        }
        if (seg.length == 6 && path.startsWith("api/users/update/valid/code/")) {
            return server.checkCode(mobile, seg[5]);
        }
        return null;
    }
}
