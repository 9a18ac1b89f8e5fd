package unnamed;

import java.util.HashSet;

/**
 * Keeps the base default flags. Subclasses override collectKeys to report any keys.
 */
public abstract class KeyCollector extends BaseKeyCollector {
    public int flags = BaseKeyCollector.DEFAULT_FLAGS;

    /** Collects no keys. */
    @Override
    public void collectKeys(HashSet<String> keys) {}

}
