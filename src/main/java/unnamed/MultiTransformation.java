/*
 * Glide transformation that runs a non-empty list of transformations in order, each taking the
 * previous output. The disk cache key is built by letting each one update the same digest in the
 * same order. Equality and hash come from the list, so the same transformations in the same order
 * compare equal, while a different order gives a different key.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {

   public final Collection<? extends Transformation<T>> transformations;

   @SafeVarargs
   public MultiTransformation(Transformation<T>... transformations) {
      // An empty list is rejected at construction, so transform always runs at least one step.
      if (transformations.length == 0) {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      } else {
         // Arrays.asList gives a fixed-size list backed by the varargs array.
         this.transformations = Arrays.asList(transformations);
      }
   }

   @Override
   public boolean equals(Object object) {
      if (object instanceof MultiTransformation) {
         MultiTransformation<?> other = (MultiTransformation)object;
         return this.transformations.equals(other.transformations);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.transformations.hashCode();
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      var iterator = this.transformations.iterator();

      while(iterator.hasNext()) {
         Transformation<T> transform = iterator.next();
         transform.updateDiskCacheKey(messageDigest);
      }

   }

   @Override
   public Resource<T> transform(Context context, Resource<T> resource, int a, int b) {
      Resource<T> current = resource;

      Resource<T> next;
      // Trace with steps A, B and C on input R: A gives R1; B gives R2 and R1 is recycled; C gives
      // R3 and R2 is recycled; R3 is returned. A step that returns its input unchanged recycles
      // nothing, because current then equals next.
      for(var iterator = this.transformations.iterator(); iterator.hasNext(); current = next) {
         var transform = iterator.next();
         next = transform.transform(context, current, a, b);
         // Intermediate results are recycled; the input and the final result are kept
         if (current != null && !current.equals(resource) && !current.equals(next)) {
            current.recycle();
         }
      }

      return current;
   }
}
