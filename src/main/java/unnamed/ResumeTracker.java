package unnamed;

import android.app.Activity;

/** Records each time a screen comes to the front, for the usage statistics. */
public class ResumeTracker {

    public static void track(Activity activity) {
        // The event is named after the activity's simple class name, with an empty label.
        StatisticsUtils.track(activity.getClass().getSimpleName(), "", "resume");
    }
}
