/*
 * Shows a five-box code entry and submits the code through MyViewModel.resetPassword; whenever
 * resetResult fires, finishIfNeeded receives the value. bindCodeViews copies every change of
 * codeInput into the boxes.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivationCodeBinding;
import unnamed.ClickUtils;
import unnamed.StringUtils;

public class ActivationCodeActivity extends BaseActivity<ActivationCodeBinding, MyViewModel> {

    public MutableLiveData<String> codeInput = new MutableLiveData<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivationCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.initStatusBar(this);

        viewModel.resetResult.observe(this, this::finishIfNeeded);

        bindCodeViews();
    }

    public final void bindCodeViews() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(binding.codeText1);
        textViews.add(binding.codeText2);
        textViews.add(binding.codeText3);
        textViews.add(binding.codeText4);
        textViews.add(binding.codeText5);
        // Each character fills one box in order, so the code must be at most five characters; a
        // null or empty value clears all boxes.
        codeInput.observe(this, code -> {
            if (StringUtils.isEmpty(code)) {
                for (TextView textView : textViews) {
                    textView.setText("");
                }
                return;
            }
            int length = code.length();
            for (int i = 0; i < length; i++) {
                textViews.get(i).setText(String.valueOf(code.charAt(i)));
            }
            // Clears the boxes past the end of the code. For "abc", i runs 2 then 1, clearing
            // indexes 3 and 4, which are the fourth and fifth boxes.
            if (length < textViews.size()) {
                for (int i = textViews.size() - length; i > 0; i--) {
                    textViews.get(textViews.size() - i).setText("");
                }
            }
        });
    }

    public void onSubmitClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Submits whatever codeInput holds, including null or a partial code.
        viewModel.resetPassword(codeInput.getValue());
    }

}
