package com.sellevan.fitness.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

/**
 * Part of the backend stand-in: the body measures and the fitness profile computed from what a user entered
 * (gender, birthday, height in cm, weight in tenths of a kg, waist in cm) and the goals they answered. The grade
 * words are the ones the app reads.
 */
final class ProfileArea {
    private static final String[] AEROBIC = {"极强", "非常强", "较强", "正常", "较弱", "非常弱"};
    private static final String[] WAIST = {"强", "较强", "正常", "较弱", "弱"};
    private static final String[] ABILITY = {"高级", "中级", "初级"};

    private ProfileArea() {
    }

    /** Full years since the stored birthday, or -1 without one. */
    static int age(JsonObject user) {
        if (!user.has("birthday")) return -1;
        return Period.between(LocalDate.parse(user.get("birthday").getAsString()), LocalDate.now()).getYears();
    }

    static boolean hasBody(JsonObject user) {
        return user.has("height") && user.has("weight") && user.has("waist");
    }

    static double bmi(JsonObject user) {
        double metres = user.get("height").getAsInt() / 100.0;
        return Math.round(user.get("weight").getAsInt() / 10.0 / (metres * metres) * 10) / 10.0;
    }

    /** Body-fat percentage by the YMCA rule from waist and weight. */
    static double bfr(JsonObject user) {
        double waistInches = user.get("waist").getAsInt() / 2.54;
        double weightPounds = user.get("weight").getAsInt() / 10.0 * 2.2046;
        double base = user.get("gender").getAsInt() == 1 ? -98.42 : -76.76;
        double fat = (base + 4.15 * waistInches - 0.082 * weightPounds) / weightPounds * 100;
        return Math.max(0, Math.round(fat * 10) / 10.0);
    }

    /** Adds bmi and bfr to the user as clients see it, once the body is known. */
    static void addBody(JsonObject user, JsonObject out) {
        if (!hasBody(user)) return;
        out.addProperty("bmi", bmi(user));
        out.addProperty("bfr", bfr(user));
    }

    /** The stored goals with the fitness grades and the course they lead to. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.has("profileGoals") ? user.getAsJsonObject("profileGoals").deepCopy() : new JsonObject();
        profile.addProperty("id", user.get("id").getAsInt());
        for (String key : new String[]{"target", "achievement", "howFast"}) {
            if (!profile.has(key)) profile.addProperty(key, 0);
        }
        double bmi = bmi(user);
        profile.addProperty("bmi", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "过重" : "肥胖");
        // the body-fat band the app draws (0 lean .. 4 obese), one grade lower from 50 years on
        boolean male = user.get("gender").getAsInt() == 1;
        double[] edges = male ? new double[]{6, 14, 18, 25} : new double[]{14, 21, 25, 32};
        double bfr = bfr(user);
        int band = 0;
        while (band < edges.length && bfr > edges[band]) band++;
        int aerobic = Math.min(AEROBIC.length - 1, band + (age(user) >= 50 ? 1 : 0));
        profile.addProperty("aerobicLevel", AEROBIC[aerobic]);
        double ratio = user.get("waist").getAsDouble() / user.get("height").getAsInt();
        profile.addProperty("waistPower", WAIST[ratio < 0.43 ? 0 : ratio < 0.46 ? 1 : ratio < 0.53 ? 2 : ratio < 0.58 ? 3 : 4]);
        String level = ABILITY[aerobic <= 1 ? 0 : aerobic <= 3 ? 1 : 2];
        profile.addProperty("sportAbility", level);
        profile.addProperty("courseLevel", level);
        int howFast = profile.get("howFast").getAsInt();
        int minutes = 15 + 5 * howFast;
        profile.addProperty("suggestDuration", minutes);
        profile.addProperty("suggestCalorie", 100 + 50 * howFast);
        profile.addProperty("courseDays", 2 + howFast);
        profile.addProperty("courseDuration", minutes * (2 + howFast));
        return profile;
    }
}
