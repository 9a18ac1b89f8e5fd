package unnamed;

import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.HomeRecommendBean;

/**
 * The view model of the top-teacher tab (frag_top_teacher); a tap on a teacher card goes to a
 * MasterClickCallback.
 */
public class HomeViewModel2 extends BaseViewModel {

    public interface MasterClickCallback {
        void onClick(HomeRecommendBean.MastersDTO masters);
    }
}
