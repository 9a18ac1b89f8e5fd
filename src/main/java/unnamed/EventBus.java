package unnamed;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/** App-wide bus for one-off events (such as a finished lesson); observers get the latest event. */
public class EventBus extends LiveData<Object> {
    private static EventBus instance;

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /** Delivers at once on the main thread; from another thread the event is handed to it. */
    public void post(Object event) {
        // setValue may only run on the main thread. postValue queues the event, and several posts
        // made before it runs keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }
}
