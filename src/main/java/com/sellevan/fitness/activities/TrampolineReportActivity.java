/*
 * Shows the result of a trampoline session passed in the serializable "result" extra, saves it
 * once as a history record, and lets the user share a screenshot of the report. At creation it
 * asks for external-storage write permission, and sharing is allowed only when it is granted.
 * shareReport makes the report content visible, and 100 ms later the handler captures the window
 * and opens ShareDialog with the image path. The back key, the navigation callback and a refused
 * share all leave through the same choice: finish in historyMode, otherwise return to the home
 * screen.
 */
package com.sellevan.fitness.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellevan.fitness.R;
import com.sellevan.fitness.listener.NavigationCallback;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.ActivityTrampolineReportBinding;
import com.sellevan.fitness.devdatas.TrampolineResultRecord;
import com.sellevan.fitness.dialog.ShareDialog;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.storage.dao.RecordSaver;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.ScreenshotHelper;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import unnamed.TrampolineSingleRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TrampolineReportActivity extends BaseActivity implements NavigationCallback {

    private boolean permissionGranted = false;

    private TrampolineResultRecord record;
    private boolean historyMode = false;
    private ActivityTrampolineReportBinding binding;
    private View contentView;
    private TextView countView;
    private ShareDialog shareDialog;
    // Captures the report screen and opens the share dialog with the image
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String uri = ScreenshotHelper.capture(TrampolineReportActivity.this, getWindow().getDecorView());
            if (uri != null && !uri.isEmpty()) {
                contentView.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.VISIBLE);
                shareDialog = new ShareDialog(TrampolineReportActivity.this);
                shareDialog.setImagePath(uri);
                shareDialog.setReportType(historyMode?AppConfig.ReportType.TrainingHistory:AppConfig.ReportType.TrainingReport);
                shareDialog.show();
            }
        }
    };

    private List<String> permissionsNeeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitleText(R.layout.activity_trampoline_report, "", true);
        binding = (ActivityTrampolineReportBinding) getBinding();
        prepareView();
        record = (TrampolineResultRecord) getIntent().getSerializableExtra("result");
        // Without a result extra an empty record is shown and nothing is saved.
        if(record == null){
            record = new TrampolineResultRecord();
        }else {
            RecordSaver recordSaver = new RecordSaver(this);
            TrampolineSingleRecord calorieCalculator = new TrampolineSingleRecord();
            // A session with count 0 is stored with 0 calories, and the value is copied back into
            // record so that the screen shows the same number that is saved.
            calorieCalculator.setCalorie(record.getCount() == 0?0:record.getCalorie());
            record.setCalorie(calorieCalculator.getCalorie());
            // Duration arrives in milliseconds and is saved in whole seconds, e.g. 95500 ms
            // becomes 95.
            calorieCalculator.setDuration((int)(record.getDuration()/1000));
            calorieCalculator.setCount(record.getCount());
            calorieCalculator.setMode(record.getMode());
            calorieCalculator.setModeValue(record.getModeValue());
            Date now = new Date();
            calorieCalculator.setDate(TimeFormatter.format(now, "yyyy-MM-dd HH:mm:ss"));
            calorieCalculator.setTimestamp(now.getTime());
            // Saves only on first creation, so recreating the activity, for example after a
            // rotation, does not store a duplicate record.
            if (savedInstanceState == null) {
                recordSaver.save(calorieCalculator);
            }
        }
        contentView = binding.reportContent;
        countView = binding.countText;
        countView.setText("" + record.getCount());

        binding.durationText.setText("" + TimeFormatter.formatSeconds(record.getDuration() / 1000));
        // Calories are shown with one decimal place, e.g. 12.345 becomes "12.3".
        binding.calorieText.setText(new DecimalFormat("0.0").format(record.getCalorie()));
        UserUtils.adjustView(this, binding.headerView);
        UserUtils.adjustView(this, binding.titleView);
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareReport();
            }
        });

        // Shows the time the report was opened, formatted to the minute.
        binding.dateText.setText(TimeFormatter.formatNow("yyyy/MM/dd HH:mm"));

        setNavigationCallback(this);
        requestStoragePermission();
    }

    private void prepareView(){
    }

    private void shareReport() {
        // Without permission the screenshot cannot be shared, so the user is told and the report
        // is left.
        if (!permissionGranted) {
            Toast.makeText(this, R.string.no_permission, Toast.LENGTH_LONG).show();
            if (historyMode) {
                finish();
            } else {
                AccountManager.goHome(this);
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
            binding.shareButton.setVisibility(View.GONE);
            // The delay gives the newly visible content time to lay out before the handler
            // captures the window.
            handler.sendMessageDelayed(Message.obtain(), 100);
        }
    }

    @Override
    protected void onDestroy() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (historyMode) {
            finish();
        } else {
            AccountManager.goHome(this);
        }
    }

    private void requestStoragePermission() {
        // Below API 23 permissions are granted at install time, so only newer versions ask at
        // runtime.
        if (Build.VERSION.SDK_INT >= 23) {
            permissionsNeeded = new ArrayList<String>();
            int permissionWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionsNeeded.size() != 0) {
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 4);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        LogUtil.log("test", Arrays.toString(grantResults));
        // Any denied entry clears the flag; if every entry is granted, or the array is empty, the
        // flag is set.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                return;
            }
        }
        permissionGranted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a share dialog that is still open when the user comes back to the report.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onBack() {
        if (historyMode) {
            finish();
        } else {
            AccountManager.goHome(this);
        }
    }
}
