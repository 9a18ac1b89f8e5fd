/*
 * Checks that MultiTransformation feeds a resource through its transformations in order and
 * recycles only the results in between. CountingResource counts recycle calls. Append makes a new
 * resource with a suffix added and records it in a shared list, so each step's output can be
 * checked afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GlideLogicTest {

    /**
     * recycle only counts calls, so a resource recycled twice would show 2; getSize is the string
     * length.
     */
    static final class CountingResource implements Resource<String> {
        final String value;
        int recycled;

        CountingResource(String value) {
            this.value = value;
        }

        @Override public Class<String> getResourceClass() { return String.class; }
        @Override public String get() { return value; }
        @Override public int getSize() { return value.length(); }
        @Override public void recycle() { recycled++; }
    }

    /**
     * made is shared by all three instances, so it lists the outputs in the order the steps ran.
     */
    static final class Append implements Transformation<String> {
        final String suffix;
        final List<CountingResource> made;

        Append(String suffix, List<CountingResource> made) {
            this.suffix = suffix;
            this.made = made;
        }

        @Override
        public Resource<String> transform(Context context, Resource<String> resource, int w, int h) {
            // Always a new resource, never the input, so each step's output is a separate object
            // that can be checked.
            CountingResource next = new CountingResource(resource.get() + suffix);
            made.add(next);
            return next;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The suffix goes into the cache key, so transformations with different suffixes give
            // different keys.
            messageDigest.update(suffix.getBytes());
        }
    }

    @Test
    public void multiTransformationChainsAndRecyclesOnlyIntermediates() {
        CountingResource source = new CountingResource("x");
        List<CountingResource> made = new ArrayList<>();
        MultiTransformation<String> multi = new MultiTransformation<>(
                new Append("a", made), new Append("b", made), new Append("c", made));

        // A null context is passed because Append never reads it; "x" becomes "xa", then "xab",
        // then "xabc".
        Resource<String> result = multi.transform(null, source, 10, 10);

        assertEquals("xabc", result.get());
        // The result is the very object the last Append made, not a copy.
        assertSame(made.get(2), result);
        // The input and the final result stay alive; "xa" and "xab" are recycled once each.
        assertEquals(0, source.recycled);
        assertEquals(1, made.get(0).recycled);
        assertEquals(1, made.get(1).recycled);
        assertEquals(0, made.get(2).recycled);
    }
}
