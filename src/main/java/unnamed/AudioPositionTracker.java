package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

/** Tracks the playback position of a wrapped {@link AudioTrack}. */
public final class AudioPositionTracker {

  public final Listener listener;

  public AudioTrack audioTrack;
  public boolean passthrough;
  public int sampleRate;
  public int pcmFrameSize;
  public int bufferSize;
  public boolean hasPassthroughDelay;
  public long bufferDurationUs;
  public long lastRawPosition;
  public long rawWrapCount;
  public long passthroughHeadOffset;
  public long stopPlaybackPosition;
  public long stopTimestampUs;
  public long stopCheckStartMs;
  public long endPlaybackPosition;
  public boolean wasPossiblyStuck;
  public float playbackSpeed;

  public Method latencyMethod;
  public long latencyUs;
  public long lastLatencyPollUs;

  public TimestampPoller timestampPoller;
  public long lastSystemTimeUs;
  public long lastPlaybackPositionUs;
  public boolean wasTimestampAvailable;
  public long previousSystemTimeUs;
  public long previousPositionUs;

  public final long[] rawPositionSamplesUs;
  public long positionOffsetUs;
  public int sampleIndex;
  public int sampleCount;
  public long lastSampleUpdateUs;
  public boolean isStartupAccounted;

  /**
   * Creates a new audio position tracker.
   *
   * @param listener A {@link Listener} for position tracking events.
   */
  public AudioPositionTracker(Listener listener) {
    Checks.checkNotNull(listener);
    this.listener = listener;
    if (AndroidUtil.SDK_INT >= 18) {
      try {
        // Looked up by reflection. It stays null when absent, and maybePollLatency then never
        // polls latency.
        latencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
      } catch (NoSuchMethodException e) {
        // There's no guarantee this method exists. Do nothing.
      }
    }
    // Ring of the last 10 offsets between playback head time and system time, averaged into
    // positionOffsetUs.
    rawPositionSamplesUs = new long[10];
  }

  /**
   * Sets the {@link AudioTrack} to wrap. Subsequent method calls on this instance relate to this
   * track's position.
   *
   * @param audioTrack The audio track to wrap.
   * @param outputEncoding The encoding of the audio track.
   * @param outputPcmFrameSize The frame size of the output.
   * @param bufferSize The audio track buffer size, in bytes.
   */
  public void configure(
      AudioTrack audioTrack,
      boolean enableFloatOutput,
      int outputEncoding,
      int outputPcmFrameSize,
      int bufferSize) {
    this.audioTrack = audioTrack;
    this.pcmFrameSize = outputPcmFrameSize;
    this.bufferSize = bufferSize;
    timestampPoller = new TimestampPoller(audioTrack);
    sampleRate = audioTrack.getSampleRate();
    // Passthrough handling applies only when enableFloatOutput is true and the encoding is 5 or 6
    // below API 23.
    passthrough = enableFloatOutput && isPassthroughEncoding(outputEncoding);
    // hasPassthroughDelay is true for linear PCM encodings, and only then is the buffer duration
    // computed, so outputPcmFrameSize must be nonzero there. For example, 35,280 bytes of 4-byte
    // frames at 44,100 Hz is 8,820 frames, or 200,000 us.
    hasPassthroughDelay = AndroidUtil.isEncodingLinearPcm(outputEncoding);
    // -9223372036854775807L marks an unset time.
    bufferDurationUs =
        hasPassthroughDelay ? framesToDurationUs(bufferSize / outputPcmFrameSize) : -9223372036854775807L;
    // Wrap, passthrough offset and stuck-check state belong to the previous track and must start
    // fresh. An unset stopTimestampUs makes the head position read from the track rather than
    // simulated.
    lastRawPosition = 0;
    rawWrapCount = 0;
    passthroughHeadOffset = 0;
    wasPossiblyStuck = false;
    stopTimestampUs = -9223372036854775807L;
    stopCheckStartMs = -9223372036854775807L;
    lastLatencyPollUs = 0;
    latencyUs = 0;
    playbackSpeed = 1.0F;
  }

  /**
   * Sets the playback speed of the audio playback and resets the timestamp poller.
   */
  public void setPlaybackSpeed(float playbackSpeed) {
    this.playbackSpeed = playbackSpeed;
    TimestampPoller timestampPoller = this.timestampPoller;
    if (timestampPoller != null) {
      // Null before configure and after reset, when there is nothing to reset.
      timestampPoller.reset();
    }
  }

