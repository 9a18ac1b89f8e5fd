/*
 * Puts a key/value into a holder's params, returning it cast as ConfigBuilder.
 */
package unnamed;

public final class ConfigHelper {

    public static ConfigBuilder putParam(ConfigHolder item, String key, String value) {
        item.getParams().put(key, value);
        return (ConfigBuilder) item;
    }
}
