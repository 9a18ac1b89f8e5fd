package unnamed;

import android.content.Context;

import com.sellevan.fitness.bean.StringDataBean;

/**
 * Cached copy of the user's sport summary. After a report is sent the cached copy is replaced
 * (null drops it) and fetchStringData loads the new summary from the network into the cache.
 */
public class CacheManager {
    private static CacheManager instance;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** Stores text as the cached summary, or drops it when text is null. */
    public void writeCache(Context context, CacheStrategy strategy, String text) {
        // ONLY_NETWORK callers never touch the cache, not even to drop it.
        if (strategy == CacheStrategy.ONLY_NETWORK) return;
        if (text == null) {
            // Only the "summary" key of the http_cache preferences changes. apply writes it
            // asynchronously.
            context.getSharedPreferences("http_cache", Context.MODE_PRIVATE).edit().remove("summary").apply();
        } else {
            context.getSharedPreferences("http_cache", Context.MODE_PRIVATE).edit().putString("summary", text).apply();
        }
    }

    /** GET api/records/summary?type: the summary of one device type, written to the cache on success. */
    public void fetchStringData(int type, DataCallback<StringDataBean> callback) {
        GetRequest req = HttpClient.get("api/records/summary");
        req.add("type", type);
        req.setCacheStrategy(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        // Results arrive on the main thread. A failure passes only the throwable's message, which
        // can be null.
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
