/*
 * Runs a step-by-step fitness onboarding form on one screen: sibling page layouts share the view,
 * and the first visible one, checked in a fixed order, is the current step. onNextClick sends the
 * current page's input to InfoCompleteViewModel. The view model's result LiveData, observed in
 * initView, then calls goToNextStep, which hides that page, shows the next and fills it;
 * handleBack walks the same chain backwards. Side flows feed the first page: a camera or gallery
 * image passed through a system crop for the avatar, an asset JSON for a three-level region
 * picker, and dialogs for birthday and reminder time. Later pages turn the stored BMI, body fat
 * and profile labels into marker offsets, progress bars, digit images and advice text.
 */
package com.sellevan.fitness.ui.infocomplete;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.LocationBean;
import com.sellevan.fitness.bean.PersonalityPlanBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.UserProfileBean;
import com.sellevan.fitness.bean.UserRemindBean;
import com.sellevan.fitness.ui.exercise.FoodsCaloriesActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.DietAdviceActivity;
import com.sellevan.fitness.ui.my.UserTestCenterActivity;
import com.sellevan.fitness.viewmodel.InfoCompleteViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import unnamed.OptionsPickerBuilder;
import unnamed.SettingsJumper;
import unnamed.UserInfoLiveData;
import unnamed.PermissionRequester;
import unnamed.StringUtils;
import unnamed.BirthdayDialog;
import unnamed.OptionsPickerView;
import unnamed.PhotoSelectDialog;
import unnamed.TimeSelectDialog;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import androidx.core.content.ContextCompat;
import unnamed.AssetReader;
import unnamed.CollectionUtils;
import unnamed.LogUtils2;
import unnamed.InfoCompleteBinding;

/**
 * 完善信息
 */
public class InfoCompleteActivity extends BaseActivity<InfoCompleteBinding, InfoCompleteViewModel> {

    /**
     * Holds the gender code; other methods compare it with 1 and 2, and getDefaultPickerValues
     * unboxes it for ages of 20 and up, so it must be set before the rulers are initialised for an
     * adult.
     */
    public MutableLiveData<Integer> genderLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nicknameLiveData = new MutableLiveData<>();
    /**
     * Read from the intent extra in initView. When true, the basic-info page is skipped, back from
     * the first plan question closes the screen, and restarting from the result pages reloads the
     * profile instead of showing the first page.
     */
    public boolean isCreatePlan;
    public PhotoSelectDialog photoChooseDialog;
    public BirthdayDialog birthdayPicker;
    public OptionsPickerView regionPicker;
    public TimeSelectDialog remindTimePicker;
    /**
     * Camera output file; its path survives activity recreation through onSaveInstanceState, so
     * cameraLauncher can still find the photo.
     */
    public File tempPhotoFile;
    /**
     * Set only after a crop returns RESULT_OK, so it keeps its previous value (null at first) when
     * the user cancels; onNextClick sends it with the basic info.
     */
    public Uri cropUri;
    /**
     * Output URI chosen by cropImage before the crop starts; it is adopted into cropUri only on
     * success.
     */
    private Uri pendingCropUri;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;

    /**
     * Positions of the user's saved province, city and district in the lists below, found by
     * loadRegionData. A value of -1 means not found, and the picker is preselected only when all
     * three are found.
     */
    public int provinceIndex = -1, cityIndex = -1, districtIndex = -1;
    /**
     * Parallel lists for the region picker: cityList.get(p) holds the cities of
     * provinceList.get(p), and districtList.get(p).get(c) holds the districts of that city.
     */
    public List<String> provinceList = new ArrayList<>();
    public List<ArrayList<String>> cityList = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    /**
     * Current region choice, written only by setRegion and sent with the basic info.
     */
    public String province, city, district;

    public MutableLiveData<String> heightLiveData = new MutableLiveData<>();
    public MutableLiveData<String> weightLiveData = new MutableLiveData<>();
    public MutableLiveData<String> waistLiveData = new MutableLiveData<>();
    /**
     * bmiLiveData and bodyFatLiveData are filled from the stored user in goToNextStep;
     * updateBmiIndicator reads the first, while updateBodyFatLevel and updateWeightIndicator read
     * the second.
     */
    public MutableLiveData<BigDecimal> bmiLiveData = new MutableLiveData<>();
    public MutableLiveData<BigDecimal> bodyFatLiveData = new MutableLiveData<>();
    public MutableLiveData<BigDecimal> bmrLiveData = new MutableLiveData<>();
    public MutableLiveData<String> areaLiveData = new MutableLiveData<>();
    /**
     * Level name and advice text picked by updateBodyFatLevel; both are empty strings when the
     * gender is neither 1 nor 2.
     */
    public MutableLiveData<String> bodyFatLevel = new MutableLiveData<>();
    public MutableLiveData<String> bodyFatAdvice = new MutableLiveData<>();
    /**
     * Questions from viewModel.getPersonalityPlans(), replaced each time showPlanStep runs;
     * planIndex is the question on screen, and currentPlan mirrors planList.get(planIndex).
     */
    public List<PersonalityPlanBean> planList = new ArrayList<>();
    public MutableLiveData<PersonalityPlanBean> currentPlan = new MutableLiveData<>();
    public int planIndex = 0;
    /**
     * Answers as option-number strings, one per question in order; the list's size tells
     * onNextClick whether the current question has been answered.
     */
    public MutableLiveData<List<String>> planAnswers = new MutableLiveData<>();
    /**
     * Highlight flags for the three options of the current question; updateSelectedLevel keeps at
     * most one of them true.
     */
    public MutableLiveData<Boolean> level1Selected = new MutableLiveData<>();
    public MutableLiveData<Boolean> level2Selected = new MutableLiveData<>();
    public MutableLiveData<Boolean> level3Selected = new MutableLiveData<>();
    public MutableLiveData<String> remindTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> birthdayLiveData = new MutableLiveData<>();