  /**
   * Records the current position so that the playback head position is simulated from now on up
   * to {@code writtenFrames}.
   *
   * @param writtenFrames The total number of frames that have been written.
   */
  public void stop(long writtenFrames) {
    stopPlaybackPosition = getPlaybackHeadPosition();
    // Microseconds on the elapsedRealtime clock, the same base getPlaybackHeadPosition subtracts
    // from while simulating.
    stopTimestampUs = SystemClock.elapsedRealtime() * 1000;
    endPlaybackPosition = writtenFrames;
  }

  /**
   * Returns whether the audio track has any pending data to play out at its current position.
   *
   * @param writtenFrames The total number of frames that have been written.
   * @return Whether the buffer of the audio track has any pending data to play out.
   */
  public boolean hasPendingData(long writtenFrames) {
    // A paused passthrough track reading zero counts as pending even when every written frame
    // appears played.
    return writtenFrames > getPlaybackHeadPosition() || isStalled();
  }

  /**
   * Returns whether a passthrough track is paused with its playback head at zero.
   */
  public final boolean isStalled() {
    if (passthrough) {
      AudioTrack audioTrack = this.audioTrack;
      Checks.checkNotNull(audioTrack);
      if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
          && getPlaybackHeadPosition() == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the number of frames currently pending in the audio track's buffer.
   *
   * @param writtenFrames The total number of written frames.
   * @return Number of frames in the buffer that are submitted but not played out yet.
   */
  public int getPendingFrames(long writtenFrames) {
    return (int) (writtenFrames - getPlaybackHeadPosition());
  }

  /**
   * Returns whether the audio track is in the playing state.
   *
   * @return Whether the audio track is in the playing state.
   */
  public boolean isPlaying() {
    AudioTrack audioTrack = this.audioTrack;
    Checks.checkNotNull(audioTrack);
    return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
  }

  /**
   * Returns whether the audio track has been stuck at position zero for at least 200 ms while
   * data has been written.
   */
  public boolean isStuck(long writtenFrames) {
    // stopCheckStartMs is set only while the head reads zero after having been positive, on SDK 29
    // and below. Any other reading clears it.
    return stopCheckStartMs != -9223372036854775807L
        && writtenFrames > 0
        && SystemClock.elapsedRealtime() - stopCheckStartMs >= 200;
  }

  /**
   * Checks the state of the audio track and returns whether the caller can write data to the track.
   * Notifies {@link Listener#onUnderrun(int, long)} if the track has underrun.
   *
   * @param writtenFrames The number of frames that have been written.
   * @return True if the audio track is in a state that can be written to.
   */
  public boolean checkUnderrun(long writtenFrames) {
    AudioTrack audioTrack = this.audioTrack;
    Checks.checkNotNull(audioTrack);
    int playState = audioTrack.getPlayState();
    if (passthrough) {
      // A paused passthrough track keeps playing written data, so stop writing until it empties.
      if (playState == AudioTrack.PLAYSTATE_PAUSED) {
        wasPossiblyStuck = false;
        return false;
      }

      // A new passthrough track's position starts from 0; skip writing until it has started.
      if (playState == AudioTrack.PLAYSTATE_STOPPED && getPlaybackHeadPosition() == 0) {
        return false;
      }
    }

    // The previous value is needed to detect the edge. An underrun is reported only when pending
    // data was seen last call, none is seen now, and the track is not stopped.
    boolean wasPossiblyStuck = this.wasPossiblyStuck;
    // Update the state regardless of whether an underrun has occurred.
    this.wasPossiblyStuck = hasPendingData(writtenFrames);

    if (wasPossiblyStuck && !this.wasPossiblyStuck && playState != AudioTrack.PLAYSTATE_STOPPED) {
      listener.onUnderrun(bufferSize, AndroidUtil.usToMs(bufferDurationUs));
    }

    return true;
  }

  /**
   * Returns an estimate of the current playback position in microseconds.
   *
   * @param sourceEnded Specify {@code true} if no more data will be written to the playback buffer.
   * @return The estimated playback position in microseconds.
   */
  public long getCurrentPositionUs(boolean sourceEnded) {
    AudioTrack audioTrack = this.audioTrack;
    Checks.checkNotNull(audioTrack);
    // Samples are taken only while playing; otherwise the smoothed offset keeps its last value.
    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
      updateRawPositionSamples();
    }

    // If a timestamp is available, use it. Otherwise, derive a smoothed position by sampling the
    // track's frame position.
    long systemTimeUs = System.nanoTime() / 1000;
    TimestampPoller timestampPoller = this.timestampPoller;
    Checks.checkNotNull(timestampPoller);
    boolean hasTimestamp = timestampPoller.hasTimestamp();
    // systemTimeUs uses the same nanoTime clock as updateRawPositionSamples, so adding
    // positionOffsetUs to it yields a head position.
    long positionUs;
    if (hasTimestamp) {
      // Calculate the speed-adjusted position using the timestamp (which may be in the future).
      long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
      long timestampPositionUs = framesToDurationUs(timestampPositionFrames);
      long elapsedSinceTimestampUs = systemTimeUs - timestampPoller.getTimestampSystemTimeUs();
      long elapsedSinceTimestampSpeedAdjustedUs =
          AndroidUtil.scaleLargeTimestamp(elapsedSinceTimestampUs, playbackSpeed);
      positionUs = timestampPositionUs + elapsedSinceTimestampSpeedAdjustedUs;
    } else {
      if (sampleCount == 0) {
        // The AudioTrack has started, but we don't have any samples to compute a smoothed position.
        positionUs = getPlaybackHeadPositionUs();
      } else {
        // Base the position off the system clock and a smoothed offset between it and the
        // playhead position, so as to prevent jitter in the reported positions.
        positionUs = systemTimeUs + positionOffsetUs;
      }
      if (!sourceEnded) {
        // Output latency is subtracted only while more data may come, and the result never goes
        // below zero.
        positionUs = Math.max(0, positionUs - latencyUs);
      }
    }

    // The last reported position and its time become the base for the ramp below.
    if (wasTimestampAvailable != hasTimestamp) {
      // We've just switched between the timestamp and a smoothed offset.
      previousSystemTimeUs = lastSystemTimeUs;
      previousPositionUs = lastPlaybackPositionUs;
    }

    long durationSinceTimestampSwitchUs = systemTimeUs - previousSystemTimeUs;
    // Within one second of a switch, blend linearly from the extrapolated old position to the new
    // one. For example, 250,000 us after the switch rampPoint is 250, so the result is 25% new and
    // 75% old.
    if (durationSinceTimestampSwitchUs < 1000000L) {
      long previousPositionExtrapolatedUs =
          previousPositionUs
              + AndroidUtil.scaleLargeTimestamp(durationSinceTimestampSwitchUs, playbackSpeed);
      // Use a ramp to smoothly transition between the old reference and the new position.
      long rampPoint = durationSinceTimestampSwitchUs * 1000L / 1000000L;
      positionUs =
          (positionUs * rampPoint + (1000L - rampPoint) * previousPositionExtrapolatedUs) / 1000L;
    }

    // Reported once per resetPosition, on the first call whose position exceeds the last reported
    // one.
    if (!isStartupAccounted && positionUs > lastPlaybackPositionUs) {
      isStartupAccounted = true;
      long mediaDurationUs =
          AndroidUtil.playbackToMediaDuration(positionUs - lastPlaybackPositionUs, playbackSpeed);
      long startupDelay = System.currentTimeMillis() - AndroidUtil.usToMs(mediaDurationUs);
      listener.onStartupDelay(startupDelay);
    }

    // Kept for the next call's switch detection and ramp.
    lastSystemTimeUs = systemTimeUs;
    lastPlaybackPositionUs = positionUs;
    wasTimestampAvailable = hasTimestamp;

    return positionUs;
  }

  /**
   * Returns the duration, in milliseconds, of the written frames that have not been played out.
   *
   * @param pendingFrameCount The total number of written frames.
   */
  public long getExpectedPositionUs(long pendingFrameCount) {
    return AndroidUtil.usToMs(framesToDurationUs(pendingFrameCount - getPlaybackHeadPosition()));
  }

  /** Receives position tracking events. */
  public interface Listener {

    /** Called once when the position first advances, with the estimated start time in ms. */
    void onStartupDelay(long delayMs);

    /**
     * Called when the timestamp's system time is too far from the current system time.
     *
     * @param timestampPositionFrames The timestamp position in frames.
     * @param timestampSystemTimeUs The timestamp system time in microseconds.
     * @param systemTimeUs The current system time in microseconds.
     * @param playbackPositionUs The playback head position in microseconds.
     */
    void onSystemTimeUsMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

    /**
     * Called when the timestamp's position is too far from the playback head position.
     *
     * @param timestampPositionFrames The timestamp position in frames.
     * @param timestampSystemTimeUs The timestamp system time in microseconds.
     * @param systemTimeUs The current system time in microseconds.
     * @param playbackPositionUs The playback head position in microseconds.
     */
    void onPositionFramesMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

    /**
     * Called when the track has underrun.
     *
     * @param bufferSize The size of the track's buffer, in bytes.
     * @param bufferSizeMs The duration of the track's buffer, in milliseconds.
     */
    void onUnderrun(int bufferSize, long bufferSizeMs);

    /** Called when the reported latency exceeds 5 seconds. */
    void onInvalidLatency(long latencyUs);
  }

  /** Returns whether the encoding needs passthrough workarounds (encodings 5 and 6 before API 23). */
  public static boolean isPassthroughEncoding(int encoding) {
    return AndroidUtil.SDK_INT < 23 && (encoding == 5 || encoding == 6);
  }

  public final long getPlaybackHeadPositionUs() {
    return framesToDurationUs(getPlaybackHeadPosition());
  }

  /**
   * Returns the playback head position in frames, corrected for wrap-around and passthrough
   * quirks, or simulated after {@link #stop(long)}.
   */
  public final long getPlaybackHeadPosition() {
    AudioTrack audioTrack = this.audioTrack;
    Checks.checkNotNull(audioTrack);
    // After stop, the head advances at sampleRate in real time, capped at the written frame count.
    // For example, stopped at 10,000 frames at 44,100 Hz, 500,000 us later gives 32,050 frames
    // unless endPlaybackPosition is lower.
    if (stopTimestampUs != -9223372036854775807L) {
      // Simulate the playback head position up to the total number of frames submitted.
      long elapsedTimeSinceStopUs = (SystemClock.elapsedRealtime() * 1000) - stopTimestampUs;
      long framesSinceStop = (elapsedTimeSinceStopUs * sampleRate) / 1000000L;
      return Math.min(endPlaybackPosition, stopPlaybackPosition + framesSinceStop);
    }

    int state = audioTrack.getPlayState();
    if (state == AudioTrack.PLAYSTATE_STOPPED) {
      // The audio track hasn't been started.
      return 0;
    }

    // The platform returns an unsigned 32-bit frame count in an int. Masking reads it as unsigned,
    // so -1 becomes 4,294,967,295.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (passthrough) {
      // The playback head position of a paused passthrough track may jump back to zero.
      if (state == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        // Continuing from the last raw value keeps the reported position from falling back to
        // zero.
        passthroughHeadOffset = lastRawPosition;
      }
      rawPlaybackHeadPosition += passthroughHeadOffset;
    }

    if (AndroidUtil.SDK_INT <= 29) {
      if (rawPlaybackHeadPosition == 0 && lastRawPosition > 0 && state == AudioTrack.PLAYSTATE_PLAYING) {
        // The track appears to be stuck at 0; remember when this started and report the last
        // known position instead.
        if (stopCheckStartMs == -9223372036854775807L) {
          // Keeps the time of the first zero reading so isStuck can measure how long it has
          // lasted.
          stopCheckStartMs = SystemClock.elapsedRealtime();
        }
        return lastRawPosition;
      }
      stopCheckStartMs = -9223372036854775807L;
    }

    // Any backward step counts as one wrap, so the head must be read at least once per 2^32
    // frames, about 27 hours at 44,100 Hz.
    if (lastRawPosition > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      rawWrapCount++;
    }
    lastRawPosition = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (rawWrapCount << 32);
  }

