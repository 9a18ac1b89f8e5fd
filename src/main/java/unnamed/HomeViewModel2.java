package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.TopTeacherViewModel;

import java.util.Collections;

/**
 * The view model of the home page's "For you" page (frag_top_teacher): the home recommendations with the top
 * teachers (TopTeacherViewModel.loadRecommend) and the first page of the lessons of one tag; a tap on a teacher
 * card goes to a MasterClickCallback.
 */
public class HomeViewModel2 extends TopTeacherViewModel {
    public MutableLiveData<LessonListBean> tagLessonsLiveData = new MutableLiveData<>();

    public void loadLessonsByTag(String tag, CacheStrategy cacheStrategy) {
        // Always page 1, with the tag sent as a one-element tag list.
        LessonRepository.getInstance().loadLessonsByTags(cacheStrategy, 1, Collections.singletonList(tag), new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean data) {
                tagLessonsLiveData.setValue(data);
            }

            @Override
            public void failed(String error) {
                // A failure sets null instead of keeping the last page, so observers must handle
                // null.
                tagLessonsLiveData.setValue(null);
            }
        });
    }

    public interface MasterClickCallback {
        void onClick(HomeRecommendBean.MastersDTO masters);
    }
}
