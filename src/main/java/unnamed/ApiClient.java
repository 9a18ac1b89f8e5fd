package unnamed;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;

/**
 * Requests of the teacher screens: recommendations, a teacher (master) and the teacher's lessons.
 */
public class ApiClient {
    public static ApiClient instance;

    /**
     * The instance is created on the first call, and later calls return that same one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** GET api/recommend/home. */
    public void fetchRecommend(CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean> callback) {
        GetRequest req = HttpClient.get("api/recommend/home");
        // The cache strategy is set before parse, because the request object is what gets sent
        // when the result is subscribed.
        req.setCacheStrategy(cacheStrategy);
        // The answer is parsed on an io thread and then handed to callback through
        // LessonApi.deliver.
        LessonApi.deliver(req.parse(HomeRecommendBean.class), callback);
    }

    /** GET api/masters/{id}: one teacher with avatar and posters. */
    public void fetchMaster(Integer masterId, CacheStrategy cacheStrategy, ResultCallback<HomeRecommendBean.MastersDTO> callback) {
        GetRequest req = HttpClient.get("api/masters/" + masterId);
        req.setCacheStrategy(cacheStrategy);
        LessonApi.deliver(req.parse(HomeRecommendBean.MastersDTO.class), callback);
    }

    /** GET api/masters/{id}/courses?page&pageSize: one page of the teacher's lessons. */
    public void fetchLessons(Integer masterId, int page, CacheStrategy cacheStrategy, ResultCallback<LessonListBean> callback) {
        GetRequest req = HttpClient.get("api/masters/" + masterId + "/courses");
        // page is sent as a query parameter; the page size is always HttpConstants.PageSize.
        req.add("page", page);
        req.add("pageSize", com.sellevan.fitness.bean.HttpConstants.PageSize);
        req.setCacheStrategy(cacheStrategy);
        LessonApi.deliver(req.parse(LessonListBean.class), callback);
    }
}
