/*
 * Shows one lesson by id and starts training on it. start passes the id; initView reads it,
 * subscribes to lesson-completion events, device status and course data, then loads the course
 * twice, from cache and then from the network. Each load goes through onCourseLoaded, which keeps
 * courseInfo and derives jumpMode. Playing runs requestPermissionsAndPlay, then
 * checkNetworkThenPlay, then playCourse, which hands the course to TrampolineTrainingManager. When
 * Bluetooth must be switched on, the answer returns through onActivityResult under request code
 * 1000.
 */
package com.sellevan.fitness.ui.lesson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import unnamed.ActivityLessondetailBinding;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.DeviceInfoBus;
import unnamed.DeviceStatusHelper;
import unnamed.DialogHelper;
import unnamed.LessonCompleteLiveData;
import unnamed.LogUtils2;
import unnamed.MobileNetworkTip;
import unnamed.PermissionManager;
import unnamed.PermissionRequester;
import unnamed.SettingsJumper;
import unnamed.ShareDialog;

public class ActionDetailActivity extends BaseActivity<ActivityLessondetailBinding, LessonViewModel> {

    /**
     * Kept so onDestroy can dismiss a dialog that is still open.
     */
    public ShareDialog shareDialog;

    /**
     * Null until the first course load arrives; requestPermissionsAndPlay refuses to play while it
     * is null.
     */
    public CourseInfo courseInfo;

    /**
     * Null until onCourseLoaded runs, and passed unchanged to every checkNoticeAndStart call.
     */
    public Integer jumpMode;
    public int lessonId;



