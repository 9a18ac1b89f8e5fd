package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on one shared worker thread.
 */
public class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs tasks one at a time in the order they were submitted, so a slow task
     * delays the rest.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs at once when already on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The runnable runs inline, so its effects are done when this call returns.
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Always posts, so the caller returns before the runnable runs. */
    public static void postOnUiThread(Runnable runnable) {
        // The runnable is queued even when the caller is already on the main thread.
        mainHandler.post(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        worker.execute(runnable);
    }
}
