package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Called with a view and a WindowInsetsCompat, and returns a WindowInsetsCompat.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
