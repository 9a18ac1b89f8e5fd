/*
 * A lazily created shared LiveData holding the latest HomeRecommendBean.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.sellevan.fitness.bean.HomeRecommendBean;

public class RecommendRepository extends LiveData<HomeRecommendBean> {
    public static RecommendRepository instance;

    public static RecommendRepository getInstance() {
        if (instance == null) {
            instance = new RecommendRepository();
        }
        return instance;
    }

    public void postRecommend(HomeRecommendBean recommend) {
        // setValue must run on the main thread, and it notifies active observers.
        instance.setValue(recommend);
    }
}
