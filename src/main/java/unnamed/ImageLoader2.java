/*
 * Loads pictures into image views with Glide. Each address is passed through resolve first, and
 * the variants differ only in how the picture is cropped to the view.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loads called from the binding classes; a null url clears the view. The backend gives its own pictures by
 * addresses relative to the base_url setting.
 */
public class ImageLoader2 {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(resolve(url)).into(view);
    }

    /** An address without a scheme is taken relative to base_url; others stay as they are. */
    public static String resolve(String url) {
        if (url == null || url.isEmpty() || url.contains(":")) return url;
        return HttpClient.url(url);
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Covers fill their frame, cropped to it. */
    public static void loadRecommendCover(ImageView view, String url) {
        Glide.with(view).load(resolve(url)).centerCrop().into(view);
    }

    public static void loadLessonCover(ImageView view, String url) {
        Glide.with(view).load(resolve(url)).centerCrop().into(view);
    }

    /** Avatars are cut to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(resolve(url)).circleCrop().into(view);
    }
}
