/*
 * Abstract entry point whose static methods all delegate to ServiceRegistryImpl. The two
 * initialize methods synchronize on this class, so concurrent setup calls run one at a time.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceRegistry {

    public abstract Context getContext();

    public abstract ServiceConfig getConfig();

    public static ServiceRegistry getDefault() {
        return ServiceRegistryImpl.getInstance();
    }

    public static synchronized void initialize(Context context) {
        ServiceRegistryImpl.init(context);
    }

    public static synchronized void initializeWithConfig(Context context, InitConfig config) {
        ServiceRegistryImpl.initWithConfig(context, config);
    }

    public static ServiceRegistry create(ServiceConfig config) {
        return ServiceRegistryImpl.createInstance(config);
    }
}
