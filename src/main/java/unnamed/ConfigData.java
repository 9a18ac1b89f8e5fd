package unnamed;

/**
 * The app configuration the main screen preloads after start (GET api/common/config).
 */
public class ConfigData extends BaseBean<ConfigData> {
}
