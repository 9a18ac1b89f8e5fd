/*
 * Shows a paged list of lessons for one day and hands the tapped lesson, with that day, to the
 * view model's click handler. initView reads the day from the arguments, builds the adapter and
 * wires pull-to-refresh to a reload and load-more to the next page. Each load records in isReload
 * whether it asked for a first page. showLessons reads that flag to decide whether the rows
 * arriving through the view model's lessonList replace the list or extend it.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;

/**
 * The lessons the user can put on the plan day DATE_KEY: a paged list; tapping a lesson puts it on
 * that day.
 */
public class LessonListFragment extends BaseFragment<FragExerciseMyLessonBinding, ExerciseViewModel> {
    public String dateKey;
    public BindingAdapter lessonAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Describes the most recent load call, not the answer now arriving. If a second load is made
     * before the first one's answer comes back, the first answer is shown according to the second
     * call.
     */
    public boolean isReload = true;
    public ExerciseViewModel.ExerciseClickHandler clickHandler;

    public static LessonListFragment newInstance(String dateKey) {
        return withDate(new LessonListFragment(), dateKey);
    }

    /**
     * Returns the same fragment under its own type, so subclasses can reuse it; initView reads
     * DATE_KEY back from these arguments.
     */
    static <F extends LessonListFragment> F withDate(F fragment, String dateKey) {
        Bundle bundle = new Bundle();
        bundle.putString("DATE_KEY", dateKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_exercise_my_lesson;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no arguments, dateKey stays null, and onChoose passes that null on.
        dateKey = getArguments() == null ? null : getArguments().getString("DATE_KEY");
        clickHandler = new ExerciseViewModel.ExerciseClickHandler(activity, viewModel);
        // The list starts empty and is filled only by showLessons; each row's clicker is a
        // LessonClicker, so taps reach onChoose.
        lessonAdapter = new BindingAdapter(activity, new ArrayList<>(), R.layout.item_exercise_plan, 19, new LessonClicker());
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.t_rv_lesson);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(lessonAdapter);
        refreshLayout = binding.getRoot().findViewById(R.id.t_smart_refresh);
        // A pull reloads from the first page, and dragging past the end asks for the next page.
        refreshLayout.setOnRefreshListener(layout -> load(true));
        refreshLayout.setOnLoadMoreListener(layout -> load(false));
        observeLessons();
        load(true);
    }

    public void observeLessons() {
        // Observed with the view's lifecycle owner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.lessonList.observe(getViewLifecycleOwner(), this::showLessons);
    }

    public void load(boolean reload) {
        isReload = reload;
        viewModel.loadLessons(CacheStrategy.ONLY_NETWORK, reload);
    }

    /** A new first page replaces the rows, a later page is appended. */
    public final void showLessons(LessonListBean bean) {
        // Both indicators are stopped before the null check, so they stop even when no bean
        // arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean == null) {
            return;
        }
        if (isReload) {
            lessonAdapter.setList(bean.getList());
        } else {
            lessonAdapter.addList(bean.getList());
        }
        // Set again from every page that arrives, so a later first page that is not the last turns
        // load-more back on.
        refreshLayout.setNoMoreData(bean.getIsLastPage());
    }

    public class LessonClicker {
        /**
         * dateKey is the day taken from the arguments in initView.
         */
        public void onChoose(LessonListBean.ListDTO lesson) {
            clickHandler.onChoosePlan(dateKey, lesson);
        }
    }
}
