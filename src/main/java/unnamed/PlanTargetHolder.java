/*
 * Process-wide LiveData holding the last PlanTargetBean, created on the first get() and fed
 * through update. Because update uses setValue, it has to be called on the main thread; observers
 * then receive the bean.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.sellevan.fitness.bean.PlanTargetBean;

/**
 * The user's exercise targets and progress as last loaded.
 */
public class PlanTargetHolder extends LiveData<PlanTargetBean> {
    private static PlanTargetHolder instance;

    public static PlanTargetHolder get() {
        if (instance == null) {
            instance = new PlanTargetHolder();
        }
        return instance;
    }

    public void update(PlanTargetBean bean) {
        setValue(bean);
    }
}
