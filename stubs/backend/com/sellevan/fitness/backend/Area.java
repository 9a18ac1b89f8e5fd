package com.sellevan.fitness.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One part of the backend stand-in (lessons, plans, shop ...) in a file of its own. BackendServer asks each area in
 * turn, under its lock, before a request falls through to "not logged in" or "no such endpoint".
 */
interface Area {
    /**
     * Answers a request whose path this area knows, else null. {@code user} is the account of the request's token,
     * or null without a valid one: an area whose path needs a user then answers {@link BackendServer#notLoggedIn()}.
     */
    BackendServer.Reply route(String method, String path, String[] seg, Map<String, String> p, JsonObject user);
}
