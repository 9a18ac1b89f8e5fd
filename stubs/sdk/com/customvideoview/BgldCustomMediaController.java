// Stand-in for the custom video player's controller (com.customvideoview), which no registry
// serves: over the video it shows a play button while the video is paused; a tap on it asks the
// screen to resume (k). The screen's other answers (back m, next n, previous p, j) come from its
// own buttons.
package com.customvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class BgldCustomMediaController extends FrameLayout {
    private final Button play;
    private k callback;

    /** The screen's answers to the controller: resume (k), back (m), next (n), previous (p), j. */
    public interface k {
        void k();

        void m();

        void n();

        void p();

        void j();
    }

    public BgldCustomMediaController(Context context) {
        this(context, null);
    }

    public BgldCustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        play = new Button(context);
        play.setText("▶");
        play.setVisibility(GONE);
        play.setOnClickListener(v -> {
            if (callback != null) {
                callback.k();
            }
        });
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMediaControllerCallback(k callback) {
        this.callback = callback;
    }

    void showPaused(boolean paused) {
        play.setVisibility(paused ? VISIBLE : GONE);
    }
}
