/*
 * Shows a paged lesson list narrowed by three rows of filter tags loaded from string arrays.
 * selectedTags is the one list of chosen tags; it starts with the launch tag and goes unchanged
 * with every load, refresh and load-more alike. Tag taps and the reset methods change it and keep
 * each group's all button in step. They then call refresh, which marks the next answer as a
 * replacement and asks the network for the first page. Answers come back through lessonListData to
 * onListLoaded.
 */
package com.sellevan.fitness.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityChildrenStaminaBinding;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.FilterTagAdapter;
import unnamed.LessonListAdapter;

/**
 * Children's stamina lessons, filtered by category, age and type tags; every change reloads page
 * one with the launch tag plus the chosen tags. A group with no chosen tag shows its "all" button
 * selected.
 */
public class ChildrenStaminaActivity extends BaseActivity<ActivityChildrenStaminaBinding, LessonViewModel> {

    public LessonListAdapter adapter;
    /**
     * One adapter per group, kept so a reset can attach it to its list again.
     */
    public FilterTagAdapter categoryAdapter, ageAdapter, typeAdapter;
    /**
     * May hold tags from several groups plus the launch tag, in the order they were chosen.
     */
    public List<String> selectedTags = new ArrayList<>();
    public List<String> categories = new ArrayList<>();
    public List<String> ages = new ArrayList<>();
    public List<String> types = new ArrayList<>();
    /** true: the next result replaces the list; false: it is appended (load more). */
    public boolean isRefresh = true;

    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, ChildrenStaminaActivity.class);
        intent.putExtra("LESSON_TAG", tag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_children_stamina;
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        String tag = getIntent().getStringExtra("LESSON_TAG");
        binding.setTitle(tag);

        categories.addAll(Arrays.asList(getResources().getStringArray(R.array.children_stamina_categories)));
        ages.addAll(Arrays.asList(getResources().getStringArray(R.array.children_stamina_ages)));
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.children_stamina_types)));
        // The group numbers 0, 1 and 2 come back in FilterClickListener to pick the tag list and
        // the all button.
        categoryAdapter = initFilter(binding.categoryList, categories, 0);
        ageAdapter = initFilter(binding.ageList, ages, 1);
        typeAdapter = initFilter(binding.typeList, types, 2);
        // No tag is chosen yet, so every group starts on its all button.
        binding.category.setSelected(true);
        binding.age.setSelected(true);
        binding.type.setSelected(true);

        adapter = new LessonListAdapter(this, new ArrayList<>(), R.layout.item_lesson_list, 19, new LessonViewModel.LessonItemOpener());
        binding.lessonList.setLayoutManager(new LinearLayoutManager(this));
        binding.lessonList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Only load-more appends; it sends the current tags so the next page matches the rows
            // shown.
            isRefresh = false;
            viewModel.loadLessons(CacheStrategy.ONLY_NETWORK, false, selectedTags);
        });

        viewModel.lessonListData.observe(this, this::onListLoaded);
        // With no launch tag the first load carries no tag.
        if (tag != null) selectedTags.add(tag);
        // The cached result shows at once; refresh then asks the network and replaces it.
        viewModel.loadLessons(CacheStrategy.ONLY_CACHE, true, selectedTags);
        refresh(true);
    }

    public final FilterTagAdapter initFilter(RecyclerView list, List<String> tags, int group) {
        FilterTagAdapter tagAdapter = new FilterTagAdapter(tags, R.layout.item_child_stamina_else, 52, group, new FilterClickListener());
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(tagAdapter);
        return tagAdapter;
    }

    /** Ends the refresh or load-more in progress, then replaces or extends the list. */
    public final void onListLoaded(LessonListBean data) {
        // Each state is checked so only the gesture in progress is ended.
        if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
        // A null answer only stops the spinner; the rows stay.
        if (data == null) return;
        binding.refreshLayout.setNoMoreData(data.getIsLastPage());
        // An empty page clears the list on refresh and is ignored on load-more.
        if (CollectionUtils.isEmpty(data.getList())) {
            if (isRefresh) adapter.setData(null);
            return;
        }
        if (isRefresh) adapter.setData(data.getList());
        else adapter.addData(data.getList());
    }

    /** The group is 0 category, 1 age, 2 type; position is the tag's index in that group. */
    public class FilterClickListener {
        public void onItemClick(View v, Integer group, Integer position) {
            if (ClickUtils.isFastClick() || group == null || position == null) return;
            // Any group other than 0 or 1 is taken as the type group.
            List<String> tags = group == 0 ? categories : group == 1 ? ages : types;
            // An index outside the group's list is ignored before the view is touched.
            if (position < 0 || position >= tags.size()) return;
            // The view's own selected state is the toggle: a selected tag is removed, an
            // unselected one added, and the view flips to match.
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (selected) selectedTags.remove(tags.get(position));
            else selectedTags.add(tags.get(position));
            // The all button lights up again once the last chosen tag of the group is deselected.
            allButton(group).setSelected(!hasSelected(tags));
            refresh(true);
        }
    }

    /**
     * Same group numbering as FilterClickListener; any value but 0 or 1 gives the type button.
     */
    public final TextView allButton(int group) {
        return group == 0 ? binding.category : group == 1 ? binding.age : binding.type;
    }

    /**
     * Checks each tag of the group against the chosen list.
     */
    public final boolean hasSelected(List<String> tags) {
        for (String tag : tags) {
            if (selectedTags.contains(tag)) return true;
        }
        return false;
    }

    public void resetCategoryFilter(boolean reload) {
        resetFilter(categories, binding.categoryList, categoryAdapter, binding.category, reload);
    }

    public void resetAgeFilter(boolean reload) {
        resetFilter(ages, binding.ageList, ageAdapter, binding.age, reload);
    }

    public void resetTypeFilter(boolean reload) {
        resetFilter(types, binding.typeList, typeAdapter, binding.type, reload);
    }

    /** Drops the group's tags; setting the adapter again redraws its rows unselected. */
    public final void resetFilter(List<String> tags, RecyclerView list, FilterTagAdapter tagAdapter, TextView all, boolean reload) {
        // removeAll drops every copy of each of the group's tags and leaves the other groups'
        // tags.
        selectedTags.removeAll(tags);
        list.setAdapter(tagAdapter);
        all.setSelected(true);
        // With reload false nothing is fetched, so several groups can be cleared with one load:
        // resetCategoryFilter(false) then resetAgeFilter(true) sends a single request.
        refresh(reload);
    }

    public final void refresh(boolean reload) {
        if (!reload) return;
        // Set before the request so onListLoaded replaces the rows rather than appending them.
        isRefresh = true;
        viewModel.loadLessons(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true, selectedTags);
    }
}
