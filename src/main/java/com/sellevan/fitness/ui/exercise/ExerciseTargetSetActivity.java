/*
 * Lets the user pick a step, a duration and a calorie target from fixed preset lists and save all
 * three together. Each category has a list of RecommendTargetBean presets, an adapter and a
 * LiveData holding the chosen number. TargetClickListener keeps one chosen preset per list and
 * writes its number. restoreSelection marks presets that match the stored target from
 * PlanTargetHolder, and onConfirm sends the three numbers to createPlanTarget. Only one category's
 * panel is visible at a time, switched by the tab handlers through showTypePanel.
 */
package com.sellevan.fitness.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.bean.RecommendTargetBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityExerciseTargetSetBinding;
import unnamed.FastClickUtils;
import unnamed.PlanTargetHolder;
import unnamed.TargetGearAdapter;
import unnamed.CacheStrategy;

public class ExerciseTargetSetActivity extends BaseActivity<ActivityExerciseTargetSetBinding, ExerciseViewModel> {
    public List<RecommendTargetBean> stepList = new ArrayList<>();
    public TargetGearAdapter stepAdapter;
    public MutableLiveData<Integer> stepLiveData = new MutableLiveData<>();

    public List<RecommendTargetBean> durationList = new ArrayList<>();
    public TargetGearAdapter durationAdapter;
    public MutableLiveData<Integer> minuteLiveData = new MutableLiveData<>();

