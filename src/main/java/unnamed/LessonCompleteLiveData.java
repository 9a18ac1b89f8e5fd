package unnamed;

import androidx.lifecycle.MediatorLiveData;

import com.sellevan.fitness.bean.LessonCompleteBean;

/**
 * The latest finished lesson: forwards each LessonCompleteBean posted on the EventBus (the training
 * manager posts one when api/courses/complete answers).
 */
public class LessonCompleteLiveData extends MediatorLiveData<LessonCompleteBean> {
    private static LessonCompleteLiveData instance;

    /**
     * Synchronized so the EventBus source is added only once; MediatorLiveData rejects the same
     * source added with a second observer.
     */
    public static synchronized LessonCompleteLiveData get() {
        if (instance == null) {
            instance = new LessonCompleteLiveData();
            instance.addSource(EventBus.getInstance(), event -> {
                // Other event types are ignored, and the value stays the last LessonCompleteBean.
                // The bus is followed only while this has active observers.
                if (event instanceof LessonCompleteBean) {
                    instance.setValue((LessonCompleteBean) event);
                }
            });
        }
        return instance;
    }
}
