/*
 * Lists the legal documents and a consent switch. Each document handler is debounced through
 * ClickUtils and opens AgreementActivity with its own fixed URL.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.AgreementTermsBindingBase;
import unnamed.ClickUtils;
import unnamed.StatisticsUtils;

public class AgreementTermsActivity extends BaseActivity<AgreementTermsBindingBase, MyViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, AgreementTermsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_terms;
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.initStatusBar(this);
    }

    /**
     * A fast repeated tap is dropped, so only one AgreementActivity opens; the other document
     * handlers work the same way.
     */
    public void onDisclaimerClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        AgreementActivity.start(this, "http://docs.vendor.example/team/disclaimer_prenatal.html");
    }

    public void onLessonNoticeClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        AgreementActivity.start(this, "http://docs.vendor.example/team/lesson_notice.html");
    }

    public void onPrivacyClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        AgreementActivity.start(this, "http://docs.vendor.example/team/yinsizhengce.html");
    }

    public void onRiskClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        AgreementActivity.start(this, "http://docs.vendor.example/team/train_risk.html");
    }

    public void onAgreeClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The event is logged before the switch changes, once for each accepted tap. Because the
        // switch is flipped rather than set, each tap reverses the consent state, whether it was
        // on or off.
        StatisticsUtils.trackEvent("0201", "020101", "click");
        binding.requireSwitch.setChecked(!binding.requireSwitch.isChecked());
    }
}
