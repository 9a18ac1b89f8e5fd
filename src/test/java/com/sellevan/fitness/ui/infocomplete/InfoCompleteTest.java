/*
 * Drives the first-login questionnaire (InfoCompleteActivity) and the screens around it through
 * their real views under Robolectric, and checks both the text shown and what BackendRule's server
 * has stored for the account. Each test logs in or seeds the account for the single number MOBILE,
 * then moves through the steps with tap(), which settles the main looper after every tap so server
 * replies land before the next assertion. logInAsNewUser and openTestCenter are the two ways in:
 * the first starts from an empty account, the second from a complete female profile.
 * chooseBirthday and choosePhoto fill the dialog-based answers the submit step checks for.
 */
package com.sellevan.fitness.ui.infocomplete;

import static com.sellevan.fitness.TestSupport.galleryPhotoCropped;
import static com.sellevan.fitness.TestSupport.idle;
import static com.sellevan.fitness.TestSupport.open;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.exercise.FoodsCaloriesActivity;
import com.sellevan.fitness.ui.my.DietAdviceActivity;
import com.sellevan.fitness.ui.my.UserTestCenterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import unnamed.ActivityFoodsCaloriesBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityUserTestCenterBinding;
import unnamed.DietAdviceActivityBinding;
import unnamed.InfoCompleteBinding;
import unnamed.SpUtils;
import unnamed.UserInfoLiveData;
import unnamed.UserProfileCache;

