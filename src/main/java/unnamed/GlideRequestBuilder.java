package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide request assembled step by step: what to load, the transformation, the placeholder and
 * the error drawable, in any order, then into() starts it.
 */
public class GlideRequestBuilder {
    private RequestBuilder<?> request;

    public GlideRequestBuilder(RequestBuilder<?> request) {
        this.request = request;
    }

    public GlideRequestBuilder build() {
        return this;
    }

    public GlideRequestBuilder load(String url) {
        request = request.load(url);
        return this;
    }

    public GlideRequestBuilder load(Bitmap bitmap) {
        request = request.load(bitmap);
        return this;
    }

    public GlideRequestBuilder loadUrl(String url) {
        return load(url);
    }

    public GlideRequestBuilder loadBitmap(Bitmap bitmap) {
        return load(bitmap);
    }

    public GlideRequestBuilder centerCrop() {
        request = request.centerCrop();
        return this;
    }

    public GlideRequestBuilder circleCrop() {
        request = request.circleCrop();
        return this;
    }

    public GlideRequestBuilder placeholder(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    public GlideRequestBuilder error(int resId) {
        request = request.error(resId);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
