/*
 * Shares one LiveData of the plan's week data through a lazily created static instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.sellevan.fitness.bean.PlanWeekData;

/**
 * 计划-周数据
 */

public class PlanWeekLiveData extends LiveData<PlanWeekData> {

    public static PlanWeekLiveData instance;

    public static PlanWeekLiveData getInstance(){
        if (instance == null) {
            instance = new PlanWeekLiveData();
        }
        return instance;
    }

    /**
     * Writes to the shared instance with setValue, so it must run on the main thread.
     */
    public void update(PlanWeekData planWeekData) {
        instance.setValue(planWeekData);
    }
}
