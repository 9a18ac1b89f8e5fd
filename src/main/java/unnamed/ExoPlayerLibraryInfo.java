/*
 * Builds a comma-separated list of module names under a class lock; HashSet.add returning false
 * means a name registered twice is appended only once.
 */
package unnamed;

import java.util.HashSet;

public final class ExoPlayerLibraryInfo {

  public static final HashSet<String> registeredModuleNames = new HashSet<>();
  public static String libraryInfo = "goog.exo.core";

  public static synchronized void registerModule(String moduleName) {
    if (registeredModuleNames.add(moduleName)) {
      libraryInfo += ", " + moduleName;
    }
  }

  public static synchronized String getLibraryInfo() {
    return libraryInfo;
  }
}
