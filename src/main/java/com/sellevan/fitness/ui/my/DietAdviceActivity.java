/*
 * Runs a three-step diet advice screen whose panels are layoutInfo (body data), layoutTarget (diet
 * target) and layoutResult (advice). submit() acts on whichever panel is visible: body data goes
 * to the view model's saveBodyInfo, and a true saveInfoResult moves the screen to the target
 * panel. Target data goes to saveDietTarget, and any complete UserDietBean from UserProfileCache
 * switches the screen to the result panel. handleBack() steps from target back to info and
 * otherwise closes the screen. setupPickers() must run before anything reads gender, because
 * getDefaultValues() unboxes it.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.ui.exercise.FoodsCaloriesActivity;
import com.sellevan.fitness.viewmodel.InfoCompleteViewModel;

import java.util.Random;

import unnamed.BirthdayDialog;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.UserProfileCache;
import unnamed.ShareDialog;
import unnamed.UserInfoLiveData;
import unnamed.ViewDataBindingBase;

/**
 * 饮食建议
 */
public class DietAdviceActivity extends BaseActivity<ViewDataBindingBase,InfoCompleteViewModel> {
    /**
     * Set from the stored user's gender, or 0 when no user is cached; a value of 2 selects the
     * smaller default sizes in getDefaultValues().
     */
    public MutableLiveData<Integer> gender = new MutableLiveData<>();
    public MutableLiveData<String> birthday = new MutableLiveData<>();
    public MutableLiveData<String> height = new MutableLiveData<>();
    public MutableLiveData<String> weight = new MutableLiveData<>();
    public MutableLiveData<String> waist = new MutableLiveData<>();

    /**
     * The three stepper values below start at 0.5, 1 and 0.5 (initDefaultValues) and change only
     * through adjustValue().
     */
    public MutableLiveData<Double> dailyServings = new MutableLiveData<>();
    public MutableLiveData<Integer> weekDays = new MutableLiveData<>();
    public MutableLiveData<Double> portionCount = new MutableLiveData<>();

    /**
     * Holds the last bean that passed the completeness check in showDietData(), for the result
     * panel to read.
     */
    public MutableLiveData<UserDietBean> dietData = new MutableLiveData<>();

    /**
     * Created on first use in showDatePicker() and reused after that; cancelled and cleared in
     * onDestroy().
     */
    public BirthdayDialog datePickerDialog;
    public UserInfo userInfo;
    /**
     * Replaced by a new instance on every showShareDialog() call, so onDestroy() dismisses only
     * the most recent one.
     */
    public ShareDialog shareDialog;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, DietAdviceActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Exposes this activity to the layout's binding variable, so binding expressions can reach
        // its public LiveData fields and methods.
        binding.setActivity(this);
        binding.includeTitle.leftPlaceholder.setVisibility(View.INVISIBLE);
        binding.includeTitle.backButton.setVisibility(View.VISIBLE);

        binding.includeTitle.backButton.setOnClickListener(v -> handleBack());
        binding.includeTitle.rightText.setOnClickListener(v -> showShareDialog());

        // Any later complete diet bean posted to the cache jumps straight to the result panel,
        // whichever panel is showing.
        UserProfileCache.getInstance().observe(this, this::showDietData);
        // A false or repeated false result leaves the panels as they are; only true advances to
        // the target panel.
        viewModel.saveInfoResult.observe(this, this::showLoadedState);

        // Order matters: setupPickers() sets gender before getDefaultValues() unboxes it for the
        // age bands from 20 upward.
        setupPickers();
        initDefaultValues();

