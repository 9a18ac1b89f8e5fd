/*
 * Lists lessons for one tag taken from the Intent, narrowed by three rows of filter chips:
 * category, duration and target. selectedTags holds the lesson tag plus every selected chip label,
 * and it is the tag set sent to each loadLessons call. The isRefresh field tells onListLoaded
 * whether a result replaces the list or is appended to it. For each row, a per-row list holds
 * either the chosen labels or the "all" string, and the row's All view is selected exactly when
 * that list holds "all".
 */
package com.sellevan.fitness.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBurningfatBinding;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.FilterTagAdapter;
import unnamed.LessonListAdapter;

public class BurningFatActivity extends BaseActivity<ActivityBurningfatBinding, LessonViewModel> {
    public LessonListAdapter adapter;
    public FilterTagAdapter categoryAdapter,durationAdapter,targetAdapter;

    /**
     * Shared by all three filter rows. Click handling and the reset methods add and remove their
     * labels here, around the lesson tag added in initView.
     */
    public List<String> selectedTags = new ArrayList<>();
    /**
     * True for a first page, which replaces the list; false for load-more, which appends.
     */
    public boolean isRefresh = true;

    public List<String> categories = new ArrayList();
    /**
     * Holds either the "all" string alone or the tapped category labels, never both after a click;
     * the same holds for durations and targets.
     */
    public List<String> selectedCategories = new ArrayList();

    public List<String> durations = new ArrayList();
    public List<String> selectedDurations = new ArrayList();

    public List<String> targets = new ArrayList();
    public List<String> selectedTargets = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_burning_fat;
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        String lessonTag = getIntent().getStringExtra("LESSON_TAG");
        binding.setTitle(lessonTag);
        initFilters();
        initRecyclerView();

        // Passing false only marks each All view and clears chip labels from selectedTags, without
        // loading. At this point selectedTags is still empty, so the removal loops find nothing.
        resetCategory(false);
        resetDuration(false);
        resetTarget(false);

        initRefreshListeners();

        viewModel.lessonListData.observe(this, this::onListLoaded);


