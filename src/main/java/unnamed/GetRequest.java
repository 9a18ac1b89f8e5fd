package unnamed;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET with its parameters in the query. With a cache strategy other than ONLY_NETWORK the
 * answer is read from, or written to, the app's HTTP cache under the cache key. An ONLY_CACHE
 * load drops its errors, such as a cache miss, and calls back nothing, as UserApi.getUserDiet does.
 */
public class GetRequest extends ApiRequest {
    private String cacheKey;
    /**
     * Long.MAX_VALUE means a cached answer never expires. The age test in fetch can never exceed
     * it.
     */
    private long cacheValidTime = Long.MAX_VALUE;
    private CacheStrategy cacheStrategy = CacheStrategy.ONLY_NETWORK;

    GetRequest(String path) {
        super(path);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheValidTime(long cacheValidTime) {
        this.cacheValidTime = cacheValidTime;
    }

    public void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    /** An ONLY_CACHE load reads the cache as it is when the load is subscribed, before a network load asked after it answers. */
    @Override
    public <T> Observable<T> parse(Class<T> type) {
        if (cacheStrategy != CacheStrategy.ONLY_CACHE) {
            return super.parse(type);
        }
        // fromCallable delays the cache read until subscription. onErrorResumeNext(empty) turns a
        // miss or a conversion error into completion without a value, so a subscriber's success
        // and failure handlers both stay silent.
        return Observable.fromCallable(() -> HttpClient.convert(fetch(), type)).onErrorResumeNext(Observable.<T>empty());
    }

    @Override
    Request.Builder build() {
        HttpUrl.Builder url = HttpUrl.get(HttpClient.url(path)).newBuilder();
        for (String key : params.keySet()) {
            url.addQueryParameter(key, text(params.get(key)));
        }
        return new Request.Builder().url(url.build()).get();
    }

    @Override
    String fetch() throws Exception {
        // Without a set key, the full URL with its query is the key, so different parameter values
        // get different entries.
        String key = cacheKey != null ? cacheKey : build().build().url().toString();
        if (cacheStrategy == CacheStrategy.ONLY_CACHE) {
            long time = HttpClient.cache().getLong(key + "#time", 0);
            String body = HttpClient.cache().getString(key, null);
            // Age is in ms. For example, a body stored at 1000 with a valid time of 500, read at
            // 1600 (age 600), counts as a miss.
            if (body == null || System.currentTimeMillis() - time > cacheValidTime) {
                throw new ApiException("-1", "no cached answer for " + key);
            }
            return body;
        }
        String body = super.fetch();
        if (cacheStrategy == CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE) {
            // The body is stored only after super.fetch returns without throwing, together with
            // its write time under key#time.
            HttpClient.cache().edit().putString(key, body).putLong(key + "#time", System.currentTimeMillis()).apply();
        }
        return body;
    }
}
