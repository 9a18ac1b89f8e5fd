/*
 * Exercises the older app screens end to end: the first-start guide, a signed-in start, the
 * privacy pages, SMS sign-in and sign-up, QQ sign-in with mobile binding, password change and
 * reset, mobile change, scanned TV login, sign-out, profile saving, and the local training
 * database. Each test builds activities with Robolectric, fills inputs and taps views. It then
 * polls with `waitFor` until the backend rule's server records a request, or the activity queues
 * its next screen. Results are checked in two places: the server's account JSON and local state
 * such as the `AccountManager` token. The file's own `tap` clicks at once, without the one-second
 * pause of `TestSupport.tap`.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.idle;
import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.photoPickedAndCropped;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.databinding.ActivityLoginBinding;
import com.sellevan.fitness.databinding.ActivityScanLoginResultBinding;
import com.sellevan.fitness.databinding.ActivityVerifyOldPhoneNumBinding;
import com.sellevan.fitness.databinding.ChangePhoneNumBinding;
import com.sellevan.fitness.databinding.ChangePwdBinding;
import com.sellevan.fitness.databinding.SetPasswordBinding;
import com.sellevan.fitness.databinding.SettingBinding;
import com.sellevan.fitness.databinding.UserInfoBinding;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.storage.dao.RecordSaver;
import com.sellevan.fitness.utils.CryptoUtils;
import com.sellevan.fitness.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import java.util.List;

import qq.connect.user.UserInfoRequester;
import unnamed.SpUtils;
import unnamed.TrampolineSingleRecord;

/**
 * The older version's start, sign-in and password change against the backend stand-in, and its
 * local training database.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    /**
     * Every test signs in or registers with this number. `backend.server.account(PHONE)` returns
     * that account's stored JSON, or null once it has moved.
     */
    private static final String PHONE = "13900139000";

    /**
     * Provides `signInOld` for tests that begin signed in, and the server whose accounts, SMS
     * codes and TV logins the asserts read.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aFirstStartShowsTheGuideWhichLeadsToTheLogin() {
        // With no stored flags, the first start goes to the guide; `next` fails unless that is the
        // screen requested.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        GuideActivity guide = next(start, GuideActivity.class);

        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.viewPager);
        // Moves to pager index 2, the page whose start button is tapped next.
        pager.setCurrentItem(2);
        idle();
        tap(guide.findViewById(R.id.start));

        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // the guide shows once: the next start goes to the login
        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInStartOpensTheHomeScreen() {
        // The signed-in state must exist before `StartActivity` is created, because the route is
        // decided during its setup.
        backend.signInOld(PHONE);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // the home screen opens on its third page
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        androidx.viewpager.widget.ViewPager pager = homeScreen.findViewById(R.id.viewPager);
        // Index 2 is the third page.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void thePrivacyScreenOpensItsBundledPages() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The disclaimer row's clickable area opens `WebViewActivity`; the check reads the URL the
        // shadow WebView last loaded.
        tap(privacy.findViewById(R.id.item_disclaimer).findViewById(R.id.rl_clickable));
        WebViewActivity web = next(privacy, WebViewActivity.class);

        android.webkit.WebView view = web.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy/disclaimer_prenatal.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void anSmsCodeSignsInAndStoresTheToken() {
        // Registers the number first. Because the account already exists, the SMS sign-in goes
        // straight to `HomeActivity`; the next test skips this step and lands on
        // `SetPasswordActivity` instead.
        backend.server.login(PHONE);
        LoginActivity login = signInWithSmsCode();

        assertTrue(!AccountManager.getInstance(null).getToken().isEmpty());
        assertEquals(PHONE, UserUtils.getPhone(login));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewNumberSetsAPasswordToSignUp() {
        // No account exists for the number here, so sign-in asks for a password and passes the
        // number on in the `phone` extra.
        LoginActivity login = signInWithSmsCode();
        Intent setPassword = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(PHONE, setPassword.getStringExtra("phone"));

        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setPassword).setup().get();
        // The content view's first child is the layout the activity inflated;
        // `DataBindingUtil.getBinding` returns its generated binding. The same pattern appears
        // again below.
        SetPasswordBinding binding = (SetPasswordBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0));
        binding.newPasswordInput.setInputText("abc12345");
        binding.confirmPasswordInput.setInputText("abc12345");
        tap(binding.submitButton);

        // `peekNextStartedActivity` leaves the intent queued, so the following line can still take
        // it with `getNextStartedActivity`.
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The server holds the value of `CryptoUtils.encrypt`, not the typed text, so the expected
        // value is computed with the same function.
        assertEquals(CryptoUtils.encrypt("abc12345", "utf-8"), backend.server.account(PHONE).get("password").getAsString());
        assertTrue(!AccountManager.getInstance(null).getToken().isEmpty());
    }

    @Test
    public void theSignInAgreementReadsAsASentence() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("I have read and agree to the Disclaimer and the Privacy policy",
                ((android.widget.TextView) login.findViewById(R.id.agreement_text)).getText().toString());
    }

    /** Enters the number, asks for the code, types the code the stand-in sent, agrees and submits. */
    private LoginActivity signInWithSmsCode() {
        // Both settings are written before the login screen is built, so it is created with them
        // in place. The QQ and forgotten-password tests write the same pair.
        UserUtils.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        SpUtils.put("SHOW_PRIVACY", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = (ActivityLoginBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.phoneInput.setInputText(PHONE);
        // The code button inside `verifyInput` requests an SMS. `waitFor` polls until the server
        // has recorded a code for the number, and that code is then typed back.
        tap(binding.verifyInput.findViewById(R.id.codeButton));
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
        binding.verifyInput.setInputText(backend.server.lastSmsCode(PHONE));
        // Ticks the agreement before the login button is tapped.
        tap(binding.agreementLayout);
        tap(binding.loginButton);
        // Sign-in runs on the network threads, so this polls until a screen is queued. Callers
        // read which screen it is.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void aFirstQqSignInBindsAMobileThenSignsInDirectly() throws Exception {
        UserUtils.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        SpUtils.put("SHOW_PRIVACY", true);
        // Fixes what the QQ login and the profile request return. The `finally` block resets both
        // to null so later tests in the same process are not affected.
        Tencent.setLoginResponseForTest(new JSONObject().put("access_token", "qq-token").put("expires_in", "7776000").put("openid", "QQ-OPENID-1"));
        UserInfoRequester.setProfileForTest(new JSONObject().put("nickname", "Tramp").put("gender", "男"));
        try {
            LoginActivity login = signInWithQq();
            // The first QQ sign-in has no number bound yet, so it leads to the mobile-change
            // screen, where a number, code and password are entered.
            ChangePhoneNumActivity change = next(login, ChangePhoneNumActivity.class);

            ChangePhoneNumBinding binding = (ChangePhoneNumBinding) change.getBinding();
            binding.phoneInput.setInputText(PHONE);
            tap(binding.smsCodeInput.findViewById(R.id.codeButton));
            waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
            binding.smsCodeInput.setInputText(backend.server.lastSmsCode(PHONE));
            binding.passwordInput.setInputText("abc12345");
            binding.confirmPasswordInput.setInputText("abc12345");
            tap(binding.submitButton);
            waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
            assertEquals(HomeActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
            // After binding, the server's account stores the QQ openid under `qq`.
            assertEquals("QQ-OPENID-1", backend.server.account(PHONE).get("qq").getAsString());

            // signed out, the same QQ account now signs in at once
            AccountManager.getInstance(null).logout();
            LoginActivity again = signInWithQq();
            assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertEquals(PHONE, UserUtils.getPhone(again));
        } finally {
            Tencent.setLoginResponseForTest(null);
            UserInfoRequester.setProfileForTest(null);
        }
    }

    private LoginActivity signInWithQq() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the agreement before the QQ button is tapped.
        tap(login.findViewById(R.id.agreement_layout));
        tap(login.findViewById(R.id.login_qq));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void aChangedPasswordReachesTheStandInAndSignsIn() {
        backend.signInOld(PHONE);
        // `is_user` and `modify_pwd` are both true here. On success the screen goes to
        // `LoginActivity` and the token is cleared, as the asserts below check.
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("is_user", true)
                        .putExtra("modify_pwd", true)).setup().get();
        ChangePwdBinding binding = (ChangePwdBinding) change.getBinding();
        binding.passwordInput.setInputText("abc12345");
        binding.confirmPasswordInput.setInputText("abc12345");
        tap(binding.submitButton);

        // Computed before the wait so the comparison uses the same encryption as the stored value.
        String sent = CryptoUtils.encrypt("abc12345", "utf-8");
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(sent, backend.server.account(PHONE).get("password").getAsString());
        // the login changed: the user signs in again, now with the password
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AccountManager.getInstance(null).getToken());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // `change_method` switches the login to password mode; `verifyInput` then takes the
        // password instead of a code.
        tap(login.findViewById(R.id.change_method));
        ActivityLoginBinding loginBinding = (ActivityLoginBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        loginBinding.phoneInput.setInputText(PHONE);
        loginBinding.verifyInput.setInputText("abc12345");
        tap(loginBinding.agreementLayout);
        tap(loginBinding.loginButton);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(!AccountManager.getInstance(null).getToken().isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        // The account exists, so the reset flow can verify the number by SMS and then set a
        // password on it.
        backend.server.login(PHONE);
        UserUtils.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        SpUtils.put("SHOW_PRIVACY", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.forget_text));
        VerifyOldPhoneNumActivity verify = next(login, VerifyOldPhoneNumActivity.class);

        ActivityVerifyOldPhoneNumBinding binding = (ActivityVerifyOldPhoneNumBinding) verify.getBinding();
        binding.inputPhone.setInputText(PHONE);
        tap(binding.inputCode.findViewById(R.id.codeButton));
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
        binding.inputCode.setInputText(backend.server.lastSmsCode(PHONE));
        tap(binding.btnNext);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ChangePwdActivity change = next(verify, ChangePwdActivity.class);

        ChangePwdBinding pwd = (ChangePwdBinding) change.getBinding();
        pwd.passwordInput.setInputText("xyz98765");
        pwd.confirmPasswordInput.setInputText("xyz98765");
        tap(pwd.submitButton);
        // This flow is checked on the server side: it waits for the `password` field to appear
        // rather than for a next screen.
        waitFor(() -> backend.server.account(PHONE).has("password"));
        assertEquals(CryptoUtils.encrypt("xyz98765", "utf-8"), backend.server.account(PHONE).get("password").getAsString());
    }

    @Test
    public void aChangedMobileNumberMovesTheAccountAndSignsInAgain() {
        backend.signInOld(PHONE);
        // The new number is the one that receives the SMS code and ends up owning the account.
        String newPhone = "13700137000";
        ChangePhoneNumActivity change = Robolectric.buildActivity(ChangePhoneNumActivity.class).setup().get();
        ChangePhoneNumBinding binding = (ChangePhoneNumBinding) change.getBinding();
        binding.phoneInput.setInputText(newPhone);
        tap(binding.smsCodeInput.findViewById(R.id.codeButton));
        waitFor(() -> backend.server.lastSmsCode(newPhone) != null);
        binding.smsCodeInput.setInputText(backend.server.lastSmsCode(newPhone));
        binding.passwordInput.setInputText("abc12345");
        binding.confirmPasswordInput.setInputText("abc12345");
        tap(binding.submitButton);

        // By the time the alert shows, the account has moved: the new number has an account and
        // the old number returns null.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(backend.server.account(newPhone));
        assertEquals(null, backend.server.account(PHONE));
        // Confirming the alert leads to `LoginActivity`.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordsThatDifferOrBreakTheRuleAreRefusedBeforeAnyRequest() {
        backend.signInOld(PHONE);
        // Opened without `modify_pwd`, so only the local validation below matters.
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("is_user", true)).setup().get();
        ChangePwdBinding binding = (ChangePwdBinding) change.getBinding();
        binding.passwordInput.setInputText("abc12345");
        // The two entries differ in the last character, giving the mismatch toast.
        binding.confirmPasswordInput.setInputText("abc12346");
        tap(binding.submitButton);
        assertEquals(change.getString(R.string.dc_password_mismatch), ShadowToast.getTextOfLatestToast());

        // Both entries match but contain an underscore, giving the invalid-password toast.
        binding.passwordInput.setInputText("abc_1234");
        binding.confirmPasswordInput.setInputText("abc_1234");
        tap(binding.submitButton);
        assertEquals(change.getString(R.string.dc_password_invalid), ShadowToast.getTextOfLatestToast());
        // The two-argument `waitFor` returns false instead of failing. It spends the full 5 s so a
        // stray request would have time to arrive, then the assert confirms no password reached
        // the server.
        waitFor(() -> backend.server.account(PHONE).has("password"), 5000);
        assertTrue(!backend.server.account(PHONE).has("password"));
    }

    @Test
    public void aScannedTvLoginIsConfirmedOnlyWithTheTerms() {
        backend.signInOld(PHONE);
        // `payload` carries the scanned code that is sent with the login confirmation.
        ScanLoginResultActivity scan = Robolectric.buildActivity(ScanLoginResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanLoginResultActivity.class).putExtra("payload", "tv-qr-42")).setup().get();
        ActivityScanLoginResultBinding binding = (ActivityScanLoginResultBinding) scan.getBinding();
        assertEquals("I agree to the Disclaimer and the Privacy policy", binding.tvTerms.getText().toString());
        // With `cbAgree` unchecked, finishing sends nothing, so the server's `tvLogins` stays
        // empty.
        tap(binding.btnFinish);
        assertTrue(backend.server.oldApp.tvLogins.isEmpty());

        binding.cbAgree.setChecked(true);
        tap(binding.btnFinish);
        waitFor(scan::isFinishing);
        // Each `tvLogins` entry holds the payload at index 0 and the confirming account's phone at
        // index 1.
        assertEquals("tv-qr-42", backend.server.oldApp.tvLogins.get(0)[0]);
        assertEquals(PHONE, backend.server.oldApp.tvLogins.get(0)[1]);
    }

    @Test
    public void signingOutInTheSettingsEndsTheSession() {
        backend.signInOld(PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout button asks for confirmation; the positive button confirms it.
        tap(((SettingBinding) settings.getBinding()).logoutButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("", AccountManager.getInstance(null).getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // A fresh start also goes to the login screen, so the sign-out persists beyond the
        // settings screen.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfileIsSavedToTheStandIn() throws Exception {
        backend.signInOld(PHONE);
        // Camera and storage permissions are granted before the screen is built, so the avatar
        // flow finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoBinding binding = (UserInfoBinding) profile.getBinding();
        binding.nicknameItem.setValue("Jumper");
        // the gender picker: its first wheel starts on the first gender
        tap(binding.genderItem.findViewById(R.id.rl_clickable));
        // `android.R.id.button1` is a dialog's positive button, which accepts the wheel's first
        // entry.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(profile.getString(R.string.male), binding.genderItem.getValue());
        // a photo from the album, then cropped
        tap(binding.avatarItem.findViewById(R.id.rl_clickable));
        // Item 1 of the avatar list opens the gallery; `photoPickedAndCropped` then answers the
        // pick and crop requests.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        photoPickedAndCropped(profile);
        tap(profile.findViewById(R.id.title_submit));

        waitFor(profile::isFinishing);
        assertEquals("Jumper", backend.server.account(PHONE).get("nickName").getAsString());
        // The first gender entry is stored on the server as 1.
        assertEquals(1, backend.server.account(PHONE).get("gender").getAsInt());
        assertEquals("Jumper", UserUtils.getUserInfo(profile).getNickName());
        // reopened, the profile shows the photo fetched back from the stand-in
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ImageView avatar = ((UserInfoBinding) again.getBinding()).avatarItem.findViewById(R.id.iv_avatar);
        // A new profile screen fetches the avatar again; this waits until its image view has a
        // drawable.
        waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void aRegionPickedOnTheProfileIsSavedAndShown() {
        backend.signInOld(PHONE);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoBinding binding = (UserInfoBinding) profile.getBinding();
        tap(binding.addressItem.findViewById(R.id.rl_clickable));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The wheels are the second child of the sheet's root layout, with one `NumberPicker` per
        // level: province, city, district.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Each `turn` returns the wheel's list before moving it, so every later list reflects the
        // previous choice. Index 2 on the first wheel yields the two-city list, and index 1 on
        // each lower wheel picks its second entry.
        assertEquals("[北京市, 上海市, 广东省, 浙江省]", turn(wheels, 0, 2));
        assertEquals("[广州市, 深圳市]", turn(wheels, 1, 1));
        assertEquals("[福田区, 南山区]", turn(wheels, 2, 1));
        tap(sheet.findViewById(android.R.id.button1));
        tap(profile.findViewById(R.id.title_submit));

        waitFor(profile::isFinishing);
        // The server stores city and district separately; the reopened profile joins province,
        // city and district with spaces.
        assertEquals("深圳市", backend.server.account(PHONE).get("city").getAsString());
        assertEquals("南山区", backend.server.account(PHONE).get("district").getAsString());
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("广东省 深圳市 南山区", ((UserInfoBinding) again.getBinding()).addressItem.getValue());
    }

    /** Turns the picker's wheel to the item as a finger does and answers the items it listed. */
    private static String turn(android.view.ViewGroup wheels, int wheel, int item) {
        android.widget.NumberPicker picker = (android.widget.NumberPicker) wheels.getChildAt(wheel);
        // Read before the wheel moves, so the list is the one offered at that moment.
        String items = java.util.Arrays.toString(picker.getDisplayedValues());
        picker.setValue(item);
        // `setValue` does not notify the listener, so the shadow's listener is called directly,
        // with 0 as the old value, as a finger turn would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, item);
        return items;
    }

    @Test
    public void aSavedTrainingRecordIsReadBackFromTheDatabase() {
        TrampolineApplication app = (TrampolineApplication) RuntimeEnvironment.getApplication();
        // The record is written through `RecordSaver` and read back through the DAO directly.
        TrampolineSingleRecord record = new TrampolineSingleRecord();
        record.setCalorie(12.5f);
        record.setDuration(300);
        record.setCount(420);
        record.setMode(1);
        record.setModeValue(5);
        record.setDate("2026-12-14 10:00:00");
        record.setTimestamp(1765706400000L);
        new RecordSaver(app).save(record);

        // Empties the session's identity cache, so `loadAll` builds new objects from the database
        // rows instead of returning the saved instance.
        app.getDaoSession().clear();
        List<TrampolineSingleRecord> saved = app.getDaoSession().getTrampolineSingleRecordDao().loadAll();
        assertEquals(1, saved.size());
        // The id is assigned when the row is inserted.
        assertNotNull(saved.get(0).getId());
        assertEquals(420, saved.get(0).getCount());
        assertEquals(300, saved.get(0).getDuration());
        // A zero delta demands an exact match; 12.5 is exactly representable as a float.
        assertEquals(12.5f, saved.get(0).getCalorie(), 0f);
        assertEquals("2026-12-14 10:00:00", saved.get(0).getDate());
    }


    /**
     * Clicks immediately and runs the main looper, with no pause before the click.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }
}