        // Renders a diet that is already cached during initView, so returning users land on the
        // result panel at once.
        showDietData(UserProfileCache.getInstance().getValue());
    }

    public void openFoodsCalories(){
        // Drops rapid repeat taps so the target screen is not started twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        FoodsCaloriesActivity.start(this);
    }

    public final void showLoadedState(Boolean ret) {
        if (!ret)
            return;
        binding.layoutInfo.setVisibility(View.GONE);
        binding.layoutTarget.setVisibility(View.VISIBLE);
        binding.btnSubmit.setText(getString(R.string.str_diet_calculate));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diet_advice;
    }

    @Override
    public InfoCompleteViewModel createViewModel() {
        return new InfoCompleteViewModel();
    }

    /**
     * Returns {height, weight, waist} as picker strings, chosen by age band and, from age 20, by
     * gender. With no birthday the age is assumed to be 18, giving 150/50/70. A 22-year-old with
     * gender 2 gets 160/50/75, and with any other gender 170/60/80.
     */
    public final String[] getDefaultValues() {
        String hei;
        String wei;
        String wa;
        long age = 18;
        if (userInfo != null && userInfo.getBirthday() != null) {
            age = DateUtils.getAge(userInfo.getBirthday());
        }
        // Age 0 or below takes its defaults from string resources instead of fixed numbers.
        if (0 >= age) {
            hei = getString(R.string.height_infant1);
            wei = getString(R.string.weight_infant1);
            wa = getString(R.string.waist_infant1);
        } else if (6 > age) {
            hei = "100";
            wei = "15";
            wa = "40";
        } else if (9 > age) {
            hei = "120";
            wei = "20";
            wa = "55";
        } else if (13 > age) {
            hei = "140";
            wei = "35";
            wa = "62";
        } else if (20 > age) {
            hei = "150";
            wei = "50";
            wa = "70";
        } else if (25 > age) {
            hei = gender.getValue() == 2 ? "160" : "170";
            wei = gender.getValue() == 2 ? "50" : "60";
            wa = gender.getValue() == 2 ? "75" : "80";
        } else if (31 > age) {
            hei = gender.getValue() == 2 ? "160" : "170";
            wei = gender.getValue() == 2 ? "55" : "65";
            wa = gender.getValue() == 2 ? "80" : "85";
        } else {
            hei = gender.getValue() == 2 ? "160" : "170";
            wei = gender.getValue() == 2 ? "55" : "70";
            wa = gender.getValue() == 2 ? "80" : "85";
        }
        return new String[]{hei, wei, wa};
    }

    public void initDefaultValues() {
        dailyServings.setValue(0.5);
        weekDays.setValue(1);
        portionCount.setValue(0.5);
    }

    /**
     * Reads the cached user once, sets the range of each picker and wires its listener into the
     * matching LiveData. It then selects either the stored measurement or the age-based default.
     */
    public final void setupPickers() {
        userInfo = UserInfoLiveData.getInstance().getValue();
        if (userInfo != null) {
            gender.setValue(userInfo.getGender());
            birthday.setValue(DateUtils.formatDate(userInfo.getBirthday()));
        } else {
            gender.setValue(0);
        }
        binding.heightPicker.setRange(80, 220, 5);
        binding.heightPicker.setListener(h -> height.setValue(h));
        binding.weightPicker.setRange(10, 150, 5);
        binding.weightPicker.setListener(w -> weight.setValue(w));
        binding.waistPicker.setRange(40, 150, 5);
        binding.waistPicker.setListener(w -> waist.setValue(w));
        // Computed after gender is set above; the defaults are used only for measurements the user
        // record lacks.
        String[] defaultValues = getDefaultValues();

        if (userInfo != null && userInfo.getHeight() != null) {
            height.setValue(String.valueOf(userInfo.getHeight()));
            binding.heightPicker.setCurrentItem(String.valueOf(userInfo.getHeight()));
        } else {
            height.setValue(defaultValues[0]);
            binding.heightPicker.setCurrentItem(defaultValues[0]);
        }
        if (userInfo != null && userInfo.getWeight() != null) {
            // The stored weight is divided by 10 before it becomes the picker and LiveData value;
            // for example, a stored 650 becomes 65.
            weight.setValue(String.valueOf(userInfo.getWeight() / 10));
            binding.weightPicker.setCurrentItem(String.valueOf(userInfo.getWeight() / 10));
        } else {
            weight.setValue(defaultValues[1]);
            binding.weightPicker.setCurrentItem(defaultValues[1]);
        }
        if (userInfo != null && userInfo.getWaist() != null) {
            waist.setValue(String.valueOf(userInfo.getWaist()));
            binding.waistPicker.setCurrentItem(String.valueOf(userInfo.getWaist()));
        } else {
            waist.setValue(defaultValues[2]);
            binding.waistPicker.setCurrentItem(defaultValues[2]);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back button through the same panel-aware logic as the title back
        // button.
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialogs and drops the references so they do not outlive the destroyed
        // activity.
        if (datePickerDialog != null) {
            datePickerDialog.cancel();
            datePickerDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismissDialog();
            shareDialog = null;
        }
    }

    /**
     * On the info or result panel the screen closes. On the target panel it returns to info and
     * restores the update-info button label. If none of the three panels is visible, nothing
     * happens.
     */
    public final void handleBack() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (binding.layoutInfo.getVisibility() == View.VISIBLE) {
            finish();
        } else if (binding.layoutTarget.getVisibility() == View.VISIBLE) {
            binding.layoutTarget.setVisibility(View.GONE);
            binding.layoutInfo.setVisibility(View.VISIBLE);
            binding.btnSubmit.setText(getString(R.string.str_update_info));
        } else if (binding.layoutResult.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    public void showDatePicker() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Built lazily once; its callback writes the picked date string straight into birthday.
        if (datePickerDialog == null) {
            datePickerDialog = new BirthdayDialog(this, this, birthdayStr -> {

                birthday.setValue(birthdayStr);
            });
        }
        datePickerDialog.show();
    }

    /**
     * type 0, 1 and 2 select dailyServings, weekDays and portionCount; other type or btnType
     * values change nothing.
     */
    public void adjustValue(int type, int btnType) {

//        btnType   0是减     1是加
        switch (type) {
            case 0:
                if (btnType == 0) {
                    // The "< 1" guard makes 0.5 the floor: 1.0 steps down to 0.5, and 0.5 is then
                    // refused.
                    if (dailyServings.getValue() < 1) {
                        return;
                    }
                    dailyServings.setValue(dailyServings.getValue() - 0.5);

                } else if (1 == btnType) {
                    // Steps of 0.5 starting from 0.5 are exact in double, so the value reaches
                    // exactly 24 and the equality check stops it there.
                    if (dailyServings.getValue() == 24) {
                        return;
                    }
                    dailyServings.setValue(dailyServings.getValue() + 0.5);

                }
                break;
            case 1:
                if (btnType == 0) {
                    // Days are kept within 1 to 7.
                    if (weekDays.getValue() == 1) {
                        return;
                    }
                    weekDays.setValue(weekDays.getValue() - 1);
                } else if (1 == btnType) {
                    if (weekDays.getValue() == 7) {
                        return;
                    }
                    weekDays.setValue(weekDays.getValue() + 1);

                }
                break;
            case 2:
                if (btnType == 0) {
                    if (portionCount.getValue() < 1) {
                        return;
                    }
                    portionCount.setValue(portionCount.getValue() - 0.5);
                } else if (1 == btnType) {
                    // Like dailyServings, this steps by 0.5 between a floor of 0.5 and a ceiling
                    // of exactly 50.
                    if (portionCount.getValue() == 50) {
                        return;
                    }
                    portionCount.setValue(portionCount.getValue() + 0.5);
                }
                break;
        }

    }

    public void onGenderChanged(Integer gender) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Setting gender does not recompute the picker defaults; those were fixed in
        // setupPickers().
        this.gender.setValue(gender);
    }

    public void submit() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The visible panel decides the action: save body data, save the diet target, or close the
        // screen from the result panel.
        if (binding.layoutInfo.getVisibility() == View.VISIBLE) {
            viewModel.saveBodyInfo(userInfo, gender.getValue(), birthday.getValue(),
                    height.getValue(), weight.getValue(), waist.getValue());
        } else if (binding.layoutTarget.getVisibility() == View.VISIBLE) {
            // Height and weight are turned from picker strings into ints here, while the body-info
            // save receives them as strings.
            viewModel.saveDietTarget(gender.getValue(), Integer.parseInt(height.getValue()),
                    Integer.parseInt(weight.getValue()), dailyServings.getValue(),
                    weekDays.getValue(), portionCount.getValue());
        } else if (binding.layoutResult.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    public void showShareDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // A fresh dialog is made on each call; isAdded() keeps it from being shown twice.
        shareDialog = ShareDialog.newInstance();
        shareDialog.setShareType(0);
        shareDialog.setShareContent("", "", "");
        if (!shareDialog.isAdded()) {
            shareDialog.show(getSupportFragmentManager(), "shareDialog");
        }
    }

    public void showInitialView() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Resets to the info panel and hides both result variants, so the next showDietData() call
        // picks a variant anew.
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutResultOne.setVisibility(View.GONE);
        binding.layoutResultTwo.setVisibility(View.GONE);
        binding.layoutTarget.setVisibility(View.GONE);
        binding.layoutInfo.setVisibility(View.VISIBLE);
    }

    public final void showDietData(UserDietBean dietData) {
        // A null bean, or a bean missing any of its five food values, is ignored, and the current
        // panel stays as it is.
        if (dietData == null)
            return;
        if (dietData.getBread() == null || dietData.getFruit() == null ||
                dietData.getMeat() == null || dietData.getVegetable() == null ||
                dietData.getRice() == null) {
            return;
        }
        this.dietData.setValue(dietData);
        binding.layoutInfo.setVisibility(View.GONE);
        binding.layoutTarget.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.VISIBLE);
//        生成随机数
        int random = new Random().nextInt(2);
        binding.layoutResultOne.setVisibility(0 == random ? View.VISIBLE : View.GONE);
        binding.layoutResultTwo.setVisibility(1 == random ? View.VISIBLE : View.GONE);
        // With the result panel visible, this button's submit() closes the screen.
        binding.btnSubmit.setText(getString(R.string.str_recalculate));
    }

}
