/*
 * Adapts the AbsPlayer control calls to a PlayerImpl built from the capture session. Most methods
 * forward to that player and report true whatever it does. play alone depends on the inherited
 * state: it either loads a new URI or switches the source of an existing playback.
 */
package unnamed;

import android.content.Context;

import com.hpplay.sdk.source.bean.DramaInfoBean;
import com.hpplay.sdk.source.player.AbsPlayer;

public class DelegatingPlayer extends AbsPlayer {

    /**
     * The player is assigned before init is called.
     */
    public DelegatingPlayer(Context context, CaptureSession session) {
        super(context);
        this.player = new PlayerImpl(context, session);
        this.init();
    }

    @Override
    public boolean play(String uri) {
        // State 0 loads the URI and moves to state 3, so a second play switches the source
        // instead; states 1 to 4 switch the source, and any other state returns false without
        // touching the player.
        switch (this.state) {
            case 0:
                this.player.load(uri);
                this.state = 3;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                this.player.changeSource(uri);
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean setHeader(String name, String value) {
        this.player.setHeader(name, value);
        return true;
    }

    @Override
    public boolean pause(String url) {
        this.player.pause(url);
        return true;
    }

    @Override
    public boolean resume(String url) {
        this.player.resume(url);
        return true;
    }

    @Override
    public void reset(final String s) {
        // The argument is ignored; the player is reset as a whole.
        this.player.reset();
    }

    @Override
    public boolean seek(String url, int seconds) {
        // The URL is ignored; only the position in seconds reaches the player.
        this.player.seekTo(seconds);
        return true;
    }

    @Override
    public boolean stop(String url) {
        this.player.stop(url);
        return true;
    }

    @Override
    public boolean setDrama(String url, DramaInfoBean[] bean, int a, int b, int c) {
        this.player.setDrama(url, bean, a, b, c);
        return true;
    }

    @Override
    public void setSource(String url) {
        this.player.setSource(url);
    }

    @Override
    public boolean setSubtitle(String url) {
        this.player.setSubtitle(url);
        return true;
    }

    @Override
    public void onAppPause() {
        this.player.onAppPause();
    }

    @Override
    public void onAppResume() {
        this.player.onAppResume();
    }
}