/** The questionnaire a new user meets after the first login, used as a person would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoCompleteTest {
    /**
     * One account number is shared by every test; the server's account, SMS code and reminder
     * records are all looked up by it.
     */
    static final String MOBILE = "13700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void freshProcess() throws Exception {
        // Runs before each test; the grants make the app's checks for phone state, storage and
        // camera succeed, so the login and photo flows below never stop at a permission request.
        resetTapGuard();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void aNewUserCompletesTheQuestionnaireAndSeesTheirDietAdvice() throws Exception {
        InfoCompleteActivity screen = logInAsNewUser();
        InfoCompleteBinding b = screen.binding;
        tap(b.iconEdit); // male
        b.inputField.setText("Jumper");
        // The birthday is about 36 years back, so the age used by the diet formula further down is
        // 36.
        LocalDate born = LocalDate.now().minusYears(36).minusMonths(2);
        // DatePicker months count from 0, hence getMonthValue() - 1.
        chooseBirthday(screen, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        tap(b.labelBirthday);
        // The dialog opened from labelBirthday is confirmed as it opens; the province and country
        // asserted below are the values it starts with.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        choosePhoto(screen);
        tap(b.valueBirthday);
        // Once the first step is accepted, layoutProgress replaces layoutHeader, and the answers
        // are already on the server.
        waitFor(() -> b.layoutProgress.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.layoutHeader.getVisibility());
        JsonObject account = backend.server.account(MOBILE);
        assertEquals("Jumper", account.get("nickName").getAsString());
        assertEquals(1, account.get("gender").getAsInt());
        assertEquals(born.toString(), account.get("birthday").getAsString());
        assertEquals("北京市", account.get("province").getAsString());
        assertEquals("中国", account.get("country").getAsString());
        assertTrue(account.get("avatarUrl").getAsString().endsWith("-small.jpg"));

        // the rulers start at the measures usual for a man of that age: 170 cm, 70 kg, 85 cm
        assertEquals("70", b.weightText.getText().toString());
        tap(b.valueBirthday);
        waitFor(() -> b.layoutContent.getVisibility() == View.VISIBLE);
        account = backend.server.account(MOBILE);
        assertEquals(170, account.get("height").getAsInt());
        // Weight is stored in tenths of a kilogram: 70 kg is 700, as 600 is 60 kg in
        // openTestCenter.
        assertEquals(700, account.get("weight").getAsInt());
        assertEquals(85, account.get("waist").getAsInt());
        // BMI 70 / 1.70² = 70 / 2.89 = 24.22, shown as 24.2.
        assertEquals("24.2", b.bmiText.getText().toString());
        // YMCA rule with the men's constant: waist 85 cm = 33.46 in, 70 kg = 154.3 lb, (-98.42 +
        // 4.15 * 33.46 - 0.082 * 154.3) / 154.3 = 27.8 / 154.3 = 18.0 %.
        assertEquals("18.0", b.bodyFatText.getText().toString());
        assertEquals(screen.getString(R.string.bf_level_1), screen.bodyFatLevel.getValue());

        tap(b.valueBirthday);
        waitFor(() -> b.layoutActions.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.init_plan1_title), b.planTitleText.getText().toString());
        tap(b.panelOne); // lose fat
        tap(b.valueBirthday);
        // The question text depends on the answers so far: a man of this age who chose to lose
        // fat.
        assertEquals(screen.getString(R.string.init_plan2_male01old1st), b.question1Text.getText().toString());
        tap(b.panelTwo);
        tap(b.valueBirthday);
        tap(b.panelThree); // fast
        tap(b.valueBirthday);
        waitFor(() -> b.layoutSummary.getVisibility() == View.VISIBLE);
        // Each of the three plan answers is saved under profileGoals as the number of the panel
        // tapped: panelOne 1, panelTwo 2, panelThree 3.
        JsonObject goals = backend.server.account(MOBILE).getAsJsonObject("profileGoals");
        assertEquals(1, goals.get("target").getAsInt());
        assertEquals(2, goals.get("achievement").getAsInt());
        assertEquals(3, goals.get("howFast").getAsInt());

        // reminded on Monday and Wednesday at the time offered
        tap(b.valueWeight);
        tap(b.textAction);
        assertEquals("20:00", b.textTip.getText().toString());
        tap(b.valueBirthday);
        waitFor(() -> b.layoutBody.getVisibility() == View.VISIBLE);
        // The reminder record keeps one 0/1 flag per weekday, under key names such as "wen", plus
        // the time as text.
        JsonObject remind = backend.server.plans.remind(MOBILE);
        assertEquals(1, remind.get("mon").getAsInt());
        assertEquals(0, remind.get("tue").getAsInt());
        assertEquals(1, remind.get("wen").getAsInt());
        assertEquals("20:00", remind.get("remindTime").getAsString());
        // the plan made from the answers: fast, so 30 minutes on 5 days
        assertEquals("150", b.valueName.getText().toString());
        assertEquals("5", b.valueSubmit.getText().toString());
        tap(b.valueBirthday);
        assertEquals("过重", b.labelGender.getText().toString()); // BMI 24.2: overweight from 24
        tap(b.valueBirthday);
        assertEquals(String.format(screen.getString(R.string.target), screen.getString(R.string.slim_tips)), b.textPrompt.getText().toString());

        tap(b.valueBirthday);
        // open is given no view because the last tap has already started DietAdviceActivity.
        DietAdviceActivity diet = open(screen, null);
        DietAdviceActivityBinding d = (DietAdviceActivityBinding) diet.binding;
        // The diet screen starts from the saved profile: the height in tvTitle and the birthday in
        // tvSubtitle.
        assertEquals("170", d.tvTitle.getText().toString());
        assertEquals(born.toString(), d.tvSubtitle.getText().toString());
        tap(d.tvSwitch);
        waitFor(() -> d.layoutTarget.getVisibility() == View.VISIBLE);
        tap(d.ivBack); // an hour a day
        tap(d.ivAdd); // on two days
        tap(d.ivInfo); // to lose a kilogram
        tap(d.tvSwitch);
        waitFor(() -> d.layoutResult.getVisibility() == View.VISIBLE);
        // The diet result is written to the account under "diet".
        JsonObject advice = backend.server.account(MOBILE).getAsJsonObject("diet");
        // 36 years: (10 * 70 + 6.25 * 170 - 5 * 36 + 5) * (1.2 + 1 * 2 * 0.05) - 500 = 1564 kcal
        assertEquals(1564, advice.get("calorie").getAsInt());
        // Only one of the two result layouts is visible, so the rice line and its link are read
        // from whichever is shown.
        TextView rice = d.layoutResultOne.getVisibility() == View.VISIBLE ? d.tvRiceFirst : d.tvRiceSecond;
        assertEquals(diet.getString(R.string.diet_rice_format, 674), rice.getText().toString());
        FoodsCaloriesActivity foods = open(diet, d.layoutResultOne.getVisibility() == View.VISIBLE ? d.tvRiceTitle : d.tvRiceValue);
        assertEquals(View.VISIBLE, ((ActivityFoodsCaloriesBinding) foods.binding).ivFoods.getVisibility());
        // Waits because the picture arrives later than the screen.
        waitFor(() -> ((ActivityFoodsCaloriesBinding) foods.binding).ivFoods.getDrawable() != null); // the page's picture, from the stand-in
    }

    @Test
    public void aStepLeftEmptyIsRefusedWithItsMessage() throws Exception {
        // The screen checks its answers in a fixed order, avatar, gender, birthday, address, and
        // reports the first one missing; each answer added below moves the message on to the next.
        InfoCompleteActivity screen = logInAsNewUser();
        InfoCompleteBinding b = screen.binding;
        tap(b.valueBirthday);
        assertEquals(screen.getString(R.string.commit_avatar_tips), toast());
        choosePhoto(screen);
        tap(b.valueBirthday);
        assertEquals(screen.getString(R.string.commit_gender_tips), toast());
        tap(b.iconNext); // female
        tap(b.valueBirthday);
        assertEquals(screen.getString(R.string.commit_birthday_tips), toast());
        chooseBirthday(screen, 1995, 2, 1);
        tap(b.valueBirthday);
        assertEquals(screen.getString(R.string.commit_address_tips), toast());
        // A refused step leaves the header step on screen and sends nothing, so the server still
        // has no birthday.
        assertEquals(View.VISIBLE, b.layoutHeader.getVisibility());
        assertTrue(!backend.server.account(MOBILE).has("birthday"));
    }

    @Test
    public void theFitnessTestGivesTheBodyFatLevelOfItsRule() throws Exception {
        // The seeded woman is 160 cm, 60 kg, waist 90 cm; the two submits below pass the header
        // step unchanged and reach the body results.
        UserTestCenterActivity center = openTestCenter("1995-03-01");
        assertEquals(View.VISIBLE, ((ActivityUserTestCenterBinding) center.binding).testEntry.getVisibility());
        InfoCompleteActivity screen = open(center, ((ActivityUserTestCenterBinding) center.binding).profileEntry);
        tap(screen.binding.valueBirthday);
        waitFor(() -> screen.binding.layoutProgress.getVisibility() == View.VISIBLE);
        tap(screen.binding.valueBirthday);
        waitFor(() -> screen.binding.layoutContent.getVisibility() == View.VISIBLE);

        // YMCA rule: (-76.76 + 4.15 * 35.43 in - 0.082 * 132.3 lb) / 132.3 lb = 44.9 %, above the women's 32 % edge
        assertEquals("44.9", screen.binding.bodyFatText.getText().toString());
        // Above the women's 32 % edge, so the level and its advice are the bf_level_00 texts.
        assertEquals(screen.getString(R.string.bf_level_00), screen.bodyFatLevel.getValue());
        assertEquals(screen.getString(R.string.bf_level_00_comment), screen.binding.bodyFatAdviceText.getText().toString());
    }

    @Test
    public void aChildEndsTheQuestionnaireAfterTheFitnessTest() throws Exception {
        // Born 11 years ago, so under the 16 years the plan needs.
        UserTestCenterActivity center = openTestCenter(LocalDate.now().minusYears(11).toString());
        ActivityUserTestCenterBinding c = (ActivityUserTestCenterBinding) center.binding;
        assertEquals(View.GONE, c.testEntry.getVisibility()); // no plan for under-16s
        InfoCompleteActivity screen = open(center, c.profileEntry);
        tap(screen.binding.valueBirthday);
        waitFor(() -> screen.binding.layoutProgress.getVisibility() == View.VISIBLE);
        tap(screen.binding.valueBirthday);
        waitFor(() -> screen.binding.layoutContent.getVisibility() == View.VISIBLE);
        // For a child, valueBirthday shows birthday_default_for_child, and tapping it ends the
        // screen with no goals saved.
        assertEquals(screen.getString(R.string.birthday_default_for_child), screen.binding.valueBirthday.getText().toString());

        tap(screen.binding.valueBirthday);
        assertTrue(screen.isFinishing());
        assertTrue(!backend.server.account(MOBILE).has("profileGoals"));
    }

    @Test
    public void theDietAdviceOpensBeforeTheProfileHasLoaded() throws Exception {
        // Only the login token is set up; with the live profile and cache cleared, the diet screen
        // has to start without any profile.
        backend.logIn(MOBILE);
        // a new process: neither the profile nor a diet is loaded yet
        UserInfoLiveData.instance = null;
        UserProfileCache.getInstance().update(null);
        // as InfoCompleteActivity starts it (DietAdviceActivity.start)
        DietAdviceActivity diet = Robolectric.buildActivity(DietAdviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietAdviceActivity.class)).setup().get();
        DietAdviceActivityBinding d = (DietAdviceActivityBinding) diet.binding;
        // no birthday known: the rulers start at the measures for 18 years, 150 cm, 50 kg, 70 cm
        assertEquals("150", d.tvTitle.getText().toString());
        assertEquals("50", d.tvHint.getText().toString());
        assertEquals("70", d.tvTip.getText().toString());
        tap(d.tvSwitch);
        // Without a gender the switch is refused with the same message as the questionnaire.
        assertEquals(diet.getString(R.string.commit_gender_tips), toast());
        // with a gender and the birthday offered, the save fails and the screen stays on the body info
        tap(d.ivTabFirst); // male
        tap(d.tvSubtitle);
        // Dismissing the dialog without changing it keeps the day it offers as the birthday.
        ShadowDialog.getLatestDialog().dismiss(); // the day offered
        tap(d.tvSwitch);
        // The save is refused, so layoutInfo is still the one shown.
        assertEquals(View.VISIBLE, d.layoutInfo.getVisibility());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsCropped() throws Exception {
        InfoCompleteActivity screen = logInAsNewUser();
        tap(screen.binding.iconBack);
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick(); // the camera
        // The request code is taken before recreate, because only the new instance will receive
        // the result.
        int camera = shadowOf(screen).getNextStartedActivityForResult().requestCode;
        // while the camera is open, the system recreates the screen (its ActivityController's recreate)
        screen.recreate();
        idle();
        // The recreated screen is a new instance, found through the app's activity manager, not
        // through the old reference.
        InfoCompleteActivity recreated = (InfoCompleteActivity) AppApplication.getManager().findActivity(InfoCompleteActivity.class);
        shadowOf(recreated).callOnActivityResult(camera, Activity.RESULT_OK, null);
        // A camera result on the new instance still leads to the crop request.
        assertEquals("com.android.camera.action.CROP", shadowOf(recreated).getNextStartedActivityForResult().intent.getAction());
    }

    /** A woman born on that day, whose profile is complete (160 cm, 60 kg, waist 90 cm), opens the test center. */
    UserTestCenterActivity openTestCenter(String birthday) throws Exception {
        // The account is seeded on the server before backend.logIn, so the profile the app loads
        // is already complete.
        backend.server.login(MOBILE);
        JsonObject account = backend.server.account(MOBILE);
        for (String[] field : new String[][]{{"nickName", "Ann"}, {"birthday", birthday}, {"province", "北京市"},
                {"city", "北京市"}, {"district", "东城区"}, {"avatarUrl", "avatar/1/a.png"}}) {
            account.addProperty(field[0], field[1]);
        }
        account.addProperty("gender", 2);
        account.addProperty("height", 160);
        account.addProperty("weight", 600);
        account.addProperty("waist", 90);
        backend.logIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the profile has loaded with its body fat worked out, which the test center's
        // entries depend on.
        waitFor(() -> UserInfoLiveData.getInstance().getValue() != null && UserInfoLiveData.getInstance().getValue().getBfr() != null);
        // nothing in the app opens the test center yet: started as its start method does
        UserTestCenterActivity.start(main);
        // open is given no view because UserTestCenterActivity.start has already started the
        // screen.
        return open(main, null);
    }

    @Test
    public void theTestCenterRedoesThePlanWithoutTheBodySteps() throws Exception {
        // Goals are seeded before openTestCenter, so this entry starts from a saved plan: target
        // 2, achievement 1, howFast 1.
        backend.server.login(MOBILE);
        JsonObject goals = new JsonObject();
        goals.addProperty("target", 2);
        goals.addProperty("achievement", 1);
        goals.addProperty("howFast", 1);
        backend.server.account(MOBILE).add("profileGoals", goals);
        UserTestCenterActivity center = openTestCenter("1995-03-01");

        InfoCompleteActivity screen = open(center, ((ActivityUserTestCenterBinding) center.binding).testEntry);
        InfoCompleteBinding b = screen.binding;
        // Entered from testEntry, the screen goes straight to the plan step and skips the header
        // and body steps.
        waitFor(() -> b.layoutActions.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.layoutHeader.getVisibility());
        // The saved target 2 preselects the second goal panel.
        assertTrue(screen.level2Selected.getValue()); // the goal kept: build muscle
        tap(b.panelThree);
        // Three submits: the changed target, then the two answers kept from the saved plan.
        tap(b.valueBirthday);
        tap(b.valueBirthday);
        tap(b.valueBirthday);
        waitFor(() -> b.layoutSummary.getVisibility() == View.VISIBLE);
        JsonObject saved = backend.server.account(MOBILE).getAsJsonObject("profileGoals");
        // Only the target changes, from 2 to 3; achievement and howFast keep their saved 1.
        assertEquals(3, saved.get("target").getAsInt());
        assertEquals(1, saved.get("achievement").getAsInt());
        assertEquals(1, saved.get("howFast").getAsInt());
    }

    /** Logs in with an SMS code as a new user and follows the app to the screen it opens for them. */
    InfoCompleteActivity logInAsNewUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) login.binding;
        // The agreement box is ticked first; the phone number and code steps that follow depend on
        // it.
        tap(b.loginAgreeCheck);
        b.loginPhoneEdit.setText(MOBILE);
        // The tap on mboundView3 asks the server for an SMS code, which is then read back and
        // typed into mboundView1.
        tap(b.mboundView3);
        waitFor(() -> backend.server.lastSmsCode(MOBILE) != null);
        b.mboundView1.setText(backend.server.lastSmsCode(MOBILE));
        // The login is complete once ACCESS_TOKEN is stored, and only then are the screens it
        // starts followed.
        waitFor(() -> !SpUtils.getString("ACCESS_TOKEN").isEmpty());
        // Two activity starts are followed in turn; for a new account the second is
        // InfoCompleteActivity.
        return open(open(login, null), null);
    }

    void chooseBirthday(InfoCompleteActivity screen, int year, int month, int day) throws Exception {
        // labelWeight opens the date dialog; the date is set on its picker, and dismissing the
        // dialog is enough to apply it.
        tap(screen.binding.labelWeight);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) birthday.findViewById(android.R.id.content)).getChildAt(0)).updateDate(year, month, day);
        birthday.dismiss();
        settle();
    }

    /** A photo from the gallery, cropped. */
    void choosePhoto(InfoCompleteActivity screen) throws Exception {
        // iconBack opens the photo choice; the gallery photo then goes through cropping before the
        // avatar is set.
        tap(screen.binding.iconBack);
        galleryPhotoCropped(screen);
        settle();
    }

    /** A person's pause, then a tap, and a moment for the answers. */
    void tap(View view) {
        // Settling after each tap lets posted UI work and server replies finish before the caller
        // asserts.
        TestSupport.tap(view);
        settle();
    }
}
