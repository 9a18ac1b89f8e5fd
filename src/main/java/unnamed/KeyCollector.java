package unnamed;

import androidx.constraintlayout.core.motion.key.MotionKey;

import java.util.HashSet;

/**
 * Keeps the base default flags. Subclasses override getAttributeNames to report any keys.
 */
public abstract class KeyCollector extends MotionKey {
    public int flags = MotionKey.UNSET;

    /** Collects no keys. */
    @Override
    public void getAttributeNames(HashSet<String> keys) {}

}
