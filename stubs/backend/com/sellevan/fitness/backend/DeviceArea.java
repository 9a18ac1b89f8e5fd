package com.sellevan.fitness.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Bound devices' settings beyond the bind itself (BackendServer keeps the bind, the list and the unbind): the jump
 * mode level of a bound trampoline, kept on the device's entry of the account; and the image of each published
 * firmware, served at its release's url.
 */
class DeviceArea implements Area {
    final BackendServer server;

    DeviceArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (path.startsWith("files/")) return firmwareImage(path);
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

    /**
     * The image of the published firmware whose url ends with the path, built from its release: a body of 1000 bytes,
     * then the 64-byte trailer that the trampoline checks: its device type (byte 0), the body's CRC-32 (1 to 4), the
     * body's length (9 to 12), the header block size code (13 and 14, 0 for 128 bytes) and the version (22 major, 23
     * minor), numbers little-endian.
     */
    private BackendServer.Reply firmwareImage(String path) {
        for (Map.Entry<String, JsonObject> release : server.releases.entrySet()) {
            if (!release.getKey().startsWith("firmware:") || !release.getValue().get("url").getAsString().endsWith("/" + path)) continue;
            int version = release.getValue().get("versionCode").getAsInt();
            int length = 1000;
            ByteBuffer image = ByteBuffer.allocate(length + 64).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < length; i++) image.put((byte) (i * 31 + version));
            CRC32 crc = new CRC32();
            crc.update(image.array(), 0, length);
            image.put(length, (byte) Integer.parseInt(release.getKey().substring(9)));
            image.putInt(length + 1, (int) crc.getValue());
            image.putInt(length + 9, length);
            image.put(length + 22, (byte) (version >> 8));
            image.put(length + 23, (byte) version);
            return BackendServer.content("application/octet-stream", image.array());
        }
        return null;
    }
}
