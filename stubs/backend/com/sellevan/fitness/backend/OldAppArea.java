package com.sellevan.fitness.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The older app's account endpoints (dc/DcHttpApi) that the newer app does not call: sign-in by SMS
 * code (a number with no account answers 20011 and may then set its password, which makes the
 * account and signs it in), QQ sign-in by
 * the bound openid (an unbound one answers 20004 with no data), binding a QQ or WeChat sign-in to a
 * mobile number with its SMS code and a password, the signed-in user's SMS code and password
 * checks, a password change, a mobile change with a new password, and the confirmation of a TV's QR
 * login. Passwords are kept as the app sends them.
 */
public final class OldAppArea implements Area {
    /** the old app's code for a QQ sign-in that no account is bound to yet */
    static final int NOT_BOUND = 20004;
    /** the old app's code for a verified number that has no account yet: it sets a password next */
    static final int SET_PASSWORD = 20011;
    /** numbers whose SMS code was right and that have no account yet */
    private final Set<String> signingUp = new HashSet<>();
    private final BackendServer server;
    /** the QR codes of TV logins confirmed, each with the mobile of the user who confirmed it */
    public final List<String[]> tvLogins = new ArrayList<>();

    OldAppArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (path.equals("api/auth/mobile/valid/code")) {
            String mobile = p.get("mobile");
            BackendServer.Reply checked = server.checkCode(mobile, p.get("code"));
            if (checked.body.get("code").getAsInt() != BackendServer.OK) return checked;
            server.smsCodes.remove(mobile);
            if (server.account(mobile) == null) {
                signingUp.add(mobile);
                return BackendServer.reply(SET_PASSWORD, "set a password to finish signing up", null);
            }
            return server.loginInfo(server.account(mobile), server.login(mobile), false);
        }
        if (path.equals("api/auth/set/password") && user == null) {
            String mobile = p.get("mobile");
            if (!signingUp.contains(mobile)) return BackendServer.notLoggedIn();
            if (p.getOrDefault("password", "").isEmpty()) return BackendServer.fail(BackendServer.BAD_REQUEST, "password missing");
            signingUp.remove(mobile);
            String token = server.login(mobile);
            server.account(mobile).addProperty("password", p.get("password"));
            return server.loginInfo(server.account(mobile), token, true);
        }
        if (seg.length == 5 && path.startsWith("api/auth/login/qq/")) {
            JsonObject account = server.boundAccount("qq", seg[4]);
            if (account == null) return BackendServer.reply(NOT_BOUND, "qq not bound", null);
            return server.loginInfo(account, server.login(account.get("mobile").getAsString()), false);
        }
        if (path.equals("api/auth/bind/qq") || path.equals("api/auth/bind/wx")) {
            return bindMobile(path.endsWith("qq") ? "qq" : "wx", p);
        }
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

    /** Binds a QQ or WeChat openid to the account of the mobile (made when new), with its SMS code and a password. */
    private BackendServer.Reply bindMobile(String kind, Map<String, String> p) {
        String mobile = p.get("mobile");
        BackendServer.Reply checked = server.checkCode(mobile, p.get("code"));
        if (checked.body.get("code").getAsInt() != BackendServer.OK) return checked;
        if (p.getOrDefault("openId", "").isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return BackendServer.fail(BackendServer.BAD_REQUEST, "openId and password are needed");
        }
        server.smsCodes.remove(mobile);
        boolean fresh = server.account(mobile) == null;
        String token = server.login(mobile);
        JsonObject account = server.account(mobile);
        account.addProperty(kind, p.get("openId"));
        account.addProperty("password", p.get("password"));
        return server.loginInfo(account, token, fresh);
    }
}
