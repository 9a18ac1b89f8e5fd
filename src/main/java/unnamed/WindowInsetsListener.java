package unnamed;

import android.view.View;

/**
 * Called with a view and a WindowInsetsWrapper, and returns a WindowInsetsWrapper.
 */
public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
}
