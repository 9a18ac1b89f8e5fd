/*
 * Phone registration screen. It reads the "reg_type" extra into a RegType. For LOCAL it sets the
 * no-account text, hides the extra section, relabels the submit button and shows an HTML-formatted
 * hint. The activity is the SMS code view's PhoneNumberProvider and supplies the number typed into
 * the phone input.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig.RegType;
import com.sellevan.fitness.databinding.ActivityRegPhoneBinding;
import com.sellevan.fitness.listener.PhoneNumberProvider;

public class RegPhoneActivity extends BaseActivity implements PhoneNumberProvider {

    private ActivityRegPhoneBinding binding;
    /**
     * Kept when the extra is missing or is not a constant name: valueOf then throws, and the
     * exception is caught.
     */
    private RegType regType = RegType.LOCAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRegPhoneBinding) DataBindingUtil.setContentView(this, R.layout.activity_reg_phone);
        binding.btnSubmit.setOnClickListener(this::onButton);
        binding.smsCodeView.setSmsSendCallback(this);
        binding.smsCodeView.updateSmsState(1, false);
        String regTypeStr = getIntent().getStringExtra("reg_type");
        Log.v("ZY", "regType is " + regTypeStr);
        try {
            this.regType = RegType.valueOf(regTypeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (regType) {
            case LOCAL:
                binding.tvNoAccount.setText(R.string.msg_if_no_account);
                binding.llExtra.setVisibility(View.GONE);
                binding.btnSubmit.setText(R.string.btn_text_reg_in);
                // Html.fromHtml turns markup in the string resource into styled text for the hint.
                Spanned txtSpanned = Html.fromHtml(getResources().getString(R.string.hint_reg_ucokr));
                binding.tvHint.setText(txtSpanned);
                binding.tvHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onButton(View view) {
    }

    @Override
    public String getPhoneNumber() {
        // Returns null instead of passing on any exception from reading the input.
        try{
            return binding.phoneInput.getInputText();
        } catch (Exception e) {
            return  null;
        }
    }

    @Override
    public void onCodeRequested() {

    }
}
