package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/** Base of the web page binding (activity_game): a progress bar over a web view. */
public abstract class WebPageBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * The progress bar comes before the web view. This base only keeps both and loads nothing.
     */
    public WebPageBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
