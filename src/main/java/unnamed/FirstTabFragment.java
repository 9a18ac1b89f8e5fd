package unnamed;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;

/** The home page's first inner page: the user's own lessons. */
public class FirstTabFragment extends BaseFragment<FragExerciseMyLessonBinding, BaseViewModel> {

    public static FirstTabFragment newInstance() {
        return new FirstTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_exercise_my_lesson;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }
}
