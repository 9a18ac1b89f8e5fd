package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.lesson.BurningFatActivity;
import com.sellevan.fitness.ui.lesson.LessonListActivity;
import com.sellevan.fitness.ui.my.MyFavLessonsActivity;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's first inner page, "For you" (frag_top_teacher): the fat-burning lessons (its header icon opens the
 * filter screen, More the whole list), the top teachers' posters, the teachers (a tap opens the teacher's page) and
 * the entry to the user's favourite lessons. HomeFragment reloads it through onRefresh.
 */
public class FirstTabFragment extends BaseFragment<FragTopTeacherBinding, HomeViewModel2> {

    public LessonListAdapter lessonAdapter;
    public BindingAdapter posterAdapter;
    public BindingAdapter teacherAdapter;

    public static FirstTabFragment newInstance() {
        return new FirstTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_top_teacher;
    }

    @Override
    public HomeViewModel2 createViewModel() {
        return new HomeViewModel2();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        String tag = getString(R.string.target1);
        HomeViewModel2.MasterClickCallback openTeacher = masters -> {
            if (!ClickUtils.isFastClick()) TopTeacherActivity.start(activity, masters.getId());
        };
        lessonAdapter = new LessonListAdapter(activity, new ArrayList<>(), R.layout.item_lesson_list, 19, new LessonViewModel.LessonItemOpener());
        binding.rvBanner.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvBanner.setAdapter(lessonAdapter);
        posterAdapter = new BindingAdapter(activity, new ArrayList<>(), R.layout.item_top_teacher_banner, 19, openTeacher);
        binding.banner.setAdapter(posterAdapter);
        teacherAdapter = new BindingAdapter(activity, new ArrayList<>(), R.layout.item_top_teacher, 74, openTeacher);
        binding.rvCoach.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCoach.setAdapter(teacherAdapter);

        binding.ivHeader.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) BurningFatActivity.start(activity, tag);
        });
        binding.tvMore.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) LessonListActivity.startWithShadow(activity, new String[]{tag}, true);
        });
        binding.getRoot().findViewById(R.id.tv_fav_lessons).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && DeviceUtils.ensureLoggedIn(activity)) MyFavLessonsActivity.start(activity);
        });

        viewModel.tagLessonsLiveData.observe(getViewLifecycleOwner(), list -> {
            if (list != null) lessonAdapter.setData(list.getList());
        });
        viewModel.recommendLiveData.observe(getViewLifecycleOwner(), this::onRecommendLoaded);
        viewModel.loadLessonsByTag(tag, CacheStrategy.ONLY_CACHE);
        viewModel.loadRecommend(CacheStrategy.ONLY_CACHE);
        onRefresh(null);
    }

    /** Shows the teachers, and the first poster of each in the banner. */
    public final void onRecommendLoaded(HomeRecommendBean bean) {
        if (bean == null || bean.getMasters() == null) return;
        List<CoverInfo> posters = new ArrayList<>();
        for (HomeRecommendBean.MastersDTO master : bean.getMasters()) {
            if (!CollectionUtils.isEmpty(master.getTopPosterShort())) posters.add(master.getTopPosterShort().get(0));
        }
        posterAdapter.setList(posters);
        teacherAdapter.setList(bean.getMasters());
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        if (viewModel == null) return;
        viewModel.loadLessonsByTag(getString(R.string.target1), CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        viewModel.loadRecommend(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }
}