    public List<RecommendTargetBean> calorieList = new ArrayList<>();
    public TargetGearAdapter calorieAdapter;
    public MutableLiveData<Integer> kCalLiveData = new MutableLiveData<>();

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, ExerciseTargetSetActivity.class);
        intent.putExtra("TYPE_KEY", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_target_set;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // All three values start at 0, so onConfirm always has a number for each category, and a
        // category with no pick is sent as 0.
        stepLiveData.setValue(0);
        minuteLiveData.setValue(0);
        kCalLiveData.setValue(0);

        // The lists are filled before the observer is registered because restoreSelection only
        // marks entries already present in them.
        initStepList();
        initDurationList();
        initCalorieList();

        PlanTargetHolder.get().observe(this, this::restoreSelection);

        // Both loads differ only in cache strategy; nothing they return is used here, and
        // restoreSelection gets its data only from PlanTargetHolder.
        viewModel.loadPlanTarget(this, CacheStrategy.ONLY_CACHE);
        viewModel.loadPlanTarget(this, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);

        // With no extra the index defaults to 0, the step panel, which is also the value
        // ExerciseTargetActivity passes.
        int index = getIntent().getIntExtra("TYPE_KEY", 0);
        showTypePanel(index);
    }

    // 0 = step, 1 = duration, 2 = calorie
    public final void showTypePanel(int index) {
        // Any index outside 0 to 2 hides all three panels.
        binding.layoutStep.setVisibility(0 == index ? View.VISIBLE : View.GONE);
        binding.layoutDuration.setVisibility(1 == index ? View.VISIBLE : View.GONE);
        binding.layoutCalorie.setVisibility(2 == index ? View.VISIBLE : View.GONE);
    }

    public final void initCalorieList() {
        // Calorie presets are built with 2, duration with 1 and step with 0, the same numbers
        // TargetClickListener branches on and showTypePanel uses for the panels.
        RecommendTargetBean bean = new RecommendTargetBean(2);
        bean.setNum(300);
        bean.setTitle(getString(R.string.exercise_calorie_level1));
        bean.setColorState(0);
        calorieList.add(bean);

        bean = new RecommendTargetBean(2);
        bean.setNum(500);
        bean.setTitle(getString(R.string.exercise_calorie_level2));
        bean.setColorState(1);
        calorieList.add(bean);

        bean = new RecommendTargetBean(2);
        bean.setNum(700);
        bean.setTitle(getString(R.string.exercise_calorie_level3));
        bean.setColorState(1);
        calorieList.add(bean);

        bean = new RecommendTargetBean(2);
        bean.setNum(1000);
        bean.setTitle(getString(R.string.exercise_calorie_level4));
        bean.setColorState(2);
        calorieList.add(bean);

        bean = new RecommendTargetBean(2);
        bean.setNum(1500);
        bean.setTitle(getString(R.string.exercise_calorie_level5));
        bean.setColorState(3);
        calorieList.add(bean);

        // Each adapter gets its own TargetClickListener, but being an inner class each one acts on
        // this activity's shared lists and LiveData.
        calorieAdapter = new TargetGearAdapter(calorieList,
                R.layout.item_exercise_target, 73, new TargetClickListener());
        binding.rvCalorie.setAdapter(calorieAdapter);
        binding.rvCalorie.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void initDurationList() {
        // Duration presets run 10, 20, 30, 50, 60, 90, 120, and a stored duration is only restored
        // if it equals one of these.
        RecommendTargetBean bean = new RecommendTargetBean(1);
        bean.setNum(10);
        bean.setTitle(getString(R.string.exercise_duration_level1));
        bean.setColorState(0);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(20);
        bean.setTitle(getString(R.string.exercise_duration_level2));
        bean.setColorState(0);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(30);
        bean.setTitle(getString(R.string.exercise_duration_level3));
        bean.setColorState(1);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(50);
        bean.setTitle(getString(R.string.exercise_duration_level4));
        bean.setColorState(1);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(60);
        bean.setTitle(getString(R.string.exercise_duration_level5));
        bean.setColorState(2);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(90);
        bean.setTitle(getString(R.string.exercise_duration_level6));
        bean.setColorState(2);
        durationList.add(bean);

        bean = new RecommendTargetBean(1);
        bean.setNum(120);
        bean.setTitle(getString(R.string.exercise_duration_level7));
        bean.setColorState(3);
        durationList.add(bean);

        durationAdapter = new TargetGearAdapter(durationList,
                R.layout.item_exercise_target, 73, new TargetClickListener());
        binding.rvDuration.setAdapter(durationAdapter);
        binding.rvDuration.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void initStepList() {
        // Step presets run 3000 to 20000, and a stored step target is only restored if it equals
        // one of these exactly.
        RecommendTargetBean bean = new RecommendTargetBean(0);
        bean.setNum(3000);
        bean.setTitle(getString(R.string.exercise_step_level1));
        bean.setColorState(0);
        stepList.add(bean);

        bean = new RecommendTargetBean(0);
        bean.setNum(5000);
        bean.setTitle(getString(R.string.exercise_step_level2));
        bean.setColorState(1);
        stepList.add(bean);

        bean = new RecommendTargetBean(0);
        bean.setNum(8000);
        bean.setTitle(getString(R.string.exercise_step_level3));
        bean.setColorState(1);
        stepList.add(bean);

        bean = new RecommendTargetBean(0);
        bean.setNum(10000);
        bean.setTitle(getString(R.string.exercise_step_level4));
        bean.setColorState(2);
        stepList.add(bean);

        bean = new RecommendTargetBean(0);
        bean.setNum(15000);
        bean.setTitle(getString(R.string.exercise_step_level5));
        bean.setColorState(2);
        stepList.add(bean);

        bean = new RecommendTargetBean(0);
        bean.setNum(20000);
        bean.setTitle(getString(R.string.exercise_step_level6));
        bean.setColorState(3);
        stepList.add(bean);

        stepAdapter = new TargetGearAdapter(stepList,
                R.layout.item_exercise_target, 73, new TargetClickListener());
        binding.rvStep.setAdapter(stepAdapter);
        binding.rvStep.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onCalorieTabClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        showTypePanel(2);
    }

    public void onDurationTabClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        showTypePanel(1);
    }

    public void onConfirm() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // All three current values are sent, so confirming while one panel is visible also saves
        // the picks made in the hidden panels.
        viewModel.createPlanTarget(stepLiveData.getValue(), minuteLiveData.getValue(), kCalLiveData.getValue());
    }

    public void onStepTabClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        showTypePanel(0);
    }

    public final void restoreSelection(PlanTargetBean bean) {
        if (bean == null) return;

        int targetStep = bean.getTargetStep();
        int targetDuration = bean.getTargetDuration();
        int targetCalorie = bean.getTargetCalorie();

        // Only exact matches are marked: a stored step target of 8000 marks the 8000 preset and
        // sets stepLiveData to 8000, while a stored 7000 matches nothing and leaves stepLiveData
        // at its prior value.
        for (RecommendTargetBean bean1 : stepList) {
            if (bean1.getNum() == targetStep) {
                bean1.setChooseState(true);
                stepLiveData.setValue(targetStep);
            }
        }

        for (RecommendTargetBean bean1 : durationList) {
            if (bean1.getNum() == targetDuration) {
                bean1.setChooseState(true);
                minuteLiveData.setValue(targetDuration);
            }
        }

        for (RecommendTargetBean bean1 : calorieList) {
            if (bean1.getNum() == targetCalorie) {
                bean1.setChooseState(true);
                kCalLiveData.setValue(targetCalorie);
            }
        }
    }

    public class TargetClickListener {
        public void onTargetClick(RecommendTargetBean bean) {
            // A rapid repeat tap is ignored before any selection or value changes.
            if (FastClickUtils.isFastClick()) {
                return;
            }

            // The bean's type picks which list and LiveData change; a type other than 0, 1 or 2
            // changes nothing.
            if (0 == bean.getType()) {
                bean.setChooseState(true);
                stepLiveData.setValue(bean.getNum());
                for (RecommendTargetBean bean1 : stepList) {
                    // The check is by identity, so only the clicked object stays chosen even if
                    // another preset has the same num; every other entry in the list is cleared.
                    if (bean == bean1) {
                        continue;
                    }

                    bean1.setChooseState(false);
                }
            } else if (1 == bean.getType()) {
                bean.setChooseState(true);
                minuteLiveData.setValue(bean.getNum());
                for (RecommendTargetBean bean1 : durationList) {
                    if (bean == bean1) {
                        continue;
                    }

                    bean1.setChooseState(false);
                }
            } else if (2 == bean.getType()) {
                bean.setChooseState(true);
                kCalLiveData.setValue(bean.getNum());
                for (RecommendTargetBean bean1 : calorieList) {
                    if (bean == bean1) {
                        continue;
                    }

                    bean1.setChooseState(false);
                }
            }
        }
    }
}
