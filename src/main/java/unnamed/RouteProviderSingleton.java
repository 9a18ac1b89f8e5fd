/*
 * A RouteProvider with no state whose two lookups both delegate to RouteUtils.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * A singleton implementation of RouteProvider.
 *
 */
public final class RouteProviderSingleton implements RouteProvider {

  /**
   * The singleton instance.
   */
  public static final RouteProviderSingleton INSTANCE = new RouteProviderSingleton();

  private RouteProviderSingleton() {}

  @Override
  public final Route[] getDefaultRoutes() {
    return RouteUtils.getDefaultRoutes();
  }

  @Override
  public Route[] getRoutes(Uri uri, Map<String, List<String>> headers) {
    // Passes this provider to RouteUtils.getRoutes together with the URI and headers.
    return RouteUtils.getRoutes(this, uri, headers);
  }

}
