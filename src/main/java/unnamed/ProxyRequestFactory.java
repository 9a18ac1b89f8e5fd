/*
 * Contract for creating direct or cached proxy sources for a URL and for reporting server events.
 */
package unnamed;

public interface ProxyRequestFactory {

    ProxyDataSource createSource(String url);

    ProxyDataSource createCacheSource(String url);

    void notifyEvent(ProxyCacheServer httpProxyCacheServer, String url, int percentsAvailable,
                                String msg, String exceptionMsg);
}
