/*
 * Shows a help message in which part of the text is a link; tapping the link ends the screen with
 * RESULT_OK so the screen that opened it can act on the result. initView builds the spanned text
 * once and sets up the TextView so the span receives touches.
 */
package com.sellevan.fitness.ui.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.LoginViewModel;

import unnamed.LoginProblemBinding;
import unnamed.StringUtils;

public class LoginProblemActivity extends BaseActivity<LoginProblemBinding, LoginViewModel> {

    @Override
    public LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String hint = getString(R.string.london_problem_contact_us);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // The two fixed numbers passed here are tied to the wording of this one string resource,
        // so they must change whenever that text changes.
        StringUtils.setClickableSpan(builder, 30, 5, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginProblemActivity.this, R.color._4A6BFF));
            }
        });
        // Without LinkMovementMethod the ClickableSpan never receives the tap.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentText.setText(builder);
        // A transparent highlight hides the colored block that TextView otherwise draws behind a
        // pressed link.
        binding.contentText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

}
