/*
 * Lists lessons for the tags passed in the intent, with pull-to-refresh and load-more, titled by
 * the first tag. initView loads cached data, then network data that writes the cache. Each
 * listener sets refreshing before it loads, and onListChanged reads that flag to replace or append
 * the list. Refresh goes through the cache-writing network strategy, while load-more uses network
 * only.
 */
package com.sellevan.fitness.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LessonListBinding;
import unnamed.CacheStrategy;
import unnamed.StringUtils;
import unnamed.LessonListAdapter;
import unnamed.CollectionUtils;

/**
 * 课程列表聚合页
 */
public class LessonListActivity extends BaseActivity<LessonListBinding, LessonViewModel> {

	public List<String> tags = new ArrayList<>();
	public LessonListAdapter adapter;
	/**
	 *  是否刷新
	 */
	public boolean refreshing = true;

	/**
	 * 打开课程列表聚合页
	 *
	 * @param context 上下文
	 * @param tags    课程标签
	 */
	public static void start(Context context, String[] tags) {
		Intent intent = new Intent(context, LessonListActivity.class);
		intent.putExtra("LESSON_TAG", tags);
		context.startActivity(intent);
	}

	/**
	 * 打开课程列表聚合页
	 *
	 * @param context 上下文
	 * @param tags    课程标签
	 * @param isShow  是否带遮罩
	 */
	public static void startWithShadow(Context context, String[] tags,boolean isShow) {
		Intent intent = new Intent(context, LessonListActivity.class);
		intent.putExtra("LESSON_TAG", tags);
		intent.putExtra("SHOW_SHADOW_TAG", isShow);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_list;
	}

	@Override
	public LessonViewModel createViewModel() {
		return new LessonViewModel();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		binding.setActivity(this);
		String[] data = getIntent().getStringArrayExtra("LESSON_TAG");
		// A null or empty tag array leaves tags empty, and then no title is set.
		if (null != data && data.length != 0) tags.addAll(Arrays.asList(data));
		if (!CollectionUtils.isEmpty(tags)) binding.setTitle(tags.get(0));
		initAdapter();
		initRefresh();
		viewModel.lessonListData.observe(this, this::onListChanged);
		// 初始化
		viewModel.loadLessons(CacheStrategy.ONLY_CACHE, refreshing, tags);
		viewModel.loadLessons(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, refreshing, tags);
	}

	/**
	 * 列表保存变化时设置到当前列表
	 */
	public final void onListChanged(LessonListBean data) {
		// Indicators are closed before the null check, so a null result still stops the refresh
		// and load-more spinners.
		if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
		if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
		if (null == data) return;
		// 是否无更多数据
		binding.refreshLayout.setNoMoreData(data.getIsLastPage());
		List<LessonListBean.ListDTO> items = data.getList();
		if (CollectionUtils.isEmpty(items)) {
			// An empty page clears the list on refresh but leaves it untouched on load-more.
			if (refreshing) adapter.setData(null);
			return;
		}
		if (refreshing) adapter.setData(items);
		else adapter.appendData(items);
	}

	/**
	 * Adapter初始化
	 */
	public final void initAdapter() {
		// The shadow layout formats the first tag into its text, so this branch needs at least one
		// tag, or tags.get(0) throws.
		if (getIntent().getBooleanExtra("SHOW_SHADOW_TAG", false)) {
			adapter = new LessonListAdapter(this, new ArrayList<>(),
					R.layout.item_lesson_list_shadow, 19, new LessonViewModel.LessonItemOpener(StringUtils.format(getString(R.string.learn_count_text), tags.get(0))));
		} else {
			adapter = new LessonListAdapter(this, new ArrayList<>(),
					R.layout.item_lesson_list, 19, new LessonViewModel.LessonItemOpener());
		}

		binding.lessonList.setLayoutManager(new LinearLayoutManager(this));
		binding.lessonList.setAdapter(adapter);
	}

	/**
	 * 刷新和加载更多
	 */
	public final void initRefresh() {
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
			// The flag is set before loading, so onListChanged replaces the list.
			refreshing = true;
			viewModel.loadLessons(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true, tags);
		});
		binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Load-more appends pages fetched only from the network.
			refreshing = false;
			viewModel.loadLessons(CacheStrategy.ONLY_NETWORK, false, tags);
		});
	}

}
