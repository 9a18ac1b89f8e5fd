package unnamed;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityLauncher<I> {

    public abstract void handle(@SuppressLint("UnknownNullness") final I input, final ActivityOptionsCompat errorHolder);

    public abstract void release();

    public void accept(@SuppressLint("UnknownNullness") final I input) {
        // No ActivityOptionsCompat is passed, so handle must accept null.
        handle(input, null);
    }

}
