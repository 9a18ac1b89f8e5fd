package unnamed;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/** Announces that a training record has been dealt with: true when saved or nothing to save, false when the upload failed. */
public class StatusEventBus extends LiveData<Boolean> {
    private static StatusEventBus instance;

    /**
     * The method is synchronized, so callers on several threads share one instance.
     */
    public static synchronized StatusEventBus getInstance() {
        if (instance == null) {
            instance = new StatusEventBus();
        }
        return instance;
    }

    /** Delivers at once on the main thread; from another thread the value is handed to it. */
    public void post(Boolean status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(status);
        } else {
            // postValue hands the value to the main thread. If several values are posted before it
            // runs, observers get only the last one.
            postValue(status);
        }
    }
}
