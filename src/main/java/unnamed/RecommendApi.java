/*
 * Creates one shared instance on first use. getHomeRecommend builds the request, applies the cache
 * strategy, parses the body into HomeRecommendBean and hands the result or the error message to
 * the callback on the main thread.
 */
package unnamed;

import com.sellevan.fitness.bean.HomeRecommendBean;

/**
 * Recommendations for the lesson screens: GET api/recommend/home with the user's chosen category.
 */
public class RecommendApi {
    public static RecommendApi instance;

    public static RecommendApi getInstance() {
        if (instance == null) {
            instance = new RecommendApi();
        }
        return instance;
    }

    public void getHomeRecommend(CacheStrategy cacheStrategy, int userChoose, ResultCallback<HomeRecommendBean> callback) {
        GetRequest req = HttpClient.get("api/recommend/home");
        req.add("userChoose", userChoose);
        req.setCacheStrategy(cacheStrategy);
        // A failure passes only the throwable's message to the callback, and that message can be
        // null.
        req.parse(HomeRecommendBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