  public final long framesToDurationUs(long frameCount) {
    // For example, 48,000 frames at 48,000 Hz is 1,000,000 us. sampleRate is zero until configure,
    // which makes this throw.
    return (frameCount * 1000000L) / sampleRate;
  }

  public final void updateRawPositionSamples() {
    long playbackHeadPositionUs = getPlaybackHeadPositionUs();
    if (playbackHeadPositionUs == 0) {
      // The AudioTrack hasn't output anything yet.
      return;
    }

    long systemTimeUs = System.nanoTime() / 1000;
    // At most one sample every 30 ms, so the 10 samples span roughly 300 ms.
    if (systemTimeUs - lastSampleUpdateUs >= 30000L) {
      // Record a new position sample.
      rawPositionSamplesUs[sampleIndex] = playbackHeadPositionUs - systemTimeUs;
      sampleIndex = (sampleIndex + 1) % 10;
      if (sampleCount < 10) {
        sampleCount++;
      }
      lastSampleUpdateUs = systemTimeUs;
      positionOffsetUs = 0;
      for (int i = 0; i < sampleCount; i++) {
        // Slots 0 to sampleCount - 1 are filled before the index wraps, so this averages exactly
        // the valid samples. Each is divided first, dropping remainders.
        positionOffsetUs += rawPositionSamplesUs[i] / sampleCount;
      }
    }

    if (passthrough) {
      // Timestamps and latency are not polled for passthrough tracks.
      return;
    }

    maybePollTimestamp(systemTimeUs, playbackHeadPositionUs);
    maybePollLatency(systemTimeUs);
  }

