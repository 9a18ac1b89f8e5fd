/*
 * Checks the message flow against the server that BackendRule holds. In the first test, a message
 * put on the server shows up in several places: the unread count, the badge on the fourth tab and
 * one item in the list opened from the home page. Opening that list marks it read on the server
 * and hides the badge. Tapping the item shows its title and content, and the clear button empties
 * both the server inbox and the list. The second test passes a push payload to PushManager.deliver
 * and runs the service it starts by hand. It then checks the posted notification and opens the
 * detail screen from that notification's content intent.
 */
package com.sellevan.fitness.ui.my;

import static com.sellevan.fitness.TestSupport.open;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.service.GetuiIntentService;
import com.sellevan.fitness.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import unnamed.ActivityMessageDetailBinding;
import unnamed.ActivityMessagesBinding;
import unnamed.FourthTabFragment;
import unnamed.HomeFragment;

/** Messages from the stand-in, listed and read from the home page, and a pushed message as a notification. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The account every test signs in as; unread() reads the inbox of this same account on the
     * server.
     */
    static final String MOBILE = "13900000002";

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh rule and
     * server.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        resetTapGuard();
        backend.logIn(MOBILE);
    }

    @Test
    public void messageInTheStandInIsListedOpenedAndThenRead() throws Exception {
        // The message is put on the server before MainActivity is built, so the home page's first
        // load can already see it as unread.
        backend.server.sendMessage(MOBILE, "Plan ready", "Your jumping plan for this week is ready.");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // unread() reads the server's copy, which is 1 from the start, so this wait mostly holds
        // until the home fragment has a binding.
        waitFor(() -> home.binding != null && unread() == 1);

        // Tab 3 is the fragment read back on the next line as fragments.get(3).
        main.selectTab(3, 0);
        FourthTabFragment myTab = (FourthTabFragment) main.fragments.get(3);
        // The badge turns VISIBLE only after that fragment has its binding and has learnt of the
        // unread message.
        waitFor(() -> myTab.binding != null && myTab.binding.countBadge.getVisibility() == View.VISIBLE);

        // open is expected to tap icon3 and hand back the MessagesActivity that the tap starts.
        MessagesActivity list = open(main, home.binding.icon3);
        RecyclerView recycler = ((ActivityMessagesBinding) list.binding).recyclerView;
        // The list must hold the one message, and the server must show nothing unread, so showing
        // the list is what marks the message read.
        waitFor(() -> recycler.getAdapter().getItemCount() == 1 && unread() == 0);
        // A RecyclerView creates its child views only during layout; without this measure and
        // layout at 1080x1920, getChildAt(0) would have no item to return.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        View item = recycler.getChildAt(0);
        // texts gathers the text of every TextView in the item, so the title can sit in any child
        // of the row.
        assertTrue(texts(item).contains("Plan ready"));
        // With nothing unread, the badge must be INVISIBLE, not GONE.
        waitFor(() -> myTab.binding.countBadge.getVisibility() == View.INVISIBLE);

        // Tapping the row is expected to start the detail screen for that message.
        MessageDetailActivity detail = open(list, item);
        ActivityMessageDetailBinding b = (ActivityMessageDetailBinding) detail.binding;
        assertEquals("Plan ready", b.titleView.getText().toString());
        assertEquals("Your jumping plan for this week is ready.", b.contentView.getText().toString());

        // Lets one second of main-looper time pass, running any delayed posts, before the clear
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((ActivityMessagesBinding) list.binding).clearView.performClick();
        // Clearing must empty the server inbox and the adapter alike.
        waitFor(() -> backend.server.messagesOf(MOBILE).isEmpty() && recycler.getAdapter().getItemCount() == 0);
    }

    @Test
    public void pushedMessageShowsANotificationThatOpensIt() throws Exception {
        // messageId 77 is the id the notification is looked up by below; title and body must come
        // back as its title and text.
        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(),
                "{\"messageId\":77,\"title\":\"New lesson\",\"body\":\"A new lesson is online.\",\"clickType\":\"1\"}");
        // Robolectric records services started on the application without running them, so the
        // intent sent by deliver is taken from that record.
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) calls onStartCommand with flags 0 and startId 1, which is where the
        // delivered payload is handled.
        Robolectric.buildService(GetuiIntentService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(77);
        assertEquals("New lesson", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new lesson is online.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the content PendingIntent exposes the Intent it wraps; building the detail
        // activity from that Intent stands in for tapping the notification.
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, tap.getSavedIntent()).setup().get();
        assertEquals("A new lesson is online.", ((ActivityMessageDetailBinding) detail.binding).contentView.getText().toString());
    }

    /**
     * Counts the user's messages whose state is 0 (unread) in a fresh copy read from the server on
     * each call, so waitFor can poll it.
     */
    int unread() {
        int count = 0;
        for (com.google.gson.JsonObject m : backend.server.messagesOf(MOBILE)) {
            if (m.get("state").getAsInt() == 0) count++;
        }
        return count;
    }

    /**
     * Depth-first: a TextView gives its own text, a ViewGroup gives its children's texts each
     * followed by a newline, and any other view gives an empty string. Subclasses of TextView,
     * such as Button, count as TextViews and are not searched further.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
