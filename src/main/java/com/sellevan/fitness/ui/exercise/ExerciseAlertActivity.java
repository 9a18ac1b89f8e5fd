/*
 * Lets the user pick weekdays and a time for an exercise reminder and save them through the shared
 * view model. initView observes the loaded reminder and the save result, then asks the view model
 * to load. updateRemind copies the loaded bean into the seven day views' selected state and into
 * remindTime. The day views keep their own on/off state through setSelected, which
 * onDayOfWeekClick toggles. saveRemind passes those views and the current time string to the view
 * model, and a successful save closes the screen.
 */
package com.sellevan.fitness.ui.exercise;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.UserRemindBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import unnamed.ClickUtils;
import unnamed.ExerciseAlertBinding;
import unnamed.StringUtils;
import unnamed.TimeSelectDialog;

public class ExerciseAlertActivity extends BaseActivity<ExerciseAlertBinding,ExerciseViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExerciseAlertActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the time text shown on screen. It starts as the default string, so saving before any
     * load still sends a value.
     */
    public MutableLiveData<String> remindTime = new MutableLiveData<>();
    public TimeSelectDialog remindTimeDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // The default is set before the observers so the screen has text until the load returns.
        remindTime.setValue(getString(R.string.remind_time_default));
        viewModel.userRemind.observe(this, this::updateRemind);
        viewModel.saveSuccess.observe(this, success -> {
            if (success)
                finishIfNeeded(true);
        });

        viewModel.loadUserRemind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_alert;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    /**
     * 更新提醒数据
     */
    public final void updateRemind(UserRemindBean bean) {
        // A null bean resets only the time; the day selections are left as they are.
        if (bean == null) {
            remindTime.setValue(getString(R.string.remind_time_default));
            return;
        }
        // A day counts as chosen only when its flag is exactly 1; any other value clears it.
        binding.dayMonday.setSelected(1 == bean.getMon());
        binding.dayTuesday.setSelected(1 == bean.getTue());
        binding.dayWednesday.setSelected(1 == bean.getWen());
        binding.dayThursday.setSelected(1 == bean.getThu());
        binding.dayFriday.setSelected(1 == bean.getFri());
        binding.daySaturday.setSelected(1 == bean.getSat());
        binding.daySunday.setSelected(1 == bean.getSun());
        String time = bean.getRemindTime();
        // An empty stored time falls back to the default text rather than showing a blank.
        remindTime.setValue(StringUtils.isEmpty(time) ? getString(R.string.remind_time_default) : time);
    }

    public void saveRemind() {
        if (ClickUtils.isFastClick()) return;
        viewModel.saveWeekSelection(binding.dayMonday, binding.dayTuesday, binding.dayWednesday, binding.dayThursday, binding.dayFriday, binding.daySaturday, binding.daySunday, remindTime.getValue());
    }

    public void showTimePicker() {
        if (ClickUtils.isFastClick()) return;

        // The dialog is built once and reused, so it is created with the time held at first open.
        // Its callback writes each picked time back into remindTime.
        if (remindTimeDialog == null) {
            remindTimeDialog = new TimeSelectDialog(this, this, remindTime.getValue(), time -> remindTime.setValue(time));
        }
        remindTimeDialog.show();
    }

    public void onDayOfWeekClick(View view) {
        view.setSelected(!view.isSelected());
    }


}
