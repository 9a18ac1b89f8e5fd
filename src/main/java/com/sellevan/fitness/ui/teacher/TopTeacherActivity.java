/*
 * Shows a teacher's detail page: a horizontal banner of poster covers and a vertical, pageable
 * list of lessons, both fed by TopTeacherViewModel through LiveData. initView reads the teacher
 * id, wires both adapters and observers, then sends cache-only requests followed by network
 * requests. The shared isRefreshing flag decides whether the next lesson result replaces the list
 * (a first page) or is appended to it (load more), so every request path sets the flag before it
 * asks for data. covers holds the current posters and is also the list the full-size image dialog
 * opens with.
 */
package com.sellevan.fitness.ui.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;
import com.sellevan.fitness.viewmodel.TopTeacherViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTopTeacherBinding;
import unnamed.BannerAdapter;
import unnamed.BigImageDialog;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.LessonAdapter;

/**
 * 名师详情Activity
 */
public class TopTeacherActivity extends BaseActivity<ActivityTopTeacherBinding, TopTeacherViewModel> {

    /**
     * Read from the launch intent, and 0 when the extra is missing.
     */
    public Integer teacherId;

    public LessonAdapter lessonAdapter;

    public BannerAdapter bannerAdapter;
    public BigImageDialog bigImageDialog;
    public List<CoverInfo> covers = new ArrayList<>();

    /**
     * True while the next lesson result is a first page that should replace the list, and false
     * after a load-more request so that the result is appended.
     */
    public boolean isRefreshing = true;

    /**
     * Launches the page; the extra key must match the one initView reads.
     */
    public static void start(Context context, Integer teacherId) {
        Intent intent = new Intent(context, TopTeacherActivity.class);
        intent.putExtra("TEACHER_ID_KEY", teacherId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_top_teacher;
    }

    @Override
    public TopTeacherViewModel createViewModel() {
        return new TopTeacherViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        teacherId = getIntent().getIntExtra("TEACHER_ID_KEY", 0);

        // 关联ActivityTopTeacherBinding和TopTeacherViewModel
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        initBannerAdapter();
        initLessonAdapter();
        viewModel.mastersLiveData.observe(this, this::onMastersLoaded);
        viewModel.lessonsLiveData.observe(this, this::onLessonsLoaded);

        initLoadMoreListener();
        initRefreshListener();

        // The cached copy is requested first so the banner can show before the network reply; each
        // reply replaces covers, so the list holds the latest result.
        viewModel.loadMasters(teacherId, CacheStrategy.ONLY_CACHE);
        viewModel.loadMasters(teacherId, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        // The cached lesson page is requested while isRefreshing is still true, so it replaces the
        // list; requestFirstPage then asks the network for the same first page.
        viewModel.loadLessons(isRefreshing, teacherId, CacheStrategy.ONLY_CACHE);
        requestFirstPage();
    }

    /**
     * 初始化课程列表
     */
    public final void initLessonAdapter() {
        lessonAdapter = new LessonAdapter(this,
                new ArrayList<>(),
                R.layout.item_lesson_list,
                19,
                new LessonViewModel.LessonItemOpener()
        );

        binding.recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLive.setAdapter(lessonAdapter);
    }

    /**
     * 初始化banner
     */
    public final void initBannerAdapter() {
        bannerAdapter = new BannerAdapter(
                new ArrayList<>(),
                R.layout.item_top_teacher_desc,
                19,
                new BigImageClickHandler()
        );

        binding.recyclerBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerBanner.setAdapter(bannerAdapter);
    }

    public class BigImageClickHandler {

        /**
         * position indexes covers, the list last handed to the banner adapter, so the dialog opens
         * at the tapped poster.
         */
        public void showBigImage(int position) {
            // A tap that ClickUtils reports as a fast double click is dropped, so one burst of
            // taps opens only one dialog.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            bigImageDialog = BigImageDialog.newInstance(covers, position);
            if (!bigImageDialog.isAdded()) {
                bigImageDialog.showDialog(getSupportFragmentManager(), "bigImageDialog");
            }
        }
    }

    /**
     * 非首页加载：只从网络请求后续课程
     */
    public final void initRefreshListener() {

        // Load more clears isRefreshing so that onLessonsLoaded appends, and it asks only the
        // network for the next page, skipping the cache.
        binding.layoutRefresh.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            viewModel.loadLessons(false, teacherId, CacheStrategy.ONLY_NETWORK);
        });
    }

    /**
     * 重新请求第一页课程
     */
    public final void initLoadMoreListener() {
        // Pull-to-refresh goes back to the first page through requestFirstPage.
        binding.layoutRefresh.setOnRefreshListener(refreshLayout -> requestFirstPage());
    }

    /**
     * banner数据加载完成
     */
    public final void onMastersLoaded(final HomeRecommendBean.MastersDTO mastersBean) {

        // 判断空数据
        if (mastersBean == null) {
            // A null masters result shows a network error toast and keeps the current covers.
            ToastUtils.showLong(R.string.tips_network_error);
            return;
        }
        // An empty poster list also keeps the covers from the previous load instead of blanking
        // the banner.
        if (CollectionUtils.isEmpty(mastersBean.getPosterShort())) {
            return;
        }

        // Covers are cleared before each successful load (cache and network) adds its posters, so
        // each poster appears once.
        covers.clear();
        covers.addAll(mastersBean.getPosterShort());
        bannerAdapter.setData(covers);
    }

    /**
     * 课程数据加载完成
     * 根据当前刷新类型结束刷新或加载更多
     */
    public final void onLessonsLoaded(final LessonListBean liveListBean) {

        // Both indicators are stopped before the null check, so a failed load still ends the
        // spinner.
        if (binding.layoutRefresh.isLoading()) {
            binding.layoutRefresh.finishLoadMore();
        }
        if (binding.layoutRefresh.isRefreshing()) {
            binding.layoutRefresh.finishRefresh();
        }

        // 判断空数据
        if (liveListBean == null) {
            return;
        }

        // A last page turns off further load-more on the refresh layout.
        binding.layoutRefresh.setNoMoreData(liveListBean.getIsLastPage());
        if (CollectionUtils.isEmpty(liveListBean.getList())) {
            // An empty first page clears the list by passing null to the adapter. An empty later
            // page leaves the lessons already loaded as they are.
            if (isRefreshing) {
                lessonAdapter.setData(null);
            }
            return;
        }

        if (isRefreshing) {
            lessonAdapter.setData(liveListBean.getList());
        } else {
            lessonAdapter.addData(liveListBean.getList());
        }
    }

    /**
     * 请求第一页课程数据
     */
    public final void requestFirstPage() {
        // Set before the request so that its reply replaces the list instead of being appended.
        isRefreshing = true;
        viewModel.loadLessons(isRefreshing, teacherId, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }


}
