// Stand-in for the custom video player's view (com.customvideoview), which no registry serves: a
// VideoView that plays the lesson's video, resumes with a() and pauses with b(), telling its
// callback (h) and showing its controller's play button while paused.
package com.customvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BgldCustomVideoView extends VideoView {
    private BgldCustomMediaController controller;
    private h callback;

    /** Hears the player: paused (a), started (b), buffering ended (c) and started (d), full screen or not (a). */
    public interface h {
        void a(MediaPlayer mp);

        void b(MediaPlayer mp);

        void c(MediaPlayer mp);

        void d(MediaPlayer mp);

        void a(boolean fullScreen);
    }

    public BgldCustomVideoView(Context context) {
        super(context);
    }

    public BgldCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(BgldCustomMediaController controller) {
        this.controller = controller;
    }

    public void setVideoViewCallback(h callback) {
        this.callback = callback;
    }

    /** Plays (again). */
    public void a() {
        start();
        if (controller != null) {
            controller.showPaused(false);
        }
        if (callback != null) {
            callback.b(null);
        }
    }

    /** Pauses. */
    public void b() {
        pause();
        if (controller != null) {
            controller.showPaused(true);
        }
        if (callback != null) {
            callback.a((MediaPlayer) null);
        }
    }
}
