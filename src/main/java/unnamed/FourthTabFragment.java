/*
 * Drives the profile tab through data binding. The layout is bound to the fragment itself, so it
 * reads the count and data LiveData fields and calls the click methods directly. initView ties the
 * observers to the view's lifecycle, starts a plan load when signed in, and keeps the name and
 * avatar in step with the user info. Each click either opens its screen outright or first checks
 * sign-in.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.ui.exercise.ExercisePlanActivity;
import com.sellevan.fitness.ui.my.AboutActivity;
import com.sellevan.fitness.ui.my.ActivationCodeActivity;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;
import com.sellevan.fitness.ui.my.MessagesActivity;
import com.sellevan.fitness.ui.my.SetNoticeActivity;
import com.sellevan.fitness.ui.my.SettingsActivity;
import com.sellevan.fitness.ui.my.UserDeviceActivity;
import com.sellevan.fitness.ui.my.UserInfoActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.viewmodel.MyViewModel;

/**
 * The "My" tab: the user's avatar and name, the unread message count, this month's plan target, and the entries to the
 * profile, messages, activation, reminders, plan, settings, help, devices and history screens.
 */
public class FourthTabFragment extends BaseFragment<FragMyBinding, MyViewModel> {

    /**
     * The unread count starts at 0, so the layout has a number before the first repository value
     * arrives.
     */
    public MutableLiveData<Integer> count = new MutableLiveData<>(0);
    public MutableLiveData<PlanTargetBean> data = new MutableLiveData<>();

    public static FourthTabFragment newInstance() {
        return new FourthTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my;
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding the fragment, not the created MyViewModel, is what lets the layout reach these
        // fields and click methods.
        binding.setViewModel(this);
        // A null bean is shown as 0 instead of leaving the old count in place.
        RecommendRepository.getInstance().observe(getViewLifecycleOwner(), bean -> count.setValue(bean == null ? 0 : bean.getCount()));
        // the plan target's figures come through the repository's PlanTargetHolder
        PlanTargetHolder.get().observe(getViewLifecycleOwner(), data::setValue);
        // "My plan" opens the current plan
        if (DeviceUtils.isLoggedIn()) {
            // The plan view model is a local, not kept by the fragment, and is only made when
            // signed in. The plan target is requested with the NETWORK_SUCCESS_WRITE_CACHE
            // strategy.
            ExerciseViewModel planViewModel = new ExerciseViewModel();
            planViewModel.loadPlanUser();
            planViewModel.loadPlanTarget(activity, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        }
        // Each user info value sets the name and a circle-cropped avatar, with the default
        // portrait while loading or on failure.
        UserInfoLiveData.getInstance().observe(getViewLifecycleOwner(), user -> {
            binding.nameText.setText(user.getNickName());
            Glide.with(this)
                    .load(user.getAvatarUrl())
                    .circleCrop()
                    .placeholder(R.drawable.default_portraid)
                    .error(R.drawable.default_portraid)
                    .into(binding.avatarImage);
        });
    }

    public void clickTabUserInfo() {
        // Six entries open only when ensureLoggedIn returns true; notice, settings and about open
        // without that check.
        if (DeviceUtils.ensureLoggedIn(activity)) {
            UserInfoActivity.start(activity);
        }
    }

    public void clickTabMessage() {
        if (DeviceUtils.ensureLoggedIn(activity)) {
            MessagesActivity.start(activity);
        }
    }

    public void clickTabVipSetting() {
        if (DeviceUtils.ensureLoggedIn(activity)) {
            ActivationCodeActivity.start(activity);
        }
    }

    public void clickTabNotice() {
        SetNoticeActivity.start(activity);
    }

    public void clickTabChangePlan() {
        if (DeviceUtils.ensureLoggedIn(activity)) {
            ExercisePlanActivity.start(activity);
        }
    }

    public void clickTabSetting() {
        SettingsActivity.start(activity);
    }

    public void clickTabCustomerService() {
        AboutActivity.start(activity);
    }

    public void clickTabManage() {
        if (DeviceUtils.ensureLoggedIn(activity)) {
            UserDeviceActivity.start(activity);
        }
    }

    public void clickTabCalendar() {
        if (DeviceUtils.ensureLoggedIn(activity)) {
            HistoricalDataActivity.start(activity);
        }
    }
}
