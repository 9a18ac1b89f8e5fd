/*
 * Immutable snapshot of a media player's state built from ExoPlayer types: the timeline, the
 * current and loading period ids, positions, playback state and error, track selection, metadata
 * and play flags. Changes are made by copying. createDummy builds the starting state, and each
 * with method returns a new instance that differs only in the arguments it takes. The three
 * position fields are the exception: they are volatile and not final, so they can be written in
 * place, and each copy takes whatever they hold at that moment.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class PlayerState {

    /**
     * Its uid is a new Object, which equals only itself, so this id matches no period built around
     * another uid. createDummy uses it for both the playing period and the loading period.
     */
    public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

    /**
     * Volatile and non-final, so these can be written in place, unlike every other field, and each
     * write is visible to other threads at once.
     */
    public volatile long currentPositionUs;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;

    /**
     * These final fields change only when a with method builds a new instance.
     */
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long durationUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List<Metadata> metadataList;
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final PlaybackParameters playbackParameters;
    public final boolean isSleeping;
    public final long contentPositionUs;
    public final boolean isSuppressed;

    /**
     * Arguments are positional and many share a type, so two swapped longs or booleans still
     * compile; contentPositionUs comes third here even though it is declared near the end. Values
     * and lists are stored as given, with no copy or check. A new field must be added here, in
     * createDummy and in all ten with methods.
     */
    public PlayerState(Timeline timeline, MediaSource.MediaPeriodId periodId, long contentPositionUs, long durationUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> metadataList, MediaSource.MediaPeriodId loadingPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, PlaybackParameters playbackParameters, long currentPositionUs, long bufferedPositionUs, long totalBufferedDurationUs, boolean isSleeping, boolean isSuppressed) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadataList = metadataList;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackParameters = playbackParameters;
        this.currentPositionUs = currentPositionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.isSleeping = isSleeping;
        this.isSuppressed = isSuppressed;
    }

    /**
     * Starting state: an empty timeline, the shared dummy id for both periods, a contentPositionUs
     * of Long.MIN_VALUE + 1, and a duration and all positions of 0. It also has playbackState 1,
     * no error, empty track groups and metadata, default playback parameters, change reason 0 and
     * every boolean false. Only the track selector result comes from the caller.
     */
    public static PlayerState createDummy(TrackSelectorResult emptyTrackSelectorResult) {
        return new PlayerState(
                Timeline.EMPTY,
                DUMMY_MEDIA_PERIOD_ID,
                -9223372036854775807L,
                0,
                1,
                null,
                false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableList.of(),
                DUMMY_MEDIA_PERIOD_ID,
                false,
                0,
                PlaybackParameters.DEFAULT,
                0,
                0,
                0,
                false,
                false);
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static MediaSource.MediaPeriodId getDummyPeriodId() {
        return DUMMY_MEDIA_PERIOD_ID;
    }

    /**
     * Only isLoading changes; loadingPeriodId is set separately through withLoadingPeriodId.
     */
    public PlayerState withLoading(boolean isLoading) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    public PlayerState withLoadingPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Replaces the period id, content position, duration, buffered position, total buffered
     * duration, track groups, track selector result and metadata, while currentPositionUs is
     * copied from this instance. The parameter order differs from the constructor's:
     * totalBufferedDurationUs comes second and bufferedPositionUs fifth.
     */
    public PlayerState withUpdatedPosition(
            MediaSource.MediaPeriodId periodId,
            long totalBufferedDurationUs,
            long contentPositionUs,
            long durationUs,
            long bufferedPositionUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> metadataList) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Only isSleeping changes; playWhenReady and playbackState keep their values.
     */
    public PlayerState withSleeping(boolean isSleeping) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * The flag and its change reason are set together, so the stored reason goes with the flag set
     * here.
     */
    public PlayerState withPlayWhenReady(boolean playWhenReady, int playWhenReadyChangeReason) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Passing null clears the error; playbackState is left untouched by this copy.
     */
    public PlayerState withPlaybackError(ExoPlaybackException playbackError) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Only the playback parameters change; positions and duration are copied as they stand.
     */
    public PlayerState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * The error is kept, so moving to a new state does not clear playbackError.
     */
    public PlayerState withPlaybackState(int playbackState) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Only isSuppressed changes; playWhenReady and its reason are kept.
     */
    public PlayerState withSuppressed(boolean isSuppressed) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }

    /**
     * Period ids, positions and duration carry over unchanged; nothing is resolved against the new
     * timeline here.
     */
    public PlayerState withTimeline(Timeline timeline) {
        return new PlayerState(
                timeline,
                periodId,
                contentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadataList,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                currentPositionUs,
                bufferedPositionUs,
                totalBufferedDurationUs,
                isSleeping,
                isSuppressed);
    }
}
