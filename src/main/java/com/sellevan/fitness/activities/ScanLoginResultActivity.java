/*
 * Confirmation screen for logging in by QR code. It receives the scanned "payload" extra and shows
 * terms text with two clickable links. On the finish button it requires the agree checkbox before
 * sending the payload through DcHttpUtils.scanQrLogin. On success it shows a login message and
 * closes. On failure or error it hides the loading indicator and shows the server message or a
 * generic error.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.databinding.ActivityScanLoginResultBinding;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.UserUtils;

import io.reactivex.disposables.Disposable;

public class ScanLoginResultActivity extends BaseActivity implements View.OnClickListener {

    private ActivityScanLoginResultBinding binding;
    /**
     * Scanned content, passed to the server unchanged. It stays null if the activity was started
     * without the extra.
     */
    private String payload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scan_login_result, R.string.scan_qr_login);

        Intent intent = getIntent();
        if (intent != null) {
            payload = intent.getStringExtra("payload");
        }

        binding = (ActivityScanLoginResultBinding) getBinding();
        binding.btnFinish.setOnClickListener(this);
        setupPolicyText();
    }

    private void openUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Joins the four string-array pieces and records where pieces 1 and 3 start and end, so they
     * can become links. For example, piece lengths 5, 10, 3 and 14 give a disclaimer range of 5 to
     * 15 and a policy range of 18 to 32.
     */
    private void setupPolicyText() {
        String[] texts = getResources().getStringArray(R.array.scan_login_item_list);
        // The offsets depend on exactly four pieces; any other count leaves the terms text unset.
        if (texts == null || texts.length != 4) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        int disclaimerStart = 0;
        int disclaimerEnd = 0;
        int policyStart = 0;
        int policyEnd = 0;

        for (int i = 0; i < texts.length; ++i) {
            if (i == 1) {
                disclaimerStart = sb.length();
            } else if (i == 2) {
                disclaimerEnd = sb.length();
            } else if (i == 3) {
                policyStart = sb.length();
            }
            sb.append(texts[i]);
            if (i == 3 ) {
                policyEnd = sb.length();
            }
        }

        SpannableString spannableText = new SpannableString(sb.toString());

        // Each link range gets an accent colour span and a clickable span over the same offsets,
        // with no span flags.
        spannableText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                disclaimerStart, disclaimerEnd, 0);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl("file:///android_asset/privacy/disclaimer_prenatal.html");
            }
        }, disclaimerStart, disclaimerEnd, 0);

        spannableText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                policyStart, policyEnd, 0);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl("file:///android_asset/privacy/privacy_policy.html");
            }
        }, policyStart, policyEnd, 0);
        // LinkMovementMethod is needed for taps on ClickableSpan ranges to reach their onClick.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTerms.setText(spannableText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cmnbtnFinish) {
            // The request is not sent until the terms checkbox is ticked.
            if (!binding.cbAgree.isChecked()) {
                Toast.makeText(this, R.string.please_confirm_terms, Toast.LENGTH_LONG).show();
                return;
            }
            submitScanLogin();
        }
    }

    private void submitScanLogin() {
        // The loading indicator stays up until showError hides it or the screen finishes.
        showLoading();
        DcHttpUtils.scanQrLogin(payload, new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String result) {
                DialogUtils.showMessage(ScanLoginResultActivity.this, getString(R.string.login_success));
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                showError(message);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Passing null makes showError fall back to the generic submit error text.
                showError(null);
            }
        }, this);
    }

    /**
     * Hides the loading indicator and shows the server message if it is not empty, otherwise the
     * submit_error string.
     */
    private void showError(String errMsg) {
        hideLoading();
        Toast.makeText(this, !UserUtils.isEmpty(errMsg) ? errMsg : (getString(R.string.submit_error)), Toast.LENGTH_LONG).show();
    }
}
