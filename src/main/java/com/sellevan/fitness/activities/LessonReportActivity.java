/*
 * Shows the result of a finished training session and lets the user share a screenshot of it.
 * onCreate reads the result, course and duration extras, and when a result is present it builds a
 * TrampolineSingleRecord from it and saves it through RecordSaver. It then fills the count, time,
 * calorie, title and course views. Sharing needs the storage permission tracked by
 * checkPermissions and onRequestPermissionsResult; startShare switches to the screenshot layout,
 * and shareHandler captures the window 100 ms later and opens ShareDialog. Back, the navigation
 * callback and a refused share each either finish or go home, depending on historyMode.
 */
package com.sellevan.fitness.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.sellevan.fitness.R;
import com.sellevan.fitness.devdatas.TrampolineResultRecord;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.databinding.ActivityLessonReportBinding;
import com.sellevan.fitness.dialog.ShareDialog;
import com.sellevan.fitness.storage.dao.RecordSaver;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.listener.NavigationCallback;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.ScreenshotHelper;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import unnamed.TrampolineSingleRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonReportActivity extends BaseActivity implements NavigationCallback {
    private ActivityLessonReportBinding binding;
    private TrampolineResultRecord result;
    private CourseInfo course;
    /**
     * Chooses between finishing and going home on back or on a refused share, and picks the report
     * type given to ShareDialog.
     */
    private boolean historyMode = false;
    /**
     * Value of the duration extra, used only for the course duration line in populateViews and
     * separate from the session duration held in result.
     */
    private int duration = 0;
    private TextView countView;
    private List<String> permissions;
    /**
     * Set by checkPermissions or by the permission result; startShare refuses to share while it is
     * false.
     */
    private boolean permissionGranted = false;

    /**
     * Below Android M, install-time permissions apply, so the flag is set at once. On M and later,
     * a missing storage permission is requested with request code 4, and the flag is set when that
     * request is granted.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions = new ArrayList<>();
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(WRITE_EXTERNAL_STORAGE);
            }

            if (permissions.size() != 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 4);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4 from checkPermissions counts. An empty result array leaves the flag
        // as it was, and the flag becomes true only if every entry is granted.
        if (requestCode == 4 && grantResults.length > 0) {
            boolean allGranted = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            permissionGranted = allGranted;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitleText(R.layout.activity_lesson_report, "", true);
        binding = (ActivityLessonReportBinding) getBinding();

        // Read data.
        result = (TrampolineResultRecord) getIntent().getSerializableExtra("result");
        course = (CourseInfo) getIntent().getSerializableExtra("course");
        duration = getIntent().getIntExtra("duration", 0);

        // With no result, the report displays an empty record and nothing is saved.
        if (result == null) {
            result = new TrampolineResultRecord();
        } else {
            // Store the lesson record.
            RecordSaver recordSaver = new RecordSaver(this);
            TrampolineSingleRecord calculator = new TrampolineSingleRecord();
            // A session with a count of zero records zero calories, and that value is written back
            // into result so the report shows the saved number.
            calculator.setCalorie(result.getCount() == 0 ? 0 : result.getCalorie());
            result.setCalorie(calculator.getCalorie());
            // result holds milliseconds and the record holds truncated seconds, so 95,400 ms
            // becomes 95.
            calculator.setDuration((int) (result.getDuration() / 1000));
            calculator.setCount(result.getCount());
            calculator.setMode(result.getMode());
            calculator.setModeValue(result.getModeValue());
            // One Date supplies both the formatted date and the timestamp, so the two agree.
            Date date = new Date();
            calculator.setDate(TimeFormatter.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            calculator.setTimestamp(date.getTime());
            recordSaver.save(calculator);
            LogUtil.d("ZY", "record dur " + result.getDuration() + ";" + result.getCalorie());
        }

        countView = binding.countText;

        // Change report title.
        String courseTitle = getString(R.string.lesson_default_name);
        // course must be non-null here. Types 2 and 3 get their own titles, and any other type
        // keeps lesson_default_name.
        switch (course.getType()) {
            case 2:
                courseTitle = getString(R.string.my_lessons);
                break;

            case 3:
                courseTitle = getString(R.string.jump_hint);
                break;
        }
        binding.titleText.setText(getString(R.string.report_lesson_title, courseTitle));

        // Setup views.
        countView.setText("" + result.getCount());
        // Converts milliseconds to whole seconds before formatting, matching the saved record.
        binding.durationText.setText("" + TimeFormatter.formatSeconds(result.getDuration() / 1000));
        // Formats to one decimal place, so 7 calories shows as 7.0.
        binding.calorieText.setText(new DecimalFormat("0.0").format(result.getCalorie()));

        UserUtils.setupUserView(this, binding.userView);
        UserUtils.setupUserView(this, binding.extraUserView);

        binding.dateText.setText(TimeFormatter.formatNow("yyyy/MM/dd HH:mm"));

        setNavigationCallback(this);
        populateViews();

        // Click share button.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });

        checkPermissions();
    }

    private void populateViews() {
        if (course != null) {
            Glide.with(this)
                    .load(course.getCovers().get(0).getUrl())
                    .centerCrop()
                    .error(R.drawable.grid_cover_normal_big)
                    .into(binding.coverImage);

            // Show level text.
            String levelText = UserUtils.getLevelText(this, course.getLevel(), true);
            binding.levelText.setText(levelText);

            // Joins the value and unit of each part, then colours only the digits: parts 1 h and 5
            // min give 1h5min, with spans over characters 0 to 1 and 2 to 3, because pos advances
            // past each value and unit.
            List<TimeFormatter.DurationPart> parts = TimeFormatter.splitDuration(this, duration);
            StringBuffer durationBuffer = new StringBuffer();
            for (TimeFormatter.DurationPart part : parts) {
                durationBuffer.append(part.value).append(part.unit);
            }

            SpannableString durationString = new SpannableString(durationBuffer.toString());
            int pos = 0;
            for (TimeFormatter.DurationPart part : parts) {
                durationString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorHighlight)), pos, pos + ("" + part.value).length(), 0);
                pos += (part.value + part.unit).length();
            }

            binding.lessonDurationText.setText(durationString);

            SpannableString crowdString = new SpannableString(getString(R.string.lesson_crowd, course.getLearnCount()));
            // The span covers as many leading characters as the learn count has digits, so it
            // highlights the number only when lesson_crowd begins with it.
            crowdString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorHighlight)), 0, ("" + course.getLearnCount()).length(), 0);
            binding.learnCountText.setText(crowdString);
        }
    }

    private ShareDialog shareDialog;

    /**
     * Runs 100 ms after startShare so the layout change can be drawn before the window is
     * captured. On a non-empty path it opens the share dialog and restores the action layout and
     * share button; otherwise the screenshot layout stays visible.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 获得屏幕保存路径
            String path = ScreenshotHelper.capture(LessonReportActivity.this, getWindow().getDecorView());
            if (path != null && !path.isEmpty()) {
                shareDialog = new ShareDialog(LessonReportActivity.this);
                shareDialog.setImagePath(path);
                shareDialog.setReportType(historyMode ? AppConfig.ReportType.TrainingHistory : AppConfig.ReportType.TrainingReport);
                shareDialog.show();
                binding.screenshotLayout.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.shareButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void startShare() {
        // Without the permission the report is left instead of shared, either by finishing or by
        // going home.
        if (!permissionGranted) {
            Toast.makeText(this, R.string.error_permission, Toast.LENGTH_LONG).show();
            if (historyMode) {
                finish();
            } else {
                AccountManager.goHome(this);
            }
            return;
        }
        binding.screenshotLayout.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.GONE);

        shareHandler.sendMessageDelayed(Message.obtain(), 100);
    }

    @Override
    public void onBackPressed() {
        if (historyMode) {
            finish();
        } else {
            AccountManager.goHome(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes a share dialog that is still showing when the activity returns to the foreground.
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBack() {
        // Same routing as onBackPressed, for the title bar navigation.
        if (historyMode) {
            finish();
        } else {
            AccountManager.goHome(this);
        }
    }
}
