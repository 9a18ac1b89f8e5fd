package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loads called from the binding classes; a null url clears the view. */
public class ImageLoader2 {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Covers fill their frame, cropped to it. */
    public static void loadRecommendCover(ImageView view, String url) {
        Glide.with(view).load(url).centerCrop().into(view);
    }

    public static void loadLessonCover(ImageView view, String url) {
        Glide.with(view).load(url).centerCrop().into(view);
    }

    /** Avatars are cut to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }
}
