/*
 * Pools bitmaps by exact width, height and config. Both put and get build a key from the shared
 * key pool, so get matches only a stored bitmap whose key equals the requested one under
 * BitmapKey.equals. Keys are mutable and reused: obtainKey overwrites all of a key's fields, and
 * offer hands a key back to the pool that created it. The grouped linked map holds the bitmaps,
 * and removeLast, toString and the size helpers pass straight through to it or to Util.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapAttributeStrategy implements LruPoolStrategy {

    /**
     * Supplies the reusable key objects for put and get; each key remembers this pool so offer can
     * return it here.
     */
    public final BitmapKeyPool keyPool = new BitmapKeyPool();
    public final GroupedLinkedMap<BitmapKey, Bitmap> cache = new GroupedLinkedMap<BitmapKey, Bitmap>();

    @Override
    public void put(Bitmap bitmap) {
        // Built from the bitmap's own attributes, so it equals the key that get builds for the
        // same three values.
        BitmapKey key = keyPool.obtainKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        cache.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A request for 100x50 ARGB_8888 matches only an entry stored under 100x50 ARGB_8888; a
        // larger bitmap or another config is a different key.
        BitmapKey key = keyPool.obtainKey(width, height, config);
        return cache.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return cache.removeLast();
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        return toKeyString(width, height, config);
    }

    @Override
    public String describeBitmap(Bitmap bitmap) {
        return bitmapToKeyString(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + cache;
    }

    public static class BitmapKeyPool extends BaseKeyPool<BitmapKey> {

        /**
         * Every field is set on each call, so no value is left over from the key's earlier use.
         */
        public BitmapKey obtainKey(int width, int height, Bitmap.Config config) {
            BitmapKey key = get();
            key.set(width, height, config);
            return key;
        }

        @Override
        public BitmapKey create() {
            return new BitmapKey(this);
        }
    }

    public static String bitmapToKeyString(Bitmap bitmap) {
        return toKeyString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String toKeyString(int width, int height, Bitmap.Config config) {
        // For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
        return "[" + width + "x" + height + "], " + config;
    }

    public static class BitmapKey implements Poolable {
        public final BitmapKeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public BitmapKey(BitmapKeyPool pool) {
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof BitmapKey) {
                BitmapKey other = (BitmapKey) o;
                // Config is compared by reference, which is enough for an enum; two keys with null
                // config count as equal.
                result = width == other.width && height == other.height && config == other.config;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination, and a null config adds 0, so keys that are
            // equal always hash alike.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public void offer() {
            // Returns this key to its owning pool; the caller should not keep using it after this.
            pool.offer(this);
        }

        @Override
        public String toString() {
            return toKeyString(width, height, config);
        }
    }
}
