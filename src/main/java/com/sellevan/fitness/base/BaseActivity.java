package com.sellevan.fitness.base;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.sellevan.fitness.widget.LoadingDialog;

import unnamed.SpUtils;

/**
 * The base of the ui.* screens: binds the layout of getLayoutId() through data binding, creates the
 * screen's view model, then calls initView and initData. A view model's loading flag shows the
 * loading dialog; startLocation asks AMap once for the place of the device. The screens are
 * designed 1080 pt wide: sizes in pt (AdaptScreenUtils.pt2Px) take that share of the screen's width.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public B binding;
    public VM viewModel;
    public LoadingDialog loadingDialog;
    public AMapLocation location;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through here, so pt sizes scale to the width. On a 720 px
        // wide screen, 540 pt gives 360 px.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, which use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With a lifecycle owner, LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);
        // createViewModel may return null. Such a screen gets no loading dialog.
        viewModel = createViewModel();
        if (viewModel != null) {
            // handleLoading takes a primitive, so only non-null values may be posted to loading.
            viewModel.loading.observe(this, this::handleLoading);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Closes the screen when the result says so (a save that succeeded). */
    public void finishIfNeeded(Boolean finish) {
        // A null finish counts as false.
        if (Boolean.TRUE.equals(finish)) {
            finish();
        }
    }

    public void handleLoading(boolean show) {
        if (show) {
            // One dialog is made per screen and reused.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            // It never shows twice, and never on a finishing activity, whose window may be going
            // away.
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The last place found by startLocation, or null. */
    public AMapLocation getLocation() {
        return location;
    }

    /** Asks for the place once; a found place is kept and passed to the callback. */
    public void startLocation(LocationCallback callback) {
        try {
            // AMap refuses every call until told that its privacy terms were shown and accepted: the app's privacy dialog
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            // The agree flag is the stored answer to the app's privacy dialog under
            // "SHOW_PRIVACY".
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), SpUtils.getBoolean("SHOW_PRIVACY"));
            AMapLocationClient client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix only, after which the listener releases the client.
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(aMapLocation -> {
                // Error code 0 means a fix. On failure the callback is never called and location
                // keeps its previous value.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    location = aMapLocation;
                    callback.onLocation(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                }
                // The client is stopped and destroyed after the first result, failed or not; each
                // call makes a new one.
                client.stopLocation();
                client.onDestroy();
            });
            client.startLocation();
        } catch (Exception e) {
            // An exception here means no callback, and location stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    public interface LocationCallback {
        void onLocation(String province, String city, String district);
    }
}
