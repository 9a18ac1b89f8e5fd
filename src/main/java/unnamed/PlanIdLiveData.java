package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Id of the user's current exercise plan, or null when the user has none.
 */
public class PlanIdLiveData extends LiveData<Integer> {
    private static PlanIdLiveData instance;

    public static PlanIdLiveData getInstance() {
        if (instance == null) {
            instance = new PlanIdLiveData();
        }
        return instance;
    }

    public void update(Integer planId) {
        // setValue must run on the main thread. The repository calls it from main-thread
        // callbacks.
        setValue(planId);
    }
}
