/*
 * Returns null whatever factory is passed in.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public final class EmptyResolver {

   public static DataSource.Factory resolve(DataSource.Factory factory) {
      return null;
   }
}
