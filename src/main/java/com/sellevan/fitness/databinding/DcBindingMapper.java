/*
 * Turns a layout resource id into the matching hand-written binding for the older screens. The
 * view form checks the id against each known layout in turn and builds that layout's binding on
 * the given view. The array form accepts only a layout with one root and passes it to the view
 * form. The tag and variable lookups answer with nothing, since these bindings bind no variables.
 */
package com.sellevan.fitness.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/**
 * Maps the older screens' layouts to their bindings, for DataBindingUtil (the app's mapper asks
 * this one after the newer screens' one).
 */
public class DcBindingMapper extends DataBinderMapper {
    /**
     * Each matching branch wraps the view in a new binding, so two calls for the same view give
     * two bindings whose fields point at the same views. The view must be the root inflated from
     * that layout, or the lookups in the binding's constructor find other views or none. For
     * example, layoutId R.layout.activity_jumping fails every earlier check and returns new
     * JumpingBinding(view).
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run from top to bottom and stop at the first equal id. A layout added here needs
        // its own branch and a binding class with a View constructor.
        if (layoutId == R.layout.guide) {
            return new GuideBinding(view);
        }
        if (layoutId == R.layout.dc_activity_login) {
            return new ActivityLoginBinding(view);
        }
        if (layoutId == R.layout.activity_set_password) {
            return new SetPasswordBinding(view);
        }
        if (layoutId == R.layout.activity_change_pwd) {
            return new ChangePwdBinding(view);
        }
        if (layoutId == R.layout.activity_verify_old_phone_num) {
            return new ActivityVerifyOldPhoneNumBinding(view);
        }
        if (layoutId == R.layout.activity_change_phone_num) {
            return new ChangePhoneNumBinding(view);
        }
        if (layoutId == R.layout.activity_home) {
            return new HomeBinding(view);
        }
        if (layoutId == R.layout.layout_bottom_navigation) {
            return new BottomNavigationBinding(view);
        }
        if (layoutId == R.layout.dc_activity_about) {
            return new AboutBinding(view);
        }
        if (layoutId == R.layout.activity_setting) {
            return new SettingBinding(view);
        }
        if (layoutId == R.layout.dc_activity_privacy) {
            return new ActivityPrivacyBinding(view);
        }
        if (layoutId == R.layout.activity_user_safty) {
            return new ActivityUserSaftyBinding(view);
        }
        if (layoutId == R.layout.activity_scan_login_result) {
            return new ActivityScanLoginResultBinding(view);
        }
        if (layoutId == R.layout.activity_reg_phone) {
            return new ActivityRegPhoneBinding(view);
        }
        if (layoutId == R.layout.user_info) {
            return new UserInfoBinding(view);
        }
        if (layoutId == R.layout.activity_topic_main) {
            return new ActivityTopicMainBinding(view);
        }
        if (layoutId == R.layout.activity_topic_detail) {
            return new TopicDetailBinding(view);
        }
        if (layoutId == R.layout.activity_moments_release) {
            return new ActivityMomentsReleaseBinding(view);
        }
        if (layoutId == R.layout.moments) {
            return new MomentsBinding(view);
        }
        if (layoutId == R.layout.gallery) {
            return new GalleryBinding(view);
        }
        if (layoutId == R.layout.activity_user_dynamic) {
            return new UserDynamicBinding(view);
        }
        if (layoutId == R.layout.focus_list) {
            return new FocusListBinding(view);
        }
        if (layoutId == R.layout.fans_list) {
            return new FansListBinding(view);
        }
        if (layoutId == R.layout.activity_search) {
            return new ActivitySearchBinding(view);
        }
        if (layoutId == R.layout.activity_server_lessons) {
            return new ActivityServerLessonsBinding(view);
        }
        if (layoutId == R.layout.activity_my_lessons) {
            return new ActivityMyLessonsBinding(view);
        }
        if (layoutId == R.layout.activity_lesson_summary) {
            return new ActivityLessonSummaryBinding(view);
        }
        if (layoutId == R.layout.dc_activity_lesson_detail) {
            return new ActivityLessonDetailBinding(view);
        }
        if (layoutId == R.layout.dc_activity_lesson_video) {
            return new LessonVideoBinding(view);
        }
        if (layoutId == R.layout.activity_lesson_report) {
            return new ActivityLessonReportBinding(view);
        }
        if (layoutId == R.layout.activity_jumping) {
            return new JumpingBinding(view);
        }
        if (layoutId == R.layout.activity_trampoline_report) {
            return new ActivityTrampolineReportBinding(view);
        }
        if (layoutId == R.layout.dc_activity_user_device) {
            return new UserDeviceBinding(view);
        }
        if (layoutId == R.layout.activity_device_detail) {
            return new DeviceDetailBinding(view);
        }
        if (layoutId == R.layout.dc_activity_bluetooth_search) {
            return new BluetoothSearchBinding(view);
        }
        if (layoutId == R.layout.activity_ble_search_guide) {
            return new BleGuideBinding(view);
        }
        if (layoutId == R.layout.activity_ac_detail) {
            return new ActivityDetailBinding(view);
        }
        if (layoutId == R.layout.activity_user_ac) {
            return new ActivityUserAcBinding(view);
        }
        if (layoutId == R.layout.activity_rank) {
            return new ActivityRankBinding(view);
        }
        if (layoutId == R.layout.activity_user_medal) {
            return new ActivityUserMedalBinding(view);
        }
        if (layoutId == R.layout.activity_user_sports_total) {
            return new ActivityUserSportsTotalBinding(view);
        }
        if (layoutId == R.layout.activity_sport) {
            return new ActivitySportBinding(view);
        }
        // Any layout not listed gives null, so this mapper builds no binding for it.
        return null;
    }

    /**
     * This form is for a layout inflated with several roots. Only a single root is handled,
     * through the view form, so an empty array or two or more views give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /**
     * No tag is mapped to a layout, so every tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * These bindings declare no variables, so no variable id has a name here and every id gives
     * null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