        // The cache load uses the field isRefresh, still true here, and refreshData then fetches
        // the first page from the network with the same tags.
        selectedTags.add(lessonTag);
        viewModel.loadLessons(CacheStrategy.ONLY_CACHE, isRefresh, selectedTags);
        refreshData(true);
    }

    public final void onListLoaded(com.sellevan.fitness.bean.LessonListBean lessonListBean) {
        // Both spinners are stopped before the null check, so a null result still ends the loading
        // animation.
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (lessonListBean == null) {
            return;
        }
        binding.refreshLayout.setNoMoreData(lessonListBean.getIsLastPage());
        List<com.sellevan.fitness.bean.LessonListBean.ListDTO> list = lessonListBean.getList();
        // An empty page clears the list on refresh, but on load-more it leaves the rows already
        // shown.
        if (CollectionUtils.isEmpty(list)) {
            if (isRefresh) {
                adapter.setData(null);
            }
        } else {
            if (isRefresh) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    public final void initRecyclerView() {
        adapter = new LessonListAdapter(this, new ArrayList<>(), R.layout.item_lesson_list, 19, new LessonViewModel.LessonItemOpener());

        binding.lessonList.setLayoutManager(new LinearLayoutManager(this));
        binding.lessonList.setAdapter(adapter);
    }

    public final void initFilters() {
        categories.add("核心力量");
        categories.add("腰腹减脂");
        categories.add("腿部塑型");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // onItemClick treats position 0, 1 and 2 as the category, duration and target rows, which
        // matches the index given to each adapter here.
        categoryAdapter = new FilterTagAdapter(categories, R.layout.item_burning_fat_else, 52, 0, new FilterClickListener());
        binding.categoryList.setLayoutManager(layoutManager);
        binding.categoryList.setAdapter(categoryAdapter);


        durations.add("3分钟");
        durations.add("5分钟");
        durations.add("7分钟");
        durations.add("10分钟");

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        durationAdapter = new FilterTagAdapter(durations, R.layout.item_burning_fat_else, 52, 1, new FilterClickListener());
        binding.durationList.setLayoutManager(layoutManager1);
        binding.durationList.setAdapter(durationAdapter);



        targets.add(getString(R.string.target1));
        targets.add(getString(R.string.target2));
        targets.add(getString(R.string.target3));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        targetAdapter = new FilterTagAdapter(targets, R.layout.item_burning_fat_else, 52, 2, new FilterClickListener());
        binding.targetList.setLayoutManager(layoutManager2);
        binding.targetList.setAdapter(targetAdapter);

    }
    public class FilterClickListener {
        public void onItemClick(View v, int position, int adapterPosition) {

            if (ClickUtils.isFastClick()) return;

            // The view's selected state is flipped, and isSelected keeps the state before the tap,
            // so true means the chip is being deselected.
            boolean isSelected = v.isSelected();
            v.setSelected(!isSelected);

            if(0 == position){
                if(isSelected) {
                    // Example: with only "all" selected, tapping the first category removes "all",
                    // unselects the All view and adds the label to both lists. Tapping it again
                    // removes it, the row list becomes empty, and "all" and the All view are
                    // restored.
                    selectedCategories.remove(categories.get(adapterPosition));
                    selectedTags.remove(categories.get(adapterPosition));
                }else{
                    selectedCategories.remove(getString(R.string.all));
                    binding.categoryAll.setSelected(false);
                    selectedCategories.add(categories.get(adapterPosition));
                    selectedTags.add(categories.get(adapterPosition));
                }
                if(CollectionUtils.isEmpty(selectedCategories)){
                    selectedCategories.add(getString(R.string.all));
                    binding.categoryAll.setSelected(true);
                }

            }else if(1 == position){
                if(isSelected) {
                    selectedDurations.remove(durations.get(adapterPosition));
                    selectedTags.remove(durations.get(adapterPosition));
                }else{
                    selectedDurations.remove(getString(R.string.all));
                    binding.durationAll.setSelected(false);
                    selectedDurations.add(durations.get(adapterPosition));
                    selectedTags.add(durations.get(adapterPosition));
                }
                if(CollectionUtils.isEmpty(selectedDurations)){
                    selectedDurations.add(getString(R.string.all));
                    binding.durationAll.setSelected(true);
                }
            }else if(2 == position){
                if(isSelected) {
                    selectedTargets.remove(targets.get(adapterPosition));
                    selectedTags.remove(targets.get(adapterPosition));
                }else{
                    selectedTargets.remove(getString(R.string.all));
                    binding.targetAll.setSelected(false);
                    selectedTargets.add(targets.get(adapterPosition));
                    selectedTags.add(targets.get(adapterPosition));
                }
                if(CollectionUtils.isEmpty(selectedTargets)){
                    selectedTargets.add(getString(R.string.all));
                    binding.targetAll.setSelected(true);
                }

            }
            // Every accepted tap reloads the first page from the network with the updated tags.
            refreshData(true);
        }
    }

    /**
     * Selects the row's All view and removes that row's labels from selectedTags. Setting the same
     * adapter again makes the RecyclerView bind its rows afresh.
     */
    public void resetCategory(boolean isRefresh){
        binding.categoryAll.setSelected(true);

        selectedCategories.clear();
        selectedCategories.add(getString(R.string.all));
        binding.categoryList.setAdapter(categoryAdapter);

        // Only this row's labels are removed; the lesson tag and labels from the other rows stay
        // in selectedTags.
        for(int i=0;i < categories.size();i++) {
            if (selectedTags.contains(categories.get(i))){
                selectedTags.remove(categories.get(i));
            }
        }

        refreshData(isRefresh);
    }
    public void resetDuration(boolean isRefresh){
        binding.durationAll.setSelected(true);

        selectedDurations.clear();
        selectedDurations.add(getString(R.string.all));
        binding.durationList.setAdapter(durationAdapter);

        for(int i=0;i < durations.size();i++) {
            if (selectedTags.contains(durations.get(i))){
                selectedTags.remove(durations.get(i));
            }
        }
        refreshData(isRefresh);
    }
    public void resetTarget(boolean isRefresh){
        binding.targetAll.setSelected(true);

        selectedTargets.clear();
        selectedTargets.add(getString(R.string.all));
        binding.targetList.setAdapter(targetAdapter);
        for(int i=0;i < targets.size();i++) {
            if (selectedTags.contains(targets.get(i))){
                selectedTags.remove(targets.get(i));
            }
        }
        refreshData(isRefresh);
    }
    public final void refreshData(boolean isRefresh) {

        // With false, only the selection state has changed and nothing is loaded.
        if(!isRefresh)return;
        this.isRefresh = true;
        // The isRefresh field is set back to true first, so the response replaces the list even
        // after a load-more.
        viewModel.loadLessons(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true, selectedTags);
    }




    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, BurningFatActivity.class);
        intent.putExtra("LESSON_TAG", tag);
        context.startActivity(intent);
    }

    public final void initRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData(true);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // Clearing isRefresh makes onListLoaded append this page. Only the network is used, so
            // later pages are never read from the cache.
            this.isRefresh = false;
            viewModel.loadLessons(CacheStrategy.ONLY_NETWORK, false, selectedTags);
        });
    }
}