    public static void start(Context context, int lessonId) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("id", lessonId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        binding.titleItem.shareButton.setOnClickListener(v -> showShareDialog());

        if (getIntent() != null) {
            // A missing extra leaves lessonId at 0.
            lessonId = getIntent().getIntExtra("id", 0);
            LogUtils2.d("LessonDetailActivity", "lessonId = " + lessonId);
        }

        // Only events whose course id, parsed with Integer.parseInt, equals lessonId update the
        // learn count; a non-numeric id throws NumberFormatException inside the observer.
        LessonCompleteLiveData.get().observe(this, courseEventBean -> {
            if (courseEventBean != null && lessonId == Integer.parseInt(courseEventBean.getCourseId())) {
                if (courseInfo != null) {
                    courseInfo.setLearnCount(courseEventBean.getLearnCount());
                }
            }
        });
        // Draws the status from the bus's current value right away, so the view is filled before
        // the observer below sees any change.
        DeviceStatusHelper.getInstance().showStatus(this, DeviceInfoBus.get().getValue(), binding.deviceStatus);
        DeviceInfoBus.get().observe(this, deviceInfo ->
                DeviceStatusHelper.getInstance().showStatus(this, deviceInfo, binding.deviceStatus));

        viewModel.courseData.observe(this, this::onCourseLoaded);
        // The cached result and then the network result both reach onCourseLoaded through
        // courseData, so it can run twice, with the network result replacing the cached one.
        viewModel.loadCourse(CacheStrategy.ONLY_CACHE, lessonId);
        viewModel.loadCourse(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, lessonId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_detail;
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    public final void onCourseLoaded(CourseInfo courseInfo) {
        if (courseInfo == null) {
            return;
        }
        this.courseInfo = courseInfo;
        // Types 4 and 5 both map to jump mode 1, and any other type is used as is: type 4 gives 1,
        // type 3 gives 3. getType must not be null, or unboxing throws NullPointerException.
        this.jumpMode = (4 == courseInfo.getType().intValue()
                || 5 == courseInfo.getType().intValue()) ?
                1 : courseInfo.getType().intValue();
    }



    /**
     * Repeated taps are dropped by isFastClick; the call toggles the favorite state in the view
     * model.
     */
    public void onStartClick() {
        if(ClickUtils.isFastClick())return;
        viewModel.toggleFavorite();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the request started in playCourse to ask the user to enable Bluetooth.
        if (1000 == requestCode) {
            // Both branches restart training with the same arguments; only the seventh argument
            // differs, false when the user declined and true when Bluetooth was enabled.
            if (Activity.RESULT_OK != resultCode) {
                Toast.makeText(this, R.string.bluetooth_error, Toast.LENGTH_LONG).show();
                TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this,
                        Constants.JR_JUMP_MODE.FREE, jumpMode, 0, courseInfo,
                        true, false, null, null, null);
                return;
            }
            TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this,
                    Constants.JR_JUMP_MODE.FREE, jumpMode, 0, courseInfo,
                    true, true, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        if (this.shareDialog != null) shareDialog.dismissDialog();
        shareDialog = null;

        // If no MainActivity is found among the app's tracked activities, one is started, so
        // closing this screen does not leave the app with nothing behind it.
        if (AppApplication.getManager().findActivity(MainActivity.class) == null) {
            MainActivity.start(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs the new id; lessonId and the loaded course stay unchanged.
        if (intent != null) {
            LogUtils2.d("LessonDetailActivity", "lessonId = " + intent.getIntExtra("id", 0));
        }
    }

    /**
     * share
     */
    public void showShareDialog() {
        if (ClickUtils.isFastClick()) return;

        // A new dialog is built on every tap. Title and text come from the latest course value, or
        // are empty strings before any course has loaded.
        ShareDialog shareDialog =  ShareDialog.newInstance();
        shareDialog.setShareType(0);
        shareDialog.setShareContent("", viewModel.courseData.getValue() != null? viewModel.courseData.getValue().getName():"", viewModel.courseData.getValue() != null? viewModel.courseData.getValue().getInfo():"");
        this.shareDialog = shareDialog;

        if (!shareDialog.isAdded()) {
            this.shareDialog.showDialog(getSupportFragmentManager(), "shareDialog");
        }
    }


    @SuppressLint("CheckResult")
    public void requestPermissionsAndPlay() {
        if (courseInfo == null) {
            ToastUtils.showLong(R.string.loading_tips);
            return;
        }
        if (ClickUtils.isFastClick()) return;
        // Lock status 0 combined with type 5 or 7 blocks play and shows the VIP message; a null
        // lock status skips this check.
        if (courseInfo.getLockStatus() != null && courseInfo.getLockStatus().intValue() == 0
                && (5 == courseInfo.getType().intValue()
                || 7 == courseInfo.getType().intValue())) {
            ToastUtils.showLong(R.string.vip_level_tips);
            return;
        }
        PermissionRequester requester = new PermissionRequester(this);
        // requestEach reports each permission on its own, so the callback can run once per
        // permission; checkNetworkThenPlay runs only for the first permission granted.
        final boolean[] started = {false};
        requester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (!started[0]) {
                            started[0] = true;
                            checkNetworkThenPlay();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied, but the user may still be asked again
                        ToastUtils.showLong(R.string.permissions_tips);
                    } else {
                        // The user selected "Do not ask again" for a permission request
                        ToastUtils.showLong(R.string.permissions_tips);
                        SettingsJumper.openAppSettings(this);
                    }
                });
    }

    /**
     * Playing over mobile data first asks the user to confirm. MobileNetworkTip.enabled is static,
     * so after one confirmation later plays in the same process skip the prompt.
     */
    public void checkNetworkThenPlay() {
        if (!NetworkUtils.isWifiConnected(this) && MobileNetworkTip.enabled) {
            DialogHelper.showTwoButtonDialogWithText(this, getString(R.string.wifi_not_connected_hint2), null, null,
                    getString(R.string.continued_play), () -> {
                        DialogHelper.dismissNormal();
                        MobileNetworkTip.enabled = false;
                        playCourse();
                    });
        } else {
            playCourse();
        }
    }

    public final void playCourse() {
        // Level 9 courses open the plain video player and skip the training manager entirely.
        if (9 == courseInfo.getLevel().intValue()) {
            NormalVideoActivity.openVideo(this, courseInfo);
            return;
        }
        // Two callbacks are supplied. The first shows the Bluetooth error and retries with no
        // callbacks. The second retries at once if Bluetooth is on, and otherwise asks the system
        // to enable it, with the answer handled in onActivityResult.
        TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(
                this, Constants.JR_JUMP_MODE.FREE, jumpMode, 0, courseInfo, true, false, null,
                () -> {
                    DialogHelper.dismissNormal();
                    ToastUtils.showLong(R.string.bluetooth_error);
                    TrampolineTrainingManager.getInstance(this)
                            .checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, jumpMode, 0, courseInfo, true, false, null, null, null);
                },
                () -> {
                    DialogHelper.dismissNormal();
                    if (PermissionManager.getInstance().isBluetoothEnabled()) {
                        TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this,
                                Constants.JR_JUMP_MODE.FREE,
                                jumpMode, 0, courseInfo, true, false, null, null, null);
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1000);
                    }
                });
    }
}
