package unnamed;

/**
 * Position is the accumulated base plus, while running, the clock.d() time since start, scaled by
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
        playbackParameters = PlaybackParameters.d;
    }

    /**
     * While running, the start reading is also reset, so time before this call is not counted on
     * top of the new base.
     */
    public void resetPosition(long positionUs) {
        accumulatedPositionUs = positionUs;
        if (running) {
            startPositionUs = clock.d();
        }
    }

    /**
     * Starts the clock. Does nothing if the clock is already started.
     */
    public void start() {
        if (!running) {
            startPositionUs = clock.d();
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
            // The difference of two clock.d() readings is treated as milliseconds.
            long elapsedSinceStartMs = clock.d() - startPositionUs;
            // At speed 1.0 the elapsed time is only converted to microseconds; otherwise
            // playbackParameters.a derives it.
            positionUs += playbackParameters.a == 1.0f ? Util.msToUs(elapsedSinceStartMs) :
                    playbackParameters.a(elapsedSinceStartMs);
        }
        return positionUs;
    }
}
