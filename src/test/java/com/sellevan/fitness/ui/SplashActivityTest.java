/*
 * Tests SplashActivity's privacy dialog and where each choice leads. Accepting stores
 * SHOW_PRIVACY, starts StepService at once, and starts MainActivity only after the countdown.
 * Declining finishes the screen with nothing started. A later launch shows no dialog and its skip
 * button opens the main screen at once. The policy link in the dialog opens AgreementActivity,
 * whose WebView loads the policy URL. Robolectric gives each test fresh preferences, so a test's
 * first launch counts as the first ever.
 */
package com.sellevan.fitness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.AgreementActivity;
import com.sellevan.fitness.utils.stepcounter.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PrivacyDialog;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so the dialog and the
     * countdown are already running.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Returns null when nothing was started. An intent without a component would throw here.
     */
    private static String component(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAcceptStoresChoiceStartsStepServiceAndMainAfterCountdown() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.privacyAgree).performClick();
        assertTrue(SpUtils.getBoolean("SHOW_PRIVACY"));
        assertEquals(StepService.class.getName(), component(shadowOf(splash).getNextStartedService()));
        // Nothing has opened yet, because the main screen waits for the countdown.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Six seconds of looper time are enough for the countdown to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), component(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesWithoutStartingAnything() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyDecline).performClick();

        assertTrue(splash.isFinishing());
        // A decline leaves the flag false, so the dialog would show again next time.
        assertFalse(SpUtils.getBoolean("SHOW_PRIVACY"));
        assertNull(shadowOf(splash).getNextStartedService());
        // Time is run past the countdown to prove no main screen starts later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsNoDialogAndSkipGoesToMainAtOnce() {
        launch();
        // Accepting on the first launch stores the flag that the second launch reads.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyAgree).performClick();
        // a later launch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));

        SplashActivity splash = launch();
        // Still one dialog in total, the first launch's, so the second launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // On a later launch the step service starts without any dialog.
        assertEquals(StepService.class.getName(), component(shadowOf(splash).getNextStartedService()));

        splash.binding.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), component(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyLinkOpensAgreementWithItsPage() {
        SplashActivity splash = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.privacyContent);
        Spanned text = (Spanned) content.getText();
        String name = splash.getString(R.string.privacy_dialog_privacy_policy);
        // Finds the policy name inside the dialog text, so the span under it can be clicked.
        int at = text.toString().indexOf(name);
        // The first ClickableSpan over that range is clicked, with the content view passed in as
        // the clicked view.
        text.getSpans(at, at + name.length(), ClickableSpan.class)[0].onClick(content);

        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), component(intent));
        assertEquals(PrivacyDialog.PRIVACY_POLICY_URL, intent.getStringExtra("AGREEMENT_URL_KEY"));

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The WebView is the first child of the ViewGroup that is webContainer's first child.
        WebView web = (WebView) ((ViewGroup) agreement.binding.webContainer.getChildAt(0)).getChildAt(0);
        assertEquals(PrivacyDialog.PRIVACY_POLICY_URL, shadowOf(web).getLastLoadedUrl());
    }
}
