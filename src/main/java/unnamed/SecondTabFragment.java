package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.exercise.ExerciseAlertActivity;
import com.sellevan.fitness.ui.exercise.ExerciseDataActivity;
import com.sellevan.fitness.ui.exercise.ExercisePlanActivity;
import com.sellevan.fitness.ui.exercise.ExerciseRecomPlanActivity;
import com.sellevan.fitness.ui.exercise.ExerciseTargetActivity;
import com.sellevan.fitness.ui.exercise.FoodsCaloriesActivity;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

/**
 * The exercise tab: this month's plan figures from ExerciseViewModel and the entries to the
 * exercise screens. FragExerciseBinding calls the entries under the names below; frag_exercise
 * labels each entry with the screen it opens. editMode switches the plan card to its edit layout.
 */
public class SecondTabFragment extends BaseFragment<FragExerciseBinding, ExerciseViewModel> {

    /**
     * Starts false; onToggleClick flips it and treats null as false.
     */
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);

    public static SecondTabFragment newInstance() {
        return new SecondTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_exercise;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // frag_exercise calls the methods below by name, so renaming one breaks its entry.
        binding.setActions(this);
        binding.setViewModel(viewModel);
        // the repository keeps the target in PlanTargetHolder; the tab shows the view model's
        PlanTargetHolder.get().observe(getViewLifecycleOwner(), viewModel.planTarget::setValue);
        viewModel.loadPlanUser();
        // The cached target shows stored data at once; the network call then refreshes screen and
        // cache.
        viewModel.loadPlanTarget(activity, CacheStrategy.ONLY_CACHE);
        viewModel.loadPlanTarget(activity, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadHomeRecommend(CacheStrategy.ONLY_CACHE);
        viewModel.loadHomeRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // A refresh can arrive before the view model exists; it skips the cache reads and goes to
        // the network.
        if (viewModel != null) {
            viewModel.loadPlanUser();
            viewModel.loadPlanTarget(activity, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            viewModel.loadHomeRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        }
    }

    /** This week's plan. */
    public void onStartClick() {
        ExercisePlanActivity.start(activity);
    }

    /** The plan targets. */
    public void onPauseClick() {
        ExerciseTargetActivity.start(activity);
    }

    /** The recommended plans. */
    public void onSkipClick() {
        ExerciseRecomPlanActivity.start(activity);
    }

    /** The exercise data. */
    public void onFinishClick() {
        ExerciseDataActivity.start(activity);
    }

    /** The training reminders. */
    public void onRestartClick() {
        ExerciseAlertActivity.start(activity);
    }

    /** Switches the plan card between its normal and its edit layout. */
    public void onToggleClick() {
        // A null value counts as false, so the first tap always enters edit mode.
        editMode.setValue(!Boolean.TRUE.equals(editMode.getValue()));
    }

    /** The training history. */
    public void onAddClick() {
        HistoricalDataActivity.start(activity);
    }

    /** The calories of foods. */
    public void onDeleteClick() {
        FoodsCaloriesActivity.start(activity);
    }

    /** This week's plan, from the edit layout. */
    public void onShareClick() {
        ExercisePlanActivity.start(activity);
    }
}