  /**
   * placeboPositionUs is the current head position in microseconds. A timestamp is rejected when
   * its system time or its position differs from the current one by more than 5 s.
   */
  public final void maybePollTimestamp(long systemTimeUs, long placeboPositionUs) {
    TimestampPoller timestampPoller = this.timestampPoller;
    Checks.checkNotNull(timestampPoller);
    if (!timestampPoller.maybePollTimestamp(systemTimeUs)) {
      return;
    }

    // Perform sanity checks on the timestamp and accept/reject it.
    long timestampSystemTimeUs = timestampPoller.getTimestampSystemTimeUs();
    long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
    if (Math.abs(timestampSystemTimeUs - systemTimeUs) > 5000000L) {
      listener.onSystemTimeUsMismatch(
          timestampPositionFrames, timestampSystemTimeUs, systemTimeUs, placeboPositionUs);
      timestampPoller.rejectTimestamp();
    } else if (Math.abs(framesToDurationUs(timestampPositionFrames) - placeboPositionUs) > 5000000L) {
      listener.onPositionFramesMismatch(
          timestampPositionFrames, timestampSystemTimeUs, systemTimeUs, placeboPositionUs);
      timestampPoller.rejectTimestamp();
    } else {
      timestampPoller.acceptTimestamp();
    }
  }

