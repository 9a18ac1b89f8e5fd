/*
 * Lists lessons in a RecyclerView through LessonAdapter, with pull-to-refresh and load-more on
 * refreshLayout. On open it requests the cached list first and then a network refresh that writes
 * the cache. Each result reaches onLessonsLoaded through actionListData. The isRefresh flag, set
 * before a request, decides whether a result replaces the adapter data or is appended to it.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMyFavLessonsBinding;
import unnamed.CacheStrategy;
import unnamed.CollectionUtils;
import unnamed.LessonAdapter;

/**
 * 我收藏的课程
 * 该页面显示用户收藏的课程列表，支持分页加载。
 */
public class MyFavLessonsActivity extends BaseActivity<ActivityMyFavLessonsBinding, LessonViewModel> {
    public LessonAdapter adapter;
    /**
     * true means the next result replaces the list; load-more sets it to false and
     * loadLessons(true) sets it back to true.
     */
    public boolean isRefresh = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFavLessonsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fav_lessons;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
        initRefreshLayout();

        viewModel.actionListData.observe(this, this::onLessonsLoaded);

        // Asks for the cached list first so items can show before the network answers; because
        // isRefresh is true, both results replace the list.
        viewModel.loadActions(CacheStrategy.ONLY_CACHE, isRefresh);
        loadLessons(true);
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    public final void onLessonsLoaded(LessonListBean lessonListBean) {
        // The refresh and load-more indicators stop before the null check, so a null result still
        // ends them.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }

        if (null == lessonListBean) {
            return;
        }

        // isLastPage switches load-more off once the last page has arrived.
        binding.refreshLayout.setNoMoreData(lessonListBean.getIsLastPage());

        List<LessonListBean.ListDTO> list = lessonListBean.getList();
        if (CollectionUtils.isEmpty(list)) {
            // An empty refresh clears the list, while an empty load-more keeps the items already
            // shown.
            if (isRefresh) {
                adapter.setNewData(null);
            }
            return;
        }

        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadLessons(true);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Clearing isRefresh makes the next page append; this request skips the cache.
            isRefresh = false;
            viewModel.loadActions(CacheStrategy.ONLY_NETWORK, false);
        });
    }

    public final void initAdapter() {
        adapter = new LessonAdapter(this, new ArrayList<>(), R.layout.item_lesson_list, 19, new LessonViewModel.LessonItemOpener());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Does nothing for false; load-more goes through the listener above instead.
     */
    public final void loadLessons(boolean refresh) {
        if (!refresh) {
            return;
        }
        isRefresh = refresh;
        viewModel.loadActions(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true);
    }

}
