/*
 * Supplies a map of string parameters for a given additional path.
 */
package unnamed;

import java.util.Map;

public interface ParamsSource {
    Map<String, String> getParams(String additionalPath);
}
