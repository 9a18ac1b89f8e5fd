package unnamed;

import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.GameListData;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Lessons (courses), favourites, games and the level last used on a device, on the app's HTTP client.
 */
public class LessonApi {
    public static LessonApi instance;

    /**
     * Lazy and unsynchronized; the class keeps no state, so a second instance made by a race
     * behaves the same.
     */
    public static LessonApi getInstance() {
        if (instance == null) {
            instance = new LessonApi();
        }
        return instance;
    }

    /** GET api/devices/level?mac: the level the user last used on that device. */
    public void getBindDeviceLevel(String mac, ResultCallback<BindDevicesBean.BindDeviceInfo> callback) {
        // No cache strategy is set, so the client's default applies; the same holds for
        // uploadRecord and getGames.
        GetRequest req = HttpClient.get("api/devices/level");
        req.add("mac", mac);
        deliver(req.parse(BindDevicesBean.BindDeviceInfo.class), callback);
    }

    /** GET api/courses/recommend: recommended lessons. */
    public void getRecommend(CacheStrategy strategy, ResultCallback<HomeRecommendBean> callback) {
        GetRequest req = HttpClient.get("api/courses/recommend");
        req.setCacheStrategy(strategy);
        deliver(req.parse(HomeRecommendBean.class), callback);
    }

    /** POST api/records/upload (form: data, type). */
    public void uploadRecord(String recordData, int type, ResultCallback<String> callback) {
        PostRequest req = HttpClient.post("api/records/upload");
        req.add("data", recordData);
        req.add("type", type);
        deliver(req.parse(String.class), callback);
    }

    /** GET api/courses/list?page&pageSize&tags: one page of lessons carrying all the tags (comma separated). */
    public void getLessons(CacheStrategy strategy, int page, List<String> tags, ResultCallback<LessonListBean> callback) {
        GetRequest req = HttpClient.get("api/courses/list");
        req.add("page", page);
        // Page size always comes from HttpConstants.PageSize, so callers count pages in that size.
        req.add("pageSize", com.sellevan.fitness.bean.HttpConstants.PageSize);
        // Null or empty tags leave the parameter out and return all lessons; ["3","5"] is sent as
        // tags=3,5.
        if (tags != null && !tags.isEmpty()) {
            req.add("tags", String.join(",", tags));
        }
        req.setCacheStrategy(strategy);
        deliver(req.parse(LessonListBean.class), callback);
    }

    /** GET api/courses/fav?page&pageSize: one page of the user's favourite lessons. */
    public void getActions(CacheStrategy strategy, int page, ResultCallback<LessonListBean> callback) {
        GetRequest req = HttpClient.get("api/courses/fav");
        req.add("page", page);
        req.add("pageSize", com.sellevan.fitness.bean.HttpConstants.PageSize);
        req.setCacheStrategy(strategy);
        deliver(req.parse(LessonListBean.class), callback);
    }

    /** GET api/games: the trampoline games. */
    public void getGames(ResultCallback<GameListData> callback) {
        deliver(HttpClient.get("api/games").parse(GameListData.class), callback);
    }

    /** GET api/courses/{id}/detail. */
    public void getCourse(CacheStrategy strategy, int id, ResultCallback<CourseInfo> callback) {
        GetRequest req = HttpClient.get("api/courses/" + id + "/detail");
        req.setCacheStrategy(strategy);
        deliver(req.parse(CourseInfo.class), callback);
    }

    /** POST api/courses/{id}/fav when not yet a favourite, api/courses/{id}/cancel/fav when it is. */
    public void setFavorite(Boolean fav, Integer id, ResultCallback<String> callback) {
        // fav true means it is already a favourite, so this cancels it. Null or false adds it;
        // Boolean.TRUE.equals avoids unboxing a null.
        PostRequest req = HttpClient.post("api/courses/" + id + (Boolean.TRUE.equals(fav) ? "/cancel/fav" : "/fav"));
        deliver(req.parse(String.class), callback);
    }

    static <T> void deliver(Observable<T> answer, ResultCallback<T> callback) {
        // Success and failure both arrive on the main thread. A failure passes only the
        // throwable's message, which may be null.
        answer.observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
