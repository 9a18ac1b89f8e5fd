package unnamed;

import android.annotation.SuppressLint;

public abstract class ActivityLauncher<I> {

    public abstract void handle(@SuppressLint("UnknownNullness") final I input, final ErrorHolder errorHolder);

    public abstract void release();

    public void accept(@SuppressLint("UnknownNullness") final I input) {
        // No ErrorHolder is passed, so handle must accept null.
        handle(input, null);
    }

}
