package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to Glide for a context: ImageLoader.with(context).asBitmap().load(url)...into(view). */
public class ImageLoader {
    private final RequestManager manager;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    /** A request that decodes to a bitmap. */
    public GlideRequestBuilder asBitmap() {
        return new GlideRequestBuilder(manager.asBitmap());
    }

    /** A request that decodes to any drawable (also animated ones). */
    public GlideRequestBuilder createBuilder() {
        return new GlideRequestBuilder(manager.asDrawable());
    }

    /** Binding helper: loads url into view; a null url clears the view. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
