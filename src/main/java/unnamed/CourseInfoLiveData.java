package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.CourseInfo;

/** The course whose cover the lesson screens show; set by whoever opens a course. */
public class CourseInfoLiveData extends MutableLiveData<CourseInfo> {
    private static CourseInfoLiveData instance;

    /**
     * Synchronized so that racing first calls still share one instance.
     */
    public static synchronized CourseInfoLiveData get() {
        if (instance == null) {
            instance = new CourseInfoLiveData();
        }
        return instance;
    }
}