    /**
     * Opens the form in normal mode; with no extra, initView reads isCreatePlan as false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InfoCompleteActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isCreatePlan) {
        Intent intent = new Intent(context, InfoCompleteActivity.class);
        // This key must match the one initView reads.
        intent.putExtra("CREAT_PLAN_KEY", isCreatePlan);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // Restores the camera file path saved in onSaveInstanceState, so a photo taken while the
        // activity was recreated is still found when its result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("TEMP_PHOTO_PATH") != null) {
            tempPhotoFile = new File(savedInstanceState.getString("TEMP_PHOTO_PATH"));
        }
        binding.includedToolbar.setTitle(getString(R.string.basic_info));
        binding.includedToolbar.setRightText(getString(R.string.next_step));
        // The right toolbar text doubles as a button whose action depends on its current text; see
        // onPrimaryButtonClick.
        binding.includedToolbar.rightText.setOnClickListener(v -> onPrimaryButtonClick());
        binding.includedToolbar.leftPlaceholder.setVisibility(View.INVISIBLE);
        binding.includedToolbar.backButton.setVisibility(View.VISIBLE);
        binding.includedToolbar.backButton.setOnClickListener(v -> handleBack());

        // Each save or load result moves the form on one page only when true; a false result keeps
        // the user on the current page.
        viewModel.saveInfoResult.observe(this, b -> {
            if (b) {
                goToNextStep();
            }
        });
        viewModel.bodyInfoResult.observe(this, b -> {
            if (b) {
                goToNextStep();
            }
        });
        viewModel.profileLoaded.observe(this, b -> {
            if (b) {
                goToNextStep();
            }
        });
        // Unlike the others, this observer advances for any value, including null, and then fills
        // the reminder days and time; showRemindTime falls back to the default text for null.
        viewModel.userRemind.observe(this, bean -> {
            goToNextStep();
            showRemindTime(bean);
        });

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (RESULT_OK == result.getResultCode()) {
                        Uri uriForA7;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriForA7 = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", tempPhotoFile);
                            LogUtils2.print(InfoCompleteActivity.class.getSimpleName(), uriForA7.toString());
                            cropImage(uriForA7);
                        } else {
                            uriForA7 = Uri.fromFile(tempPhotoFile);
                            cropImage(uriForA7);
                        }
                    }
                }
        );
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The picked image's URI comes back in the result's data and goes straight to
                    // cropImage.
                    if (RESULT_OK == result.getResultCode()) {
                        Intent intent = result.getData();
                        Uri uri = intent.getData();
                        cropImage(uri);
                    }
                }
        );
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (RESULT_OK == result.getResultCode()) {
                        // pendingCropUri becomes the avatar choice only here, after success. The
                        // cropped file is decoded and shown in iconBack; if it cannot be opened,
                        // the exception is printed and the previous image stays.
                        try {
                            cropUri = pendingCropUri;
                            LogUtils2.print(getClass().getSimpleName(), cropUri.toString());
                            //显示图片
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropUri));
                            Glide.with(this)
                                    .asBitmap()
                                    .load(bitmap)
                                    .placeholder(R.mipmap.ic_fitness_userinfo_avatar)
                                    .error(R.mipmap.ic_fitness_userinfo_avatar)
                                    .into(binding.iconBack);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        // Normal mode fills the first page from the stored user and then asks for the current
        // location. Create-plan mode hides the basic-info page and loads the profile, and the
        // profileLoaded observer then advances from whichever page is visible.
        isCreatePlan = getIntent().getBooleanExtra("CREAT_PLAN_KEY", false);
        if (!isCreatePlan) {
            fillUserInfo();
            // The location callback goes through setRegion, so when it fires it replaces the
            // region that fillUserInfo just copied from the stored user.
            startLocation((province, city, district) -> setRegion(province, city, district));
        } else {
            binding.layoutHeader.setVisibility(View.GONE);
            viewModel.loadUserProfile();
        }
    }

    public void setGender(Integer gender) {
        // Taps that ClickUtils reports as too quick after the previous one are dropped; the same
        // guard opens most click handlers here.
        if (ClickUtils.isFastClick()) {
            return;
        }
        genderLiveData.setValue(gender);
    }

    @SuppressLint("CheckResult")
    public void requestStoragePermission() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Storage and camera are requested together and answered once. When granted, the photo
        // dialog opens; when denied, a toast shows, and if the result's rationale flag is false
        // the settings screen is also opened through SettingsJumper.
        new PermissionRequester(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(permissionResult -> {
                    if (permissionResult.granted) {
                        showPhotoDialog();
                    } else if (permissionResult.shouldShowRequestPermissionRationale) {
                        ToastUtils.showLong(R.string.storage_permission_denied);
                    } else {
                        ToastUtils.showLong(R.string.storage_permission_denied);
                        SettingsJumper.jump(this);
                    }
                });
    }

    public void onNextClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Pages are tested in the same order as in goToNextStep and handleBack, so the first
        // visible page decides the action.
        if (binding.layoutHeader.getVisibility() == View.VISIBLE) {
            // The view model saves the basic info, with cropUri null when no avatar was cropped,
            // and saveInfoResult then moves the form on.
            viewModel.saveBasicInfo(this, cropUri, genderLiveData.getValue(), nicknameLiveData.getValue(), birthdayLiveData.getValue(), province, city, district);
        } else if (binding.layoutProgress.getVisibility() == View.VISIBLE) {
            // Ruler values go to the view model, and bodyInfoResult moves on to the training plan
            // page.
            viewModel.saveBodyMeasure(heightLiveData.getValue(), weightLiveData.getValue(), waistLiveData.getValue());
        } else if (binding.layoutContent.getVisibility() == View.VISIBLE) {
            // Age comes from the stored user's birthday. An age of 10 from DateUtils.getAge is
            // below 16, so the form closes here; ages of 16 and up load the profile, whose
            // profileLoaded result opens the plan questions.
            long age = DateUtils.getAge(UserInfoLiveData.getInstance().getValue().getBirthday());
            if (age < 16) {
                finish();
            } else {
                viewModel.loadUserProfile();
            }
        } else if (binding.layoutActions.getVisibility() == View.VISIBLE) {
            // planAnswers has one entry per answered question. On question index 1 with a single
            // answer, 1 + 1 > 1, so the user is asked to pick an option first.
            if (planIndex + 1 > planAnswers.getValue().size()) {
                ToastUtils.showLong(R.string.plan_option_tip);
                return;
            }
            // Before the last question, the next one is shown and its stored value loaded; on the
            // last question, the full answer list is saved.
            if (planIndex < planList.size() - 1) {
                planIndex++;
                currentPlan.setValue(planList.get(planIndex));
                loadPlanValue(planIndex);
            } else {
                viewModel.savePlanSettings(planAnswers.getValue());
            }
        } else if (binding.layoutSummary.getVisibility() == View.VISIBLE) {
            // The seven day views carry their weekday selection state, Monday to Sunday in the
            // order showRemindTime uses, along with the chosen reminder time.
            viewModel.saveLifestyleTags(binding.valueWeight, binding.textCount, binding.textAction, binding.textHint, binding.labelGoal, binding.textNext, binding.textUnit, remindTimeLiveData.getValue());
        } else if (binding.layoutBody.getVisibility() == View.VISIBLE) {
            // The result pages hold no input, so they move on locally without a save.
            goToNextStep();
        } else if (binding.layoutDetail.getVisibility() == View.VISIBLE) {
            goToNextStep();
        } else if (binding.layoutFooter.getVisibility() == View.VISIBLE) {
            // the questionnaire ends on the diet advice for the body just entered
            DietAdviceActivity.start(this);
            finish();
        }
    }

    public void openFoodsCalories() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        FoodsCaloriesActivity.start(this);
    }

    public void onDayOfWeekClick(View view) {
        // The selection state is the stored weekday choice; saveLifestyleTags receives these views
        // and showRemindTime sets them.
        view.setSelected(!view.isSelected());
    }

    public void showAreaPicker() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // This runs the location lookup again rather than opening a picker; showRegionPicker is
        // the manual choice.
        startLocation((province, city, district) -> setRegion(province, city, district));
    }

    public void showBirthdayPicker() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Created once and reused; its callback writes the chosen birthday string, which
        // getDefaultPickerValues later turns into an age.
        if (birthdayPicker == null) {
            birthdayPicker = new BirthdayDialog(this, this, birthday -> {
                birthdayLiveData.setValue(birthday);
            });
        }
        birthdayPicker.show();
    }

    public void showRegionPicker() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The picker opens only when region data could be loaded. It is built once, so the
        // preselection from the saved region applies only to that first build.
        if (loadRegionData()) {
            if (regionPicker == null) {
                buildRegionPicker();
            }
            regionPicker.show();
        }
    }

    public void showRemindTimePicker() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (remindTimePicker == null) {
            // The current reminder time seeds the dialog only when it is first built; later
            // openings reuse the same dialog.
            remindTimePicker = new TimeSelectDialog(this, this,remindTimeLiveData.getValue(), time -> {
                remindTimeLiveData.setValue(time);
            });
        }
        remindTimePicker.show();
    }

    public void saveProfile() {
        // Only reloads the profile; the profileLoaded observer then advances the page.
        viewModel.loadUserProfile();
    }

    public void selectPlanOption(String answer) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The answer must be a numeric option string, since saveAnswer parses it with
        // Integer.parseInt.
        saveAnswer(answer);
    }

    public void showTargetIcon() {
        UserProfileBean bean = viewModel.userProfile.getValue();
        if (bean == null) {
            ToastUtils.showLong(R.string.error_tip);
            return;
        }
        // Targets 1, 2 and 3 each choose an icon and fill the target, weekly training and
        // per-session texts from string resources; any other value leaves those views as they
        // were.
        int target = bean.getTarget();
        if (target == 1) {
            binding.iconHelp.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_favor));
            binding.textPrompt.setText(String.format(getString(R.string.target), getString(R.string.slim_tips)));
            binding.textSkip.setText(String.format(getString(R.string.training_weekly), getString(R.string.twice)));
            binding.textError.setText(String.format(getString(R.string.minutes_per), getString(R.string.twice)));
        } else if (target == 2) {
            binding.iconHelp.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_info));
            binding.textPrompt.setText(String.format(getString(R.string.target), getString(R.string.muscle_tips)));
            binding.textSkip.setText(String.format(getString(R.string.training_weekly), getString(R.string.twice)));
            binding.textError.setText(String.format(getString(R.string.minutes_per), getString(R.string.three)));
        } else if (target == 3) {
            binding.iconHelp.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_list));
            binding.textPrompt.setText(String.format(getString(R.string.target), getString(R.string.health_tips)));
            binding.textSkip.setText(String.format(getString(R.string.training_weekly), getString(R.string.three)));
            binding.textError.setText(String.format(getString(R.string.minutes_per), getString(R.string.two_to_three_times)));
        }
    }

    public final void fillUserInfo() {
        // With no stored user the first page stays empty. Otherwise its avatar, gender, nickname,
        // birthday and region are copied in, with the placeholder avatar shown while loading and
        // on error.
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        if (user == null) {
            return;
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap();
        requestBuilder.load(user.getAvatarUrl());
        requestBuilder
                .placeholder(R.mipmap.ic_fitness_userinfo_avatar)
                .error(R.mipmap.ic_fitness_userinfo_avatar)
                .into(binding.iconBack);
        genderLiveData.setValue(user.getGender());
        nicknameLiveData.setValue(user.getNickName());
        // Birthday is held as a string; getDefaultPickerValues parses it back with
        // DateUtils.stringToDate.
        birthdayLiveData.setValue(DateUtils.dateToString(user.getBirthday()));
        // setRegion also updates the region label.
        setRegion(user.getProvince(), user.getCity(), user.getDistrict());
    }

    // Steps back to the previous page of the form, or closes it from the first page
    public final void handleBack() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The first page has nothing before it, so back closes the screen.
        if (binding.layoutHeader.getVisibility() == View.VISIBLE) {
            finish();
        } else if (binding.layoutProgress.getVisibility() == View.VISIBLE) {
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.layoutProgress.setVisibility(View.GONE);
            binding.includedToolbar.setTitle(getString(R.string.basic_info));
        } else if (binding.layoutContent.getVisibility() == View.VISIBLE) {
            // Leaving the training plan page restores the default text in valueBirthday, which
            // goToNextStep may have swapped for the under-16 text.
            binding.layoutProgress.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.includedToolbar.setTitle(getString(R.string.fitness_level_exam));
            binding.valueBirthday.setText(getString(R.string.birthday_default));
        } else if (binding.layoutActions.getVisibility() == View.VISIBLE) {
            // At the first question, back returns to the training plan page, or closes the screen
            // in create-plan mode, where that page was not passed through; otherwise it steps back
            // one question.
            if (planIndex == 0) {
                if (!isCreatePlan) {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    binding.layoutActions.setVisibility(View.GONE);
                    binding.includedToolbar.setTitle(getString(R.string.training_plan));
                } else {
                    finish();
                }
            } else {
                planIndex--;
                currentPlan.setValue(planList.get(planIndex));
                // The earlier question's stored answer, an option number, is highlighted again;
                // every earlier question has one because onNextClick only advances after an
                // answer.
                updateSelectedLevel(Integer.parseInt(planAnswers.getValue().get(planIndex)));
            }
        } else if (binding.layoutSummary.getVisibility() == View.VISIBLE) {
            binding.layoutActions.setVisibility(View.VISIBLE);
            binding.layoutSummary.setVisibility(View.GONE);
            binding.includedToolbar.setTitle(getString(R.string.personal_plan));
        } else if (binding.layoutBody.getVisibility() == View.VISIBLE) {
            // Coming back from the first result page resets valueBirthday and the right text,
            // which goToNextStep had changed to plan_toggle_next, so the primary button again
            // leaves the form.
            binding.valueBirthday.setText(getString(R.string.birthday_default));
            binding.layoutSummary.setVisibility(View.VISIBLE);
            binding.layoutBody.setVisibility(View.GONE);
            binding.includedToolbar.setTitle(getString(R.string.become_stylist));
            binding.includedToolbar.setRightText(getString(R.string.next_step));
        } else if(binding.layoutDetail.getVisibility() == View.VISIBLE) {
            binding.layoutBody.setVisibility(View.VISIBLE);
            binding.layoutDetail.setVisibility(View.GONE);
        } else if(binding.layoutFooter.getVisibility() == View.VISIBLE) {
            binding.layoutDetail.setVisibility(View.VISIBLE);
            binding.layoutFooter.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public final void onPrimaryButtonClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // After the summary, the right text reads plan_toggle_next and the button restarts the
        // form. The result pages hide; then either the first page shows or, in create-plan mode,
        // the profile reload lets profileLoaded advance; finally the text returns to next_step.
        if (StringUtils.equals(binding.includedToolbar.rightText.getText().toString(), getString(R.string.plan_toggle_next))) {
            binding.layoutBody.setVisibility(View.GONE);
            binding.layoutDetail.setVisibility(View.GONE);
            binding.layoutFooter.setVisibility(View.GONE);
            if(!isCreatePlan) {
                binding.layoutHeader.setVisibility(View.VISIBLE);
            } else {
                viewModel.loadUserProfile();
            }
            binding.includedToolbar.rightText.setText(getString(R.string.next_step));
        } else {
            // With any other text the button leaves the form. When no UserTestCenterActivity is
            // open in the app's activity manager, MainActivity is started; otherwise this screen
            // finishes so that one shows again.
            if (AppApplication.getManager().findActivity(UserTestCenterActivity.class) == null) {
                AppApplication.getManager().startActivity(MainActivity.class);
            } else {
                finish();
            }
        }
    }

    public final void showRemindTime(UserRemindBean bean) {
        // A null reminder leaves the weekday views unchanged and shows the default reminder text.
        if(bean == null) {
            remindTimeLiveData.setValue(getString(R.string.default_remind_settings));
        } else {
            // Each weekday flag equal to 1 selects its view; Monday to Sunday map onto
            // valueWeight, textCount, textAction, textHint, labelGoal, textNext and textUnit.
            binding.valueWeight.setSelected(bean.getMon() == 1);
            binding.textCount.setSelected(bean.getTue() == 1);
            binding.textAction.setSelected(bean.getWen() == 1);
            binding.textHint.setSelected(bean.getThu() == 1);
            binding.labelGoal.setSelected(bean.getFri() == 1);
            binding.textNext.setSelected(bean.getSat() == 1);
            binding.textUnit.setSelected(bean.getSun() == 1);
            String time = bean.getRemindTime();
            // An empty stored time also falls back to the default reminder text.
            if(StringUtils.isEmpty(time)) {
                remindTimeLiveData.setValue(getString(R.string.default_remind_settings));
            } else {
                remindTimeLiveData.setValue(time);
            }
        }
    }

    public final boolean loadRegionData() {
        // Lists filled once are reused, so the asset is parsed again only while the lists are
        // still empty.
        if (!CollectionUtils.isEmpty(provinceList) && !CollectionUtils.isEmpty(cityList) && !CollectionUtils.isEmpty(districtList)) {
            return true;
        } else {
            // The provinces are the children of the first top-level entry in province.json; each
            // province's children are its cities, and theirs are the districts.
            String json = new AssetReader().read(this, "province.json");
            List<LocationBean.ResultBean> districts = new ArrayList<>();
            LocationBean bean = GsonUtil.fromJson(json, LocationBean.class);
            districts = bean.getDistricts().get(0).getDistricts();

            UserInfo user = UserInfoLiveData.getInstance().getValue();
            for (int i = 0; i < districts.size(); i++) {
                // The saved province is matched by name; provinceIndex keeps the last province
                // whose name matches.
                if (user != null && user.getProvince() != null && user.getProvince().equals(districts.get(i).getName())) {
                    provinceIndex = i;
                }
                ArrayList<String> districtCities = new ArrayList<>();
                ArrayList<ArrayList<String>> cityDistricts = new ArrayList<>();
                for (int j = 0; j < districts.get(i).getDistricts().size(); j++) {
                    String districtCity = districts.get(i).getDistricts().get(j).getName();
                    // Cities are compared with the saved city only inside the matched province,
                    // and districts only inside the matched city, so all three indices point into
                    // the same branch. For example, province 3, its city 5 and that city's
                    // district 2 give 3, 5 and 2.
                    if (provinceIndex == i && user != null && !StringUtils.isEmpty(districtCity) && StringUtils.equals(districtCity, user.getCity())) {
                        cityIndex = j;
                        for (int k = 0; k < districts.get(i).getDistricts().get(j).getDistricts().size(); k++) {
                            String countyDistrict = districts.get(i).getDistricts().get(j).getDistricts().get(k).getName();
                            if (!StringUtils.isEmpty(user.getDistrict()) && StringUtils.equals(countyDistrict, user.getDistrict())) {
                                districtIndex = k;
                            }
                        }
                    }
                    districtCities.add(districtCity);
                    ArrayList<String> cityCounty = new ArrayList<>();
                    // A city without districts gets one empty entry, so the third wheel always has
                    // an item; setRegion treats that empty district as absent.
                    if (CollectionUtils.isEmpty(districts.get(i).getDistricts().get(j).getDistricts())) {
                        cityCounty.add("");
                    } else {
                        for (int k = 0; k < districts.get(i).getDistricts().get(j).getDistricts().size(); k++) {
                            String districtName = districts.get(i).getDistricts().get(j).getDistricts().get(k).getName();
                            cityCounty.add(districtName);
                        }
                    }
                    cityDistricts.add(cityCounty);
                }
                provinceList.add(districts.get(i).getName());
                cityList.add(districtCities);
                districtList.add(cityDistricts);
            }
            // Returns false when the asset yields no provinces, and the caller then shows no
            // picker.
            return !CollectionUtils.isEmpty(provinceList) && !CollectionUtils.isEmpty(cityList) && !CollectionUtils.isEmpty(districtList);
        }
    }

    public final void buildRegionPicker() {
        // The three wheel positions index the parallel lists, and the chosen names go through
        // setRegion, which stores them and updates the label.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            setRegion(provinceList.get(options1), cityList.get(options1).get(option2), districtList.get(options1).get(option2).get(options3));
        });
        // The custom layout supplies its own buttons: cancel only closes the picker, while finish
        // makes it return the selection, which runs the callback above, and then closes it.
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            tvCancel.setOnClickListener(v1 -> regionPicker.dismiss());
            tvFinish.setOnClickListener(v12 -> {
                regionPicker.returnData();
                regionPicker.dismiss();
            });
        });
        pickerBuilder.setDividerColor(ContextCompat.getColor(this, R.color.colorPrimary));
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setLineSpacingMultiplier(2f);
        regionPicker = pickerBuilder.build();
        // Preselects the saved region only when all three levels were found.
        if (provinceIndex != -1 && cityIndex != -1 && districtIndex != -1) {
            regionPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        }
        regionPicker.setPicker(provinceList, cityList, districtList);
    }

    public final void setRegion(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;

        // Each non-empty level rebuilds the label from all levels up to it, joined by "-". For
        // example, province "A", city "B" and an empty district give "A-B".
        String areaString = "";
        if (!StringUtils.isEmpty(province)) {
            areaString = this.province;
        }
        if (!StringUtils.isEmpty(city)) {
            areaString = this.province + "-" + this.city;
        }
        if (!StringUtils.isEmpty(district)) {
            areaString = this.province + "-" + this.city + "-" + this.district;
        }
        binding.labelBirthday.setText(areaString);
    }

    public final void showPhotoDialog() {
        // Built once; each option starts its flow and then cancels the dialog.
        if (photoChooseDialog == null) {
            photoChooseDialog = new PhotoSelectDialog(this, this,
                    view -> {
                        launchCamera();
                        photoChooseDialog.cancel();
                    },
                    view -> {
                        pickImageFromGallery();
                        photoChooseDialog.cancel();
                    });
        }
        photoChooseDialog.show();
    }

    public final void launchCamera() {
        // Creates a new file, named after the current time in milliseconds, under the external
        // storage root; the camera app writes there and cameraLauncher reads it back.
        tempPhotoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForA7 = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", tempPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForA7);
            LogUtils2.print("ZY", uriForA7.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        }
        cameraLauncher.launch(intent);
    }

    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The generic image type is narrowed to JPEG and PNG with EXTRA_MIME_TYPES.
        intent.setType("image/*");
        String[] mimeTypes = {"image/jpg", "image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        galleryLauncher.launch(intent);
    }

    public final void cropImage(Uri uri_target) {

        // The crop request grants read access to the source URI and asks for a 1:1 aspect, a 300
        // by 300 output and no face detection.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(uri_target, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);

        // The output folder is created if it does not exist, and every crop overwrites the same
        // small.jpg inside it.
        File pathFile = new File("/"
                + Environment.getExternalStorageDirectory().getPath() + "/triple/");
        if (!pathFile.exists() || !pathFile.isDirectory()) {
            pathFile.mkdirs();
        }
        // Kept as pending, so the crop result adopts it only on success.
        pendingCropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/triple/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCropUri);
        cropLauncher.launch(intent);
    }

    // Default height, weight and waist for the rulers, by age and gender
    public final String[] getDefaultPickerValues() {
        String[] values = new String[3];
        // Age comes from the birthday string on the first page. Each band sets the height; the
        // bands below 13 also set weight and waist, while ages 13 to 19 keep the weight of 50 and
        // waist of 70 preset above.
        long age = DateUtils.getAge(DateUtils.stringToDate(birthdayLiveData.getValue()));
        String defaultHeight;
        String defaultWeight = "50";
        String defaultWaist = "70";

        // An age of 0 or below takes all three values from string resources.
        if (0 >= age) {
            //  age <= 0
            defaultHeight = getString(R.string.cm_default_50);
            defaultWeight = getString(R.string.kg_default_0);
            defaultWaist = getString(R.string.waist_default_40);
        } else if (6 > age) {
            //  0 < age < 6
            defaultHeight = "100";
            defaultWeight = "15";
            defaultWaist = "40";
        } else if (9 > age) {
            //  6 <= age < 9
            defaultHeight = "120";
            defaultWeight = "20";
            defaultWaist = "55";
        } else if (13 > age) {
            //  9 <= age < 13
            defaultHeight = "140";
            defaultWeight = "35";
            defaultWaist = "62";
        } else if (20 > age) {
            //  13 <= age < 20
            defaultHeight = "150";
        } else if (25 > age) {
            //  20 <= age < 25
            defaultHeight = (2 == genderLiveData.getValue()) ? "160" : "170";
            // Gender code 2 selects the first value of each pair and any other code the second. At
            // age 22, code 2 gives 160, 50 and 75, and code 1 gives 170, 60 and 80.
            if (2 != genderLiveData.getValue()) {
                defaultWeight = "60";
            }
            if (2 == genderLiveData.getValue()) {
                defaultWaist = "75";
            } else {
                defaultWaist = "80";
            }
        } else if (31 > age) {
            //  25 <= age < 31
            defaultHeight = (2 == genderLiveData.getValue()) ? "160" : "170";
            defaultWeight = (2 == genderLiveData.getValue()) ? "55" : "65";
            if (2 == genderLiveData.getValue()) {
                defaultWaist = "80";
            } else {
                defaultWaist = "85";
            }
        } else {
            //  31 <= age
            defaultHeight = (2 == genderLiveData.getValue()) ? "160" : "170";
            defaultWeight = (2 == genderLiveData.getValue()) ? "55" : "70";
            if (2 == genderLiveData.getValue()) {
                defaultWaist = "80";
            } else {
                defaultWaist = "85";
            }
        }

        // Returned in the order height, weight, waist, which is the order initWheelPickers reads.
        values[0] = defaultHeight;
        values[1] = defaultWeight;
        values[2] = defaultWaist;

        return values;
    }

    public final void initWheelPickers() {
        // Ruler limits are 80 to 220 for height, 10 to 150 for weight and 40 to 150 for waist, and
        // each ruler writes to its LiveData on change. The ruler named rulerAge feeds
        // weightLiveData, and rulerWeight feeds waistLiveData.
        binding.rulerHeight.setRange(80, 220, 5);
        binding.rulerHeight.setListener(height_ -> heightLiveData.setValue(height_));
        binding.rulerAge.setRange(10, 150, 5);
        binding.rulerAge.setListener(weight_ -> weightLiveData.setValue(weight_));
        binding.rulerWeight.setRange(40, 150, 5);
        binding.rulerWeight.setListener(waist_ -> waistLiveData.setValue(waist_));

        // Stored measurements take precedence field by field; a missing one falls back to the age
        // and gender default.
        String[] defaults = getDefaultPickerValues();
        UserInfo user = UserInfoLiveData.getInstance().getValue();
        if (user != null && user.getHeight() != null) {
            heightLiveData.setValue(String.valueOf(user.getHeight()));
            binding.rulerHeight.setCurrentItem(String.valueOf(user.getHeight()));
        } else {
            heightLiveData.setValue(defaults[0]);
            binding.rulerHeight.setCurrentItem(defaults[0]);
        }

        if (user != null && user.getWeight() != null) {
            // The stored weight is divided by 10 with integer division before display, so 655
            // becomes "65".
            weightLiveData.setValue(String.valueOf(user.getWeight().intValue() / 10));
            binding.rulerAge.setCurrentItem(String.valueOf(user.getWeight().intValue() / 10));
        } else {
            weightLiveData.setValue(defaults[1]);
            binding.rulerAge.setCurrentItem(defaults[1]);
        }

        if (user != null && user.getWaist() != null) {
            waistLiveData.setValue(String.valueOf(user.getWaist()));
            binding.rulerWeight.setCurrentItem(String.valueOf(user.getWaist()));
        } else {
            waistLiveData.setValue(defaults[2]);
            binding.rulerWeight.setCurrentItem(defaults[2]);
        }
    }

    // Moves the form on to the page after the one currently shown
    public final void goToNextStep() {
        if (binding.layoutHeader.getVisibility() == View.VISIBLE) {
            // The rulers are set up while leaving the first page, so their defaults use the
            // birthday and gender just entered.
            initWheelPickers();
            binding.layoutHeader.setVisibility(View.GONE);
            binding.layoutProgress.setVisibility(View.VISIBLE);
            binding.includedToolbar.setTitle(getString(R.string.fitness_level_exam));
        } else if (binding.layoutProgress.getVisibility() == View.VISIBLE) {
            binding.layoutProgress.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.includedToolbar.setTitle(getString(R.string.training_plan));
            // Under 16, the training plan page shows the child text in valueBirthday instead.
            if (DateUtils.getAge(UserInfoLiveData.getInstance().getValue().getBirthday()) < 16) {
                binding.valueBirthday.setText(getString(R.string.birthday_default_for_child));
            }
            // Stored BMI and body fat drive the markers and the level text. Each is applied only
            // when present, and the body fat methods also need the stored gender.
            if (UserInfoLiveData.getInstance().getValue() != null) {
                BigDecimal bmi = UserInfoLiveData.getInstance().getValue().getBmi();
                BigDecimal bfr = UserInfoLiveData.getInstance().getValue().getBfr();
                if (bmi != null) {
                    bmiLiveData.setValue(UserInfoLiveData.getInstance().getValue().getBmi());
                    updateBmiIndicator();
                }
                if (bfr != null) {
                    bodyFatLiveData.setValue(UserInfoLiveData.getInstance().getValue().getBfr());
                    updateBodyFatLevel();
                    updateWeightIndicator();
                }
            }
        } else if (binding.layoutContent.getVisibility() == View.VISIBLE) {
            // From the training plan page, the plan questions start afresh.
            showPlanStep();
        } else if (binding.layoutActions.getVisibility() == View.VISIBLE) {
            binding.layoutActions.setVisibility(View.GONE);
            binding.layoutSummary.setVisibility(View.VISIBLE);
            binding.includedToolbar.setTitle(getString(R.string.become_stylist));
        } else if (binding.layoutSummary.getVisibility() == View.VISIBLE) {
            binding.layoutSummary.setVisibility(View.GONE);
            binding.layoutBody.setVisibility(View.VISIBLE);
            binding.includedToolbar.setTitle(getString(R.string.become_stylist_ok));
            // The right text becomes plan_toggle_next, which makes the primary button restart the
            // form rather than leave it.
            binding.includedToolbar.rightText.setText(getString(R.string.plan_toggle_next));
            showPlanSummary();
        } else if (binding.layoutBody.getVisibility() == View.VISIBLE) {
            binding.layoutBody.setVisibility(View.GONE);
            binding.layoutDetail.setVisibility(View.VISIBLE);
            showFitnessLevel();
        } else if(binding.layoutDetail.getVisibility() == View.VISIBLE) {
            binding.layoutDetail.setVisibility(View.GONE);
            binding.layoutFooter.setVisibility(View.VISIBLE);
            showTargetIcon();
        } else {
            // When no page is visible, the form falls back to the plan questions.
            showPlanStep();
        }
    }

    public final void showPlanStep() {
        // Restarts the questions from the first, clears earlier answers and loads any stored
        // value; getPersonalityPlans must return at least one question, or get(0) throws.
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutActions.setVisibility(View.VISIBLE);
        binding.includedToolbar.setTitle(getString(R.string.personal_plan));
        planIndex = 0;
        planList = viewModel.getPersonalityPlans();
        currentPlan.setValue(planList.get(planIndex));
        planAnswers.setValue(new ArrayList<>());
        loadPlanValue(planIndex);
    }

    public final void showFitnessLevel() {
        // A null profile shows the error toast and leaves the page unfilled.
        UserProfileBean profile = viewModel.userProfile.getValue();
        if (profile == null) {
            ToastUtils.showLong(R.string.error_tip);
            return;
        }
        // The four profile labels are shown as text, mapped onto progress bars by
        // updateProgressBars, and the first three are combined into advice by showFitnessAdvice.
        String title = profile.getAerobicLevel();
        String muscle = profile.getBmi();
        String waist = profile.getWaistPower();
        String agility = profile.getSportAbility();
        binding.labelName.setText(title);
        binding.labelGender.setText(muscle);
        binding.labelTitle.setText(waist);
        binding.labelSportAbility.setText(agility);
        updateProgressBars(title, muscle, waist, agility);
        showFitnessAdvice(title, muscle, waist);
    }

    public final void showFitnessAdvice(String title, String muscle, String waist) {
        // The advice has two parts. First comes the BMI label, with a recommendation for each of
        // the four labels handled; then come the aerobic and abdominal labels, with a course
        // difficulty picked from three pairs of aerobic labels. An unrecognised label adds no
        // recommendation.
        String advice = "";
        advice += "你现在的BMI" + muscle;
        if (StringUtils.equals("偏瘦", muscle)) {
            advice += "\n需要增肌\n";
        } else if (StringUtils.equals("正常", muscle)) {
            advice += "\n继续保持\n";
        } else if (StringUtils.equals("过重", muscle)) {
            advice += "\n仍需减脂\n";
        } else if (StringUtils.equals("肥胖", muscle)) {
            advice += "\n需要减脂\n";
        }

        advice += "你的有氧水平" + title + "，腹部力量" + waist + "\n";
        if (StringUtils.equals("极强", title) || StringUtils.equals("非常强", title)) {
            advice += "比较适合高难度的有氧及无氧课程";
        } else if (StringUtils.equals("较强", title) || StringUtils.equals("正常", title)) {
            advice += "比较适合普通难度的有氧及无氧课程";
        } else if (StringUtils.equals("较弱", title) || StringUtils.equals("非常弱", title)) {
            advice += "比较适合入门级的有氧及无氧课程";
        }

        binding.labelLevel.setText(advice);
    }

    public final void saveAnswer(String answer) {
        // Writes the answer at planIndex, appending when the list is no longer than planIndex and
        // replacing otherwise. For example, at index 1 with ["2"], "3" gives ["2","3"]; answering
        // "1" again gives ["2","1"].
        List<String> values = planAnswers.getValue();
        if (values.size() <= planIndex) {
            values.add(answer);
        } else {
            values.remove(planIndex);
            values.add(planIndex, answer);
        }
        // Setting the list back notifies observers, even though the same list object was changed
        // in place.
        planAnswers.setValue(values);
        // The answer must be numeric, or Integer.parseInt throws NumberFormatException.
        int idx = Integer.parseInt(answer);
        updateSelectedLevel(idx);
        UserProfileBean beanBody;
        // A new bean is used when none is loaded, so answers are kept even before the profile
        // arrives.
        if (viewModel.userProfile.getValue() == null) {
            beanBody = new UserProfileBean();
        } else {
            beanBody = viewModel.userProfile.getValue();
        }
        // Question 0 sets the target, question 1 the achievement and question 2 howFast; later
        // indices change no field.
        if (planIndex == 0) {
            beanBody.setTarget(idx);
        } else if (1 == planIndex) {
            beanBody.setAchievement(idx);
        } else if (2 == planIndex) {
            beanBody.setHowFast(idx);
        }
        // Setting the bean back notifies observers of userProfile.
        viewModel.userProfile.setValue(beanBody);
    }

    public void loadPlanValue(int stepIndex) {
        // For questions 0 to 2, a positive stored value is replayed through saveAnswer, which
        // records and highlights it; otherwise the highlight is cleared. Other indices do nothing.
        if (stepIndex == 0) {
            if (viewModel.userProfile.getValue() != null && viewModel.userProfile.getValue().getTarget() > 0) {
                saveAnswer(String.valueOf(viewModel.userProfile.getValue().getTarget()));
            } else {
                updateSelectedLevel(0);
            }
        } else if (1 == stepIndex) {
            if (viewModel.userProfile.getValue() != null && viewModel.userProfile.getValue().getAchievement() > 0) {
                saveAnswer(String.valueOf(viewModel.userProfile.getValue().getAchievement()));
            } else {
                updateSelectedLevel(0);
            }
        } else if (2 == stepIndex) {
            if (viewModel.userProfile.getValue() != null && viewModel.userProfile.getValue().getHowFast() > 0) {
                saveAnswer(String.valueOf(viewModel.userProfile.getValue().getHowFast()));
            } else {
                updateSelectedLevel(0);
            }
        }
    }

    public final void updateSelectedLevel(int level) {
        // Level 0, or any value outside 1 to 3, clears all three highlights.
        level1Selected.setValue(1 == level);
        level2Selected.setValue(2 == level);
        level3Selected.setValue(3 == level);
    }

    public final void showPlanSummary() {
        // The summary page always shows the child text in valueBirthday.
        binding.valueBirthday.setText(getString(R.string.birthday_default_for_child));

        UserInfo user = UserInfoLiveData.getInstance().getValue();
        // A missing user or profile stops with the error toast. The avatar load comes before the
        // profile check, so it still runs when only the profile is missing.
        if (user == null) {
            ToastUtils.showLong(R.string.error_tip);
            return;
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap();
        requestBuilder.load(user.getAvatarUrl());
        requestBuilder
                .placeholder(R.mipmap.ic_fitness_userinfo_avatar)
                .error(R.mipmap.ic_fitness_userinfo_avatar)
                .into(binding.iconDelete);

        UserProfileBean profile = viewModel.userProfile.getValue();
        if (profile == null) {
            ToastUtils.showLong(R.string.error_tip);
            return;
        }
        binding.valueGoal.setText(profile.getCourseLevel());
        binding.valueName.setText(String.valueOf(profile.getCourseDuration()));
        // Values above 99 have three or more digits and get the smaller 57 pt text size.
        if (profile.getCourseDuration() > 99) {
            binding.valueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(57));
        }
        binding.valueSubmit.setText(String.valueOf(profile.getCourseDays()));

        // The suggested duration and calorie values are drawn as digit images.
        showDigits(profile.getSuggestDuration(), binding.rowFour);
        showDigits(profile.getSuggestCalorie(), binding.rowThree);
    }

    // Renders a number as one digit image per character
    public final void showDigits(int value, LinearLayout container) {
        // Old digits are removed first, so repeated calls do not append.
        container.removeAllViews();
        // Negative values are shown as 0, because a minus sign has no image.
        if (value < 0) {
            value = 0;
        }
        String text = String.valueOf(value);
        int size = text.length();
        // Each character of a non-negative int is a digit, so every character gets its image; 125
        // gives the images for 1, 2 and 5.
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(this);
            switch (String.valueOf(text.charAt(i))) {
                case "0":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_0));
                    break;
                case "1":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_1));
                    break;
                case "2":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_2));
                    break;
                case "3":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_3));
                    break;
                case "4":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_4));
                    break;
                case "5":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_5));
                    break;
                case "6":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_6));
                    break;
                case "7":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_7));
                    break;
                case "8":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_8));
                    break;
                case "9":
                    img.setImageDrawable(getDrawable(R.mipmap.ic_me_fitness_testsummary_num_9));
                    break;
            }
            container.addView(img);
        }
    }

    public final void updateWeightIndicator() {
        // Positions the body fat marker rowOne by mapping each band of the gender's scale linearly
        // onto 156 pt, shifting it by 59 pt to the left and placing each band 150 pt after the
        // previous one. Gender 1 uses breaks at 2, 6, 14, 18, 25 and 33, and gender 2 uses 10, 14,
        // 21, 25, 32 and 40; other genders leave the offset at 0.
        BigDecimal transX = new BigDecimal(0);
        BigDecimal bfr = bodyFatLiveData.getValue();
        BigDecimal value;
        if (1 == UserInfoLiveData.getInstance().getValue().getGender()) {
            value = bfr;
            // Values at the ends are pulled to just above the lowest break and just below the
            // highest, so every value falls into exactly one band; each band is open at the bottom
            // and closed at the top.
            if (value.compareTo(BigDecimal.valueOf(2)) < 1) {
                value = BigDecimal.valueOf(2+ 0.0001);
            }
            if (value.compareTo(BigDecimal.valueOf(33)) > -1) {
                value = BigDecimal.valueOf(33 - 0.0001);
            }
            if (value.compareTo(BigDecimal.valueOf(2)) == 1 && value.compareTo(BigDecimal.valueOf(6)) < 1) {
                // For example, a body fat of 10 is in the 6 to 14 band: (10 − 6) / 8 = 0.5, times
                // 156 is 78, minus 59 is 19, and plus 150 gives 169 pt.
                transX = value.subtract(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(6).subtract(BigDecimal.valueOf(2)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59));
            } else if (value.compareTo(BigDecimal.valueOf(6)) == 1 && value.compareTo(BigDecimal.valueOf(14)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(6)).divide(BigDecimal.valueOf(14).subtract(BigDecimal.valueOf(6)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(150));
            } else if (value.compareTo(BigDecimal.valueOf(14)) == 1 && value.compareTo(BigDecimal.valueOf(18)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(14)).divide(BigDecimal.valueOf(18).subtract(BigDecimal.valueOf(14)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(300));
            } else if (value.compareTo(BigDecimal.valueOf(18)) == 1 && value.compareTo(BigDecimal.valueOf(25)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(18)).divide(BigDecimal.valueOf(25).subtract(BigDecimal.valueOf(18)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(450));
            } else if (value.compareTo(BigDecimal.valueOf(25)) == 1) {
                // The top band divides by 8, the width from 25 to 33, which matches the clamp
                // above.
                transX = value.subtract(BigDecimal.valueOf(25)).divide(BigDecimal.valueOf(8), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(600));
            }
        } else if (2 == UserInfoLiveData.getInstance().getValue().getGender()) {
            value = bfr;
            // Gender 2 uses the same band layout on its 10 to 40 scale.
            if (value.compareTo(BigDecimal.valueOf(10)) < 1) {
                value = BigDecimal.valueOf(10 + 0.0001);
            }
            if (value.compareTo(BigDecimal.valueOf(40)) > -1) {
                value = BigDecimal.valueOf(40 - 0.0001);
            }
            if (value.compareTo(BigDecimal.valueOf(10)) == 1 && value.compareTo(BigDecimal.valueOf(14)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(10)).divide(BigDecimal.valueOf(14).subtract(BigDecimal.valueOf(10)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59));
            } else if (value.compareTo(BigDecimal.valueOf(14)) == 1 && value.compareTo(BigDecimal.valueOf(21)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(14)).divide(BigDecimal.valueOf(21).subtract(BigDecimal.valueOf(14)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(150));
            } else if (value.compareTo(BigDecimal.valueOf(21)) == 1 && value.compareTo(BigDecimal.valueOf(25)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(21)).divide(BigDecimal.valueOf(25).subtract(BigDecimal.valueOf(21)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(300));
            } else if (value.compareTo(BigDecimal.valueOf(25)) == 1 && value.compareTo(BigDecimal.valueOf(32)) < 1) {
                transX = value.subtract(BigDecimal.valueOf(25)).divide(BigDecimal.valueOf(32).subtract(BigDecimal.valueOf(25)), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(450));
            } else if (value.compareTo(BigDecimal.valueOf(32)) == 1) {
                // Here 8 is the width from 32 to 40, the top of the clamp above.
                transX = value.subtract(BigDecimal.valueOf(32)).divide(BigDecimal.valueOf(8), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(156)).subtract(BigDecimal.valueOf(59))
                        .add(BigDecimal.valueOf(600));
            }
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rowOne.getLayoutParams();
        // The offset is truncated to whole pt by intValue and converted to pixels for the marker's
        // left margin.
        params.leftMargin = AdaptScreenUtils.pt2Px(transX.intValue());

    }

    public final void updateBodyFatLevel() {
        // Uses the same gender-specific bands as updateWeightIndicator, with bf_level_3 for the
        // lowest band and bf_level_00 for the highest. For example, gender 2 with 23 falls in the
        // 21 to 25 band and gets bf_level_1.
        BigDecimal bfr = bodyFatLiveData.getValue();
        String level = "";
        String advice = "";
        if (1 == UserInfoLiveData.getInstance().getValue().getGender()) {
            // Only the lower end is pulled inside, since the top band has no upper bound here.
            if (bfr.compareTo(BigDecimal.valueOf(2)) < 1) {
                bfr = BigDecimal.valueOf(2 + 0.0001);
            }
            if (bfr.compareTo(BigDecimal.valueOf(2)) == 1 && bfr.compareTo(BigDecimal.valueOf(6)) < 1) {
                level = getString(R.string.bf_level_3);
                advice = getString(R.string.bf_level_3_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(6)) == 1 && bfr.compareTo(BigDecimal.valueOf(14)) < 1) {
                level = getString(R.string.bf_level_2);
                advice = getString(R.string.bf_level_2_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(14)) == 1 && bfr.compareTo(BigDecimal.valueOf(18)) < 1) {
                level = getString(R.string.bf_level_1);
                advice = getString(R.string.bf_level_1_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(18)) == 1 && bfr.compareTo(BigDecimal.valueOf(25)) < 1) {
                level = getString(R.string.bf_level_0);
                advice = getString(R.string.bf_level_0_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(25)) == 1) {
                level = getString(R.string.bf_level_00);
                advice = getString(R.string.bf_level_00_comment);
            }
        } else if (2 == UserInfoLiveData.getInstance().getValue().getGender()) {
            if (bfr.compareTo(BigDecimal.valueOf(10)) < 1) {
                bfr = BigDecimal.valueOf(10 + 0.0001);
            }
            if (bfr.compareTo(BigDecimal.valueOf(10)) == 1 && bfr.compareTo(BigDecimal.valueOf(14)) < 1) {
                level = getString(R.string.bf_level_3);
                advice = getString(R.string.bf_level_3_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(14)) == 1 && bfr.compareTo(BigDecimal.valueOf(21)) < 1) {
                level = getString(R.string.bf_level_2);
                advice = getString(R.string.bf_level_2_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(21)) == 1 && bfr.compareTo(BigDecimal.valueOf(25)) < 1) {
                level = getString(R.string.bf_level_1);
                advice = getString(R.string.bf_level_1_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(25)) == 1 && bfr.compareTo(BigDecimal.valueOf(32)) < 1) {
                level = getString(R.string.bf_level_0);
                advice = getString(R.string.bf_level_0_comment);
            } else if (bfr.compareTo(BigDecimal.valueOf(32)) == 1) {
                level = getString(R.string.bf_level_00);
                advice = getString(R.string.bf_level_00_comment);
            }
        }
        bodyFatLevel.setValue(level);
        bodyFatAdvice.setValue(advice);

    }

    public final void updateBmiIndicator() {
        // Positions the BMI marker rowTwo on four bands split at 18.4, 23.9 and 27.9, with the
        // outer bands 5 units wide. Each band spans 195 pt; the upper three are shifted right by
        // 188, 381 and 568 pt, and every result is shifted left by 59 pt. Values are first clamped
        // to just inside 18.4 − 5 and 27.9 + 5.
        BigDecimal transX = new BigDecimal(0);
        BigDecimal value = bmiLiveData.getValue();
        // [18.4 - 5, 27.9 + 5]
        if (value.compareTo(BigDecimal.valueOf(18.4 - 5)) < 1) {
            value = BigDecimal.valueOf(18.4 - 5 + 0.001);
        }
        if (value.compareTo(BigDecimal.valueOf(27.9 + 5)) > -1) {
            value = BigDecimal.valueOf(27.9 + 5 - 0.0001);
        }
        if (value.compareTo(BigDecimal.valueOf(18.4)) < 1) {
            // The lowest band counts back from 18.4, so a BMI of 16.4 gives 195 − (2 / 5) × 195 −
            // 59 = 58 pt.
            transX = BigDecimal.valueOf(195).subtract(BigDecimal.valueOf(18.4).subtract(value).divide(BigDecimal.valueOf(5), 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(195))).subtract(BigDecimal.valueOf(59));
        } else if (value.compareTo(BigDecimal.valueOf(18.4)) == 1 && value.compareTo(BigDecimal.valueOf(23.9)) < 1) {
            // For example, a BMI of 21.15 gives (2.75 / 5.5) × 195 = 97.5, minus 59, plus 188,
            // which is 226.5 and becomes 226 pt after truncation.
            transX = value.subtract(BigDecimal.valueOf(18.4)).divide(BigDecimal.valueOf(23.9).subtract(BigDecimal.valueOf(18.4)), 4, BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimal.valueOf(195)).subtract(BigDecimal.valueOf(59)).add(BigDecimal.valueOf(188));
        } else if (value.compareTo(BigDecimal.valueOf(23.9)) == 1 && value.compareTo(BigDecimal.valueOf(27.9)) < 1) {
            transX = value.subtract(BigDecimal.valueOf(23.9)).divide(BigDecimal.valueOf(27.9).subtract(BigDecimal.valueOf(23.9)), 4, BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimal.valueOf(195)).subtract(BigDecimal.valueOf(59)).add(BigDecimal.valueOf(381));
        } else if (value.compareTo(BigDecimal.valueOf(27.9)) == 1) {
            transX = value.subtract(BigDecimal.valueOf(27.9)).divide(BigDecimal.valueOf(5), 4, BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimal.valueOf(195)).subtract(BigDecimal.valueOf(59)).add(BigDecimal.valueOf(568));
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rowTwo.getLayoutParams();
        // Truncated to whole pt and converted to pixels for the marker's left margin.
        params.leftMargin = AdaptScreenUtils.pt2Px(transX.intValue());

    }
    public final void updateProgressBars(String title, String muscle, String waist, String agility) {
        // Each label becomes a progress value, with 0 for labels not listed. Six aerobic labels
        // give 1 to 6, four BMI labels give 1, 3, 4 or 5, five abdominal labels give 1 to 5, and
        // three agility labels give 1 to 3. Each label must be non-null, because a switch on a
        // null String throws NullPointerException.
        int value = -1;
        switch (title) {
            case "极强":
                value = 5;
                break;
            case "非常强":
                value = 4;
                break;
            case "较强":
                value = 3;
                break;
            case "正常":
                value = 2;
                break;
            case "较弱":
                value = 1;
                break;
            case "非常弱":
                value = 0;
        }
        // The aerobic index starts at -1, so an unknown label ends up as progress 0.
        binding.progressWeight.setProgress(value + 1);
        int val = 0;
        switch (muscle) {
            case "偏瘦":
                val = 1;
                break;
            case "正常":
                val = 3;
                break;
            case "过重":
                val = 4;
                break;
            case "肥胖":
                val = 5;
                break;
        }
        binding.progressSets.setProgress(val);
        int data = -1;
        switch (waist) {
            case "弱":
                data = 0;
                break;
            case "较弱":
                data = 1;
                break;
            case "正常":
                data = 2;
                break;
            case "较强":
                data = 3;
                break;
            case "强":
                data = 4;
        }
        binding.progressHeight.setProgress(data + 1);
        int parameter = -1;
        switch (agility) {
            case "初级":
                parameter = 0;
                break;
            case "中级":
                parameter = 1;
                break;
            case "高级":
                parameter = 2;
                break;
        }
        binding.progressReps.setProgress(parameter + 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_complete;
    }

    @Override
    public InfoCompleteViewModel createViewModel() {
        return new InfoCompleteViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a started camera capture has a file to remember, and initView reads the path back.
        if (tempPhotoFile != null) {
            outState.putString("TEMP_PHOTO_PATH", tempPhotoFile.getPath());
        }
    }

    @Override
    public void onBackPressed() {
        // System back steps through the pages like the toolbar back button, including its
        // fast-click guard.
        handleBack();
    }

    @Override
    public void onDestroy() {
        // Closes any dialog or picker still held and drops the references before the activity is
        // destroyed.
        if (photoChooseDialog != null) {
            photoChooseDialog.cancel();
            photoChooseDialog = null;
        }
        if (birthdayPicker != null) {
            birthdayPicker.cancel();
            birthdayPicker = null;
        }
        if (remindTimePicker != null) {
            remindTimePicker.cancel();
            remindTimePicker = null;
        }
        if (regionPicker != null) {
            regionPicker.dismiss();
            regionPicker = null;
        }
        super.onDestroy();
    }
}
