package com.sellevan.fitness.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Bound devices' settings beyond the bind itself (BackendServer keeps the bind, the list and the unbind): the jump
 * mode level of a bound trampoline, kept on the device's entry of the account.
 */
class DeviceArea implements Area {
    final BackendServer server;

    DeviceArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (!path.equals("api/devices/level")) return null;
        if (user == null) return BackendServer.notLoggedIn();
        JsonObject device = null;
        for (JsonElement d : user.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(p.get("mac"))) device = d.getAsJsonObject();
        }
        if (device == null) return BackendServer.fail(BackendServer.BAD_REQUEST, "device not bound");
        if (method.equals("POST")) {
            device.addProperty("level", Integer.parseInt(p.get("level")));
            return BackendServer.ok(new JsonObject());
        }
        if (!device.has("level")) device.addProperty("level", 0);
        return BackendServer.ok(device);
    }
}
