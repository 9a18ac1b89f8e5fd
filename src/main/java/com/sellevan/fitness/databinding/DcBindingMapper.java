package com.sellevan.fitness.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

import java.util.function.Function;

/**
 * Maps the older screens' layouts to their bindings, for DataBindingUtil (the app's mapper asks
 * this one after the newer screens' one).
 */
public class DcBindingMapper extends DataBinderMapper {
    private static final SparseArray<Function<View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.guide, GuideBinding::new);
        BINDINGS.put(R.layout.dc_activity_login, ActivityLoginBinding::new);
        BINDINGS.put(R.layout.activity_set_password, SetPasswordBinding::new);
        BINDINGS.put(R.layout.activity_change_pwd, ChangePwdBinding::new);
        BINDINGS.put(R.layout.activity_verify_old_phone_num, ActivityVerifyOldPhoneNumBinding::new);
        BINDINGS.put(R.layout.activity_change_phone_num, ChangePhoneNumBinding::new);
        BINDINGS.put(R.layout.activity_home, HomeBinding::new);
        BINDINGS.put(R.layout.layout_bottom_navigation, BottomNavigationBinding::new);
        BINDINGS.put(R.layout.dc_activity_about, AboutBinding::new);
        BINDINGS.put(R.layout.activity_setting, SettingBinding::new);
        BINDINGS.put(R.layout.dc_activity_privacy, ActivityPrivacyBinding::new);
        BINDINGS.put(R.layout.activity_user_safty, ActivityUserSaftyBinding::new);
        BINDINGS.put(R.layout.activity_scan_login_result, ActivityScanLoginResultBinding::new);
        BINDINGS.put(R.layout.activity_reg_phone, ActivityRegPhoneBinding::new);
        BINDINGS.put(R.layout.user_info, UserInfoBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Function<View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        return binding == null ? null : binding.apply(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
