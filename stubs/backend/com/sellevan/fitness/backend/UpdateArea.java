package com.sellevan.fitness.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's update reports: the app reports a release (its update id) as installed once that version
 * has replaced the old one; the stand-in records each report.
 */
public class UpdateArea implements Area {
    private final List<String> installed = new ArrayList<>();

    @Override
    public synchronized BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user) {
        if (seg.length == 4 && path.startsWith("api/update/") && seg[3].equals("install")) {
            installed.add(seg[2]);
            return BackendServer.ok("recorded");
        }
        return null;
    }

    /** The update ids reported as installed, in order. */
    public synchronized List<String> installed() {
        return new ArrayList<>(installed);
    }
}
