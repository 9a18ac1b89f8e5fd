/*
 * Exercises the My tab's settings and account screens through taps, dialogs and activity results.
 * It then checks what reached the account on the backend rule's server and what the screens read
 * back when reopened. Each test first logs in one mobile number and opens the fourth tab. Screens
 * are opened with TestSupport.open from an entry view. Every tap goes through the local tap
 * helper, which lets the main looper settle, so answers from the server and follow-up screens are
 * in place before the next step. The setting helper reads the account's settings object on the
 * server, so assertions check the saved values rather than the switches.
 */
package com.sellevan.fitness.ui.my;

import static com.sellevan.fitness.TestSupport.galleryPhotoCropped;
import static com.sellevan.fitness.TestSupport.open;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.widget.ruler.RulerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import unnamed.ActivityAccountSafetyBinding;
import unnamed.ActivityActivationCodeBinding;
import unnamed.ActivityMinorModeBinding;
import unnamed.ActivityPasswordBinding;
import unnamed.ActivitySetNoticeBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.ActivityUserInfoBinding;
import unnamed.FourthTabFragment;
import unnamed.HomeFragment;

/** The "My" tab's settings and account screens, reached and used as a person would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAccountTest {
    /**
     * Every test logs in with this number, and the setting helper reads this account.
     */
    static final String MOBILE = "13900000001";

    @Rule
    public BackendRule backend = new BackendRule();

    MainActivity main;
    FourthTabFragment myTab;

    /**
     * The fourth tab's fragment is fetched only after the tab has been selected and the looper has
     * settled.
     */
    @Before
    public void signInAndOpenMyTab() throws Exception {
        // a fresh process: no tap has been made yet
        resetTapGuard();
        // what AuthRepository.saveLoginInfo stores after a login
        backend.logInWithUser(MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3, 0);
        settle();
        myTab = (FourthTabFragment) main.fragments.get(3);
    }

    @Test
    public void profileEditedOnTheScreenIsSavedAndReadBack() throws Exception {
        UserInfoActivity screen = open(main, myTab.binding.userInfoEntry);
        ActivityUserInfoBinding b = (ActivityUserInfoBinding) screen.binding;

        // Only the nickname is typed. Every other field is set through its dialog.
        b.nickNameEdit.setText("Jumper");
        tap(b.genderRow);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick(); // female, preselected
        tap(b.birthdayRow);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) birthday.findViewById(android.R.id.content)).getChildAt(0)).updateDate(1990, 4, 17);
        birthday.dismiss();
        tap(b.heightRow);
        // Each of these three rulers is confirmed without being moved, so its initial value is
        // saved. The assertions expect 170, 600 and 70.
        screen.heightDialog.getView().findViewById(R.id.ruler_confirm).performClick();
        tap(b.weightRow);
        screen.weightDialog.getView().findViewById(R.id.ruler_confirm).performClick();
        tap(b.waistRow);
        screen.waistDialog.getView().findViewById(R.id.ruler_confirm).performClick();
        tap(b.regionRow);
        // The region picker's initial selection is submitted. The assertions expect the city 北京市,
        // and the screen shows the full path 北京市-北京市-东城区.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // a new avatar: from the gallery, then cropped
        shadowOf(screen.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(b.avatarRow);
        galleryPhotoCropped(screen);
        // The title bar's right text saves the profile. The screen finishes once the save has been
        // accepted.
        tap(b.titleBar.rightText);
        waitFor(screen::isFinishing);

        JsonObject account = backend.server.account(MOBILE);
        assertEquals("Jumper", account.get("nickName").getAsString());
        assertEquals(1, account.get("gender").getAsInt());
        assertEquals("1990-05-17", account.get("birthday").getAsString());
        assertEquals(170, account.get("height").getAsInt());
        assertEquals(600, account.get("weight").getAsInt());
        assertEquals(70, account.get("waist").getAsInt());
        assertEquals("北京市", account.get("city").getAsString());

        // A fresh screen, opened again from the My tab, must show the values that were saved.
        ActivityUserInfoBinding again = (ActivityUserInfoBinding) ((UserInfoActivity) open(main, myTab.binding.userInfoEntry)).binding;
        assertEquals("Jumper", again.nickNameEdit.getText().toString());
        assertEquals("1990-05-17", again.birthdayText.getText().toString());
        assertEquals("北京市-北京市-东城区", again.tvRegion.getText().toString());
        // the uploaded photo, fetched back from the stand-in, in place of the drawn placeholder circle
        waitFor(() -> again.ivAvatar.getDrawable() instanceof BitmapDrawable);
        // The same uploaded photo must also replace the avatar on the My tab and on the home
        // fragment.
        waitFor(() -> myTab.binding.avatarImage.getDrawable() instanceof BitmapDrawable);
        waitFor(() -> ((HomeFragment) main.fragments.get(0)).binding.avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aRulerDraggedExactlyOntoTheNextTickShowsItsValue() throws Exception {
        UserInfoActivity screen = open(main, myTab.binding.userInfoEntry);
        tap(((ActivityUserInfoBinding) screen.binding).heightRow);
        RulerView ruler = screen.heightDialog.rulerLayout.rulerView;
        ruler.draw(new Canvas()); // as its window draws it
        int before = Integer.parseInt(screen.heightDialog.valueText.getText().toString());
        // one tick to the left, slowly: no fling, and the ruler stops on the next tick
        int step = ruler.tickWidth + ruler.tickGap;
        // The events are 1000 ms apart, so the drag is too slow to count as a fling.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 200 - step, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 200 - step, 10, 0));
        assertEquals(String.valueOf(before + 1), screen.heightDialog.valueText.getText().toString());
    }

    /**
     * Turning minor mode on takes a row tap, a confirm and a new password. Turning it off takes
     * the same password: a wrong one keeps childMode at 1 and the screen open.
     */
    @Test
    public void minorModeGoesOnWithAPasswordAndOffOnlyWithThatPassword() throws Exception {
        SettingsActivity settings = open(main, myTab.binding.settingEntry);
        // mboundView3 is the settings entry that leads to the minor-mode screen.
        MinorModeActivity minor = open(settings, ((ActivitySettingsBinding) settings.binding).mboundView3);
        ActivityMinorModeBinding b = (ActivityMinorModeBinding) minor.binding;
        assertFalse(b.minorModeSwitch.isChecked());

        tap(b.minorModeRow);
        tapDialogButton(R.string.confirm);
        // Picks up the password screen that the confirm started, with no further tap.
        MobilePasswordActivity set = open(minor, null);
        enterPassword(set, "2468");
        waitFor(set::isFinishing);
        assertEquals(1, setting("childMode"));

        minor = open(settings, ((ActivitySettingsBinding) settings.binding).mboundView3);
        b = (ActivityMinorModeBinding) minor.binding;
        assertTrue(b.minorModeSwitch.isChecked());
        tap(b.minorModeRow);
        MobilePasswordActivity check = open(minor, null);
        enterPassword(check, "1357");
        waitFor(() -> "wrong minor-mode password".equals(toast()));
        assertFalse(check.isFinishing());
        assertEquals(1, setting("childMode"));
        enterPassword(check, "2468");
        waitFor(check::isFinishing);
        assertEquals(0, setting("childMode"));
    }

    @Test
    public void noticeSettingIsSavedAndReadBack() throws Exception {
        // The exec-remind switch starts on. One tap turns it off on the server, while sysMsg stays
        // 1, and a reopened screen shows both values.
        SetNoticeActivity notice = open(main, myTab.binding.noticeEntry);
        ActivitySetNoticeBinding b = (ActivitySetNoticeBinding) notice.binding;
        assertTrue(b.execRemindSwitch.isChecked());

        tap(b.execRemindRow);
        waitFor(() -> !b.execRemindSwitch.isChecked());
        assertEquals(0, setting("execRemind"));
        assertEquals(1, setting("sysMsg"));

        ActivitySetNoticeBinding again = (ActivitySetNoticeBinding) ((SetNoticeActivity) open(main, myTab.binding.noticeEntry)).binding;
        assertFalse(again.execRemindSwitch.isChecked());
        assertTrue(again.sysMsgSwitch.isChecked());
    }

    @Test
    public void activationCodeIsRefusedOnTheScreenWhenShortAndByTheServerOtherwise() throws Exception {
        ActivationCodeActivity screen = open(main, myTab.binding.vipSettingEntry);
        ActivityActivationCodeBinding b = (ActivityActivationCodeBinding) screen.binding;

        // Four characters are refused on the screen without a request. Five characters are sent,
        // and the server's refusal shows as a false result and its message.
        b.codeEdit.setText("AB12");
        tap(b.submitText);
        waitFor(() -> screen.viewModel.resetResult.getValue() != null, 500); // no answer comes: nothing was sent
        assertNull(screen.viewModel.resetResult.getValue());
        assertEquals(screen.getString(R.string.pwd_unqualified), toast());

        b.codeEdit.setText("AB123");
        tap(b.submitText);
        waitFor(() -> screen.viewModel.resetResult.getValue() != null);
        assertFalse(screen.viewModel.resetResult.getValue());
        assertEquals("invalid activation code", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theResendLinkComesBackWhenTheCodeCountdownEnds() throws Exception {
        SettingsActivity settings = open(main, myTab.binding.settingEntry);
        // mboundView2 is the settings entry that leads to the account-safety screen.
        AccountSafetyActivity safety = open(settings, ((ActivitySettingsBinding) settings.binding).mboundView2);
        // change of mobile: the screen sends a code to the number now bound
        MobilePasswordActivity change = open(safety, ((ActivityAccountSafetyBinding) safety.binding).firstView);
        waitFor(() -> change.getString(R.string.msg_vcode_sent).equals(toast()));

        // Sixty-one seconds of main-looper time pass without any real waiting, which ends the
        // code's countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, change.binding.resendText.getVisibility());
        assertEquals(View.GONE, change.binding.countdownText.getVisibility());
    }

    @Test
    public void aCancelledCropLeavesTheProfileWithoutAPhotoAndAsksForOne() throws Exception {
        // a profile complete but for the photo
        JsonObject account = backend.server.account(MOBILE);
        // Fills every profile field but the avatar, so the only gap left is the photo. Logging in
        // again makes the stored login carry the new fields.
        for (String[] field : new String[][]{{"birthday", "1990-05-17"}, {"province", "北京市"}, {"city", "北京市"}}) {
            account.addProperty(field[0], field[1]);
        }
        account.addProperty("gender", 1);
        account.addProperty("height", 170);
        account.addProperty("weight", 600);
        account.addProperty("waist", 70);
        backend.logInWithUser(MOBILE);
        UserInfoActivity screen = open(main, myTab.binding.userInfoEntry);
        ActivityUserInfoBinding b = (ActivityUserInfoBinding) screen.binding;

        shadowOf(screen.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(b.avatarRow);
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // the crop's output file, left there by an earlier crop; this one is cancelled
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(Environment.getExternalStorageDirectory(), "triple/small.jpg"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(b.titleBar.rightText);

        waitFor(() -> backend.server.account(MOBILE).has("avatarUrl"), 1000); // time for an upload, were one sent
        assertFalse(backend.server.account(MOBILE).has("avatarUrl"));
        // The save is refused with the avatar tip, so the screen stays open.
        assertEquals(screen.getString(R.string.commit_avatar_tips), toast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Reads the given key from the settings object of the test account on the server. If the
     * object or the key is missing, the call throws a NullPointerException instead of failing an
     * assertion.
     */
    int setting(String key) {
        return backend.server.account(MOBILE).getAsJsonObject("settings").get(key).getAsInt();
    }

    /**
     * The password and its confirmation get the same text, so only the password itself differs
     * from one call to the next.
     */
    void enterPassword(MobilePasswordActivity screen, String password) throws Exception {
        ActivityPasswordBinding b = (ActivityPasswordBinding) screen.binding;
        b.passwordEdit.setText(password);
        b.confirmPasswordEdit.setText(password);
        tap(b.submitButton);
    }

    /** Taps the button of the dialog showing now that reads as the string given. */
    void tapDialogButton(int text) throws Exception {
        // Takes the dialog's layout root and treats its last child as the row of buttons. Every
        // child of that row must be a TextView.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // The first button whose text matches the given string is tapped. If none matches, the
            // test fails with the missing label.
            if (main.getString(text).equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                tap(buttons.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no button " + main.getString(text));
    }

    /** A person's pause, then a tap, and a moment for the answers. */
    void tap(View view) {
        // Settles after each tap so that requests, dialogs and started screens are ready before
        // the next step.
        TestSupport.tap(view);
        settle();
    }
}
