package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.CoverInfo;

import java.util.List;

/** Shows a course's first cover picture in an image view; a course without covers leaves it as it is. */
public class CoverLoader {
    public static CoverLoader instance;

    /**
     * Creation is lazy and unsynchronized; every later call returns the same object.
     */
    public static CoverLoader getInstance() {
        if (instance == null) {
            instance = new CoverLoader();
        }
        return instance;
    }

    public void load(Context context, CourseInfo course, ImageView view) {
        if (course == null || view == null) {
            return;
        }
        List<CoverInfo> covers = course.getCovers();
        if (covers == null || covers.isEmpty() || covers.get(0) == null) {
            return;
        }
        // Glide ties the load to context's lifecycle, and center-crop fills the view.
        Glide.with(context).load(covers.get(0).getUrl()).centerCrop().into(view);
    }
}