  public final void maybePollLatency(long systemTimeUs) {
    if (hasPassthroughDelay) {
      Method latencyMethod = this.latencyMethod;
      // Polled at most every 500 ms.
      if (latencyMethod != null && systemTimeUs - lastLatencyPollUs >= 500_000) {
        try {
          AudioTrack audioTrack = this.audioTrack;
          Checks.checkNotNull(audioTrack);
          Integer latencyInteger = (Integer) latencyMethod.invoke(audioTrack);
          AndroidUtil.castNonNull(latencyInteger);
          // getLatency reports milliseconds including the buffer; subtracting the buffer duration
          // leaves only the extra output latency. bufferDurationUs is always set when this branch
          // runs.
          latencyUs = (latencyInteger * 1000L) - this.bufferDurationUs;
          // Check that the latency makes sense.
          latencyUs = Math.max(latencyUs, 0);
          if (latencyUs > 5_000_000) {
            listener.onInvalidLatency(latencyUs);
            // An implausible value is reported and then treated as zero.
            latencyUs = 0;
          }
        } catch (Exception e) {
          // The method existed, but doesn't work. Don't try again.
          this.latencyMethod = null;
        }
        lastLatencyPollUs = systemTimeUs;
      }
    }
  }

  /**
   * Resets the position samples. If the track has not been stopped, also resets the timestamp
   * poller and returns {@code true}.
   */
  public boolean resetTimestampIfStopped() {
    resetPosition();
    if (stopTimestampUs == -9223372036854775807L) {
      TimestampPoller timestampPoller = this.timestampPoller;
      Checks.checkNotNull(timestampPoller);
      timestampPoller.reset();
      return true;
    }
    return false;
  }

  /** Resets the position tracker and releases the wrapped track. */
  public void reset() {
    resetPosition();
    audioTrack = null;
    timestampPoller = null;
  }

  public final void resetPosition() {
    positionOffsetUs = 0;
    sampleCount = 0;
    sampleIndex = 0;
    lastSampleUpdateUs = 0;
    lastSystemTimeUs = 0;
    previousSystemTimeUs = 0;
    // isStartupAccounted is cleared so the next advance reports a startup delay again.
    // lastPlaybackPositionUs and wasTimestampAvailable are kept.
    isStartupAccounted = false;
  }

  /** Resets the position tracker's {@link TimestampPoller}. */
  public void resetTimestampPoller() {
    TimestampPoller timestampPoller = this.timestampPoller;
    Checks.checkNotNull(timestampPoller);
    timestampPoller.reset();
  }
}
