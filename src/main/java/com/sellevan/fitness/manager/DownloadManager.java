package com.sellevan.fitness.manager;

import android.content.Context;

/**
 * The older screens' manager of lesson downloads and training sessions; the application creates
 * it at start with its context. A session (a game in the web page) counts the seconds played,
 * pauses while the page is in the background and ends on release.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private int playedSeconds;
    private boolean paused;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /** Adds the seconds a screen played to the session's total. */
    public synchronized void recordDuration(Context context, int seconds) {
        playedSeconds += seconds;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }

    /** Ends the session; with clearDuration the played time starts again from zero. */
    public synchronized void release(boolean keepDownloads, boolean clearDuration) {
        paused = false;
        if (clearDuration) {
            playedSeconds = 0;
        }
    }
}
