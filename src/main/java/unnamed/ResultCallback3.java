/*
 * Declares a single callback that receives a PlaybackEvent result.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(PlaybackEvent event);
}
