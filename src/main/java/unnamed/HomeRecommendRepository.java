package unnamed;

import com.sellevan.fitness.bean.HomeRecommendBean;

/**
 * The home feed's recommendation slots, read from the backend (GET api/recommend/{position}); each
 * call may be answered from the HTTP cache as its strategy says.
 */
public class HomeRecommendRepository {
    public static HomeRecommendRepository instance;

    public static HomeRecommendRepository getInstance() {
        // Created on the first call and kept for the life of the process. The check is not
        // synchronized.
        if (instance == null) {
            instance = new HomeRecommendRepository();
        }
        return instance;
    }

    /** The banner slot, also published through RecommendRepository by the caller. */
    public void loadAndCacheRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/banner", cacheStrategy, null, callback);
    }

    public void loadTopRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/top", cacheStrategy, null, callback);
    }

    public void loadSideRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/side", cacheStrategy, null, callback);
    }

    public void loadMiddleRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/middle", cacheStrategy, null, callback);
    }

    public void loadBottomRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/bottom", cacheStrategy, null, callback);
    }

    /** A plain list of up to size recommendations in records. */
    public void loadRecommendList(CacheStrategy cacheStrategy, int size, ResultCallback<HomeRecommendBean> callback) {
        load("api/recommend/list", cacheStrategy, size, callback);
    }

    private void load(String path, CacheStrategy cacheStrategy, Integer size, ResultCallback<HomeRecommendBean> callback) {
        GetRequest req = HttpClient.get(path);
        req.add("size", size);
        req.setCacheStrategy(cacheStrategy);
        // Callbacks run on the main thread. An ONLY_CACHE miss completes without a value, so
        // neither success nor failed is called.
        req.parse(HomeRecommendBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
