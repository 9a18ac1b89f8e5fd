package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Util;

/**
 * Position is the accumulated base plus, while running, the clock.elapsedRealtime() time since start, scaled by
 * the playback speed.
 */
public final class MediaClockTracker implements MediaClock {
    public final Clock clock;

    public boolean running;
    public long startPositionUs;
    public long accumulatedPositionUs;
    public PlaybackParameters playbackParameters;

    public MediaClockTracker(Clock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    /**
     * While running, the start reading is also reset, so time before this call is not counted on
     * top of the new base.
     */
    public void resetPosition(long positionUs) {
        accumulatedPositionUs = positionUs;
        if (running) {
            startPositionUs = clock.elapsedRealtime();
        }
    }

    /**
     * Starts the clock. Does nothing if the clock is already started.
     */
    public void start() {
        if (!running) {
            startPositionUs = clock.elapsedRealtime();
            running = true;
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (running) {
            // Ensure the clock is up to date before changing the speed.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    /**
     * Stops the clock. Does nothing if the clock is already stopped.
     */
    public void stop() {
        if (running) {
            // Elapsed time is folded into the base first, so the position stays fixed once
            // stopped.
            resetPosition(getPositionUs());
            running = false;
        }
    }

    @Override
    public long getPositionUs() {
        long positionUs = accumulatedPositionUs;
        if (running) {
            // The difference of two clock.elapsedRealtime() readings is treated as milliseconds.
            long elapsedSinceStartMs = clock.elapsedRealtime() - startPositionUs;
            // At speed 1.0 the elapsed time is only converted to microseconds; otherwise
            // playbackParameters.getMediaTimeUsForPlayoutTimeMs derives it.
            positionUs += playbackParameters.speed == 1.0f ? Util.msToUs(elapsedSinceStartMs) :
                    playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceStartMs);
        }
        return positionUs;
    }
}
