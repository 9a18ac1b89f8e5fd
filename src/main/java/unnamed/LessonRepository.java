/*
 * A lazily created single instance passes page requests to LessonApi. Both methods call the same
 * getLessons and differ only in the tag list, which is null when all lessons are wanted. Results
 * arrive through the callback.
 */
package unnamed;

import com.sellevan.fitness.bean.LessonListBean;

import java.util.List;

/**
 * Pages of the lesson catalogue, all lessons or those with the given tags, through LessonApi.
 */
public class LessonRepository {
    private static LessonRepository instance;

    public static LessonRepository getInstance() {
        // Created on the first call; the check is not synchronized.
        if (instance == null) {
            instance = new LessonRepository();
        }
        return instance;
    }

    public void loadLessons(CacheStrategy cacheStrategy, int page, ResultCallback<LessonListBean> callback) {
        // A null tag list asks for the catalogue without filtering.
        LessonApi.getInstance().getLessons(cacheStrategy, page, null, callback);
    }

    public void loadLessonsByTags(CacheStrategy cacheStrategy, int page, List<String> tagIdList, ResultCallback<LessonListBean> callback) {
        LessonApi.getInstance().getLessons(cacheStrategy, page, tagIdList, callback);
    }
}
