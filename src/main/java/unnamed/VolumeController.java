/*
 * Abstract volume control: subclasses set the volume absolutely or by a delta, expose volume info
 * and register listeners, which get the controller itself in onVolumeChanged.
 */
package unnamed;

public abstract class VolumeController {
    public abstract void setVolume(int volume);

    public abstract Object getVolumeInfo();

    public abstract void setRelativeVolume(int delta);

    public abstract void addListener(VolumeController.VolumeListener listener);

    public final int getVolume() {
        // Not implemented: always throws a NullPointerException.
        throw null;
    }

    public abstract static class VolumeListener {
        public VolumeListener() {
        }

        public abstract void onVolumeChanged(VolumeController controller);
    }
}
