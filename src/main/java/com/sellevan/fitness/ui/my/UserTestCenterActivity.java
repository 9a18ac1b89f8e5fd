/*
 * Shows a test-center screen whose test entry appears only for a user with a complete profile who
 * is at least 16 years old. It re-checks this whenever the shared user LiveData changes. It also
 * opens the info-completion screen in either its default mode or its edit mode.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.ui.infocomplete.InfoCompleteActivity;
import com.sellevan.fitness.viewmodel.InfoCompleteViewModel;

import unnamed.UserInfoLiveData;
import unnamed.StringUtils;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.UserTestCenterBinding;

public class UserTestCenterActivity extends BaseActivity<UserTestCenterBinding, InfoCompleteViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_test_center;
    }

    @Override
    public InfoCompleteViewModel createViewModel() {
        return new InfoCompleteViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserTestCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // Re-checks visibility on each user change, and once immediately with the current value.
        UserInfoLiveData.getInstance().observe(this, this::updateTestEntryVisibility);
        updateTestEntryVisibility(UserInfoLiveData.getInstance().getValue());
    }

    public final void updateTestEntryVisibility(UserInfo user) {
        // A null user leaves the entry's visibility unchanged.
        if (user == null) {
            return;
        }
        // Any missing profile field, or a gender of 0, hides the entry. This includes avatar,
        // nickname, region parts, body measurements, BMI and body-fat rate.
        if (StringUtils.isEmpty(user.getAvatarUrl())
                || StringUtils.isEmpty(user.getNickName())
                || user.getGender() == 0
                || user.getBirthday() == null
                || StringUtils.isEmpty(user.getProvince())
                || StringUtils.isEmpty(user.getCity())
                || StringUtils.isEmpty(user.getDistrict())
                || user.getHeight() == null
                || user.getWeight() == null
                || user.getWaist() == null
                || user.getBmi() == null
                || user.getBfr() == null) {
            binding.testEntry.setVisibility(View.GONE);
        } else {
            // Users under 16 do not see the test entry.
            long age = DateUtils.getAge(user.getBirthday());
            if (age < 16) {
                binding.testEntry.setVisibility(View.GONE);
            } else {
                binding.testEntry.setVisibility(View.VISIBLE);
            }
        }
    }

    public void goToInfoComplete() {
        if (ClickUtils.isFastClick()) return;
        InfoCompleteActivity.start(this);
    }

    public void goToInfoCompleteEdit() {
        if (ClickUtils.isFastClick()) return;
        // Opens the same screen as goToInfoComplete, but with true as the extra argument.
        InfoCompleteActivity.start(this, true);
    }
}
