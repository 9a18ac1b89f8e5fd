// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils), which no registry serves:
// writes the player's debug lines to the Android log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    /**
     * This stub always logs, while GSYVideoPlayer logs only after Debuger.enable() has been
     * called.
     */
    public static void printfLog(String message) {
        Log.i("GSYVideoPlayer", message);
    }
}
