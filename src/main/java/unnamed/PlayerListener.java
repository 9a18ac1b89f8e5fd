/*
 * Declares four playback notifications (buffer, state, loading and progress), each in two forms:
 * one addressed by a PlayerHolder and an Alt variant addressed by a PlayerSession, with the same
 * remaining parameters. Implementers also take on the members of three extended interfaces.
 */
package unnamed;

public interface PlayerListener extends PlayerBase, PlayerControl, PlayerEvents {

    void onBufferChanged(PlayerHolder holder, int playPercent, int playTime);

    void onStateChanged(PlayerHolder holder, boolean playWhenReady, float speed, int playbackState, int repeatMode, int shuffleMode);

    void onLoadingChanged(PlayerHolder holder, boolean isLoading);

    void onLoadingChangedAlt(PlayerSession session, boolean isLoading);

    void onProgressChanged(PlayerHolder holder, int progress, int secondaryProgress);

    void onStateChangedAlt(PlayerSession session, boolean playWhenReady, float speed, int playbackState, int repeatMode, int shuffleMode);

    void onBufferChangedAlt(PlayerSession session, int playPercent, int playTime);

    void onProgressChangedAlt(PlayerSession session, int progress, int secondaryProgress);
}
