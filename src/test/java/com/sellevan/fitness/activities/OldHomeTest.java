/*
 * Exercises the older home screen: its pages, event sign-up, the sport rankings, medals and
 * statistics. Each test signs a user in with BackendRule and first seeds the server's oldHome
 * store with sessions, medals or events. Screens are reached the way a user reaches them.
 * startHome goes through StartActivity, a tap is followed by started or next to build the activity
 * the app asked for, and page finds a home fragment by type. Checks poll with waitFor, because
 * data arrives from the server after the screens are built. Two tests recreate a screen to see its
 * state come back.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.tap;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.entities.sport.RankingInfo;
import com.sellevan.fitness.views.ProfileFragment;
import com.sellevan.fitness.views.RankFragment;
import com.sellevan.fitness.views.SportFragment;
import com.sellevan.fitness.views.DashboardFragment;
import com.sellevan.fitness.views.ReportFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * The older home screen and its pages, events with their rankings, the sport rankings, medals and
 * the sport statistics against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    /**
     * PHONE is the account the app signs in with; OTHER exists only on the server, to fill
     * rankings and events.
     */
    private static final String PHONE = "13900139000";
    private static final String OTHER = "13700137000";

    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theHomePagesShowTheUsersDataAndTheNewMedalOnce() {
        backend.signInOld(PHONE);
        long now = System.currentTimeMillis();
        // One session of 120 jumps; the 25_000 shows on today's page as 25.0 and the 600 is its
        // duration in seconds.
        backend.server.oldHome.report(PHONE, 1, 120, 25_000, 600, now);
        // Medals at 100 and 1000: 120 jumps pass only the first, so it alone is announced.
        backend.server.oldHome.publishMedal("First hundred", 100);
        backend.server.oldHome.publishMedal("First thousand", 1000);

        HomeActivity home = startHome();
        // The new medal is announced in an AlertDialog once home has loaded.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("First hundred", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Opening home also marks the user active on the server.
        assertTrue(backend.server.oldHome.active.containsKey(PHONE));

        View today = page(home, DashboardFragment.class).getView();
        waitFor(() -> "25.0".equals(text(today, R.id.tv_calorie)));
        // One session on one day gives one day in total.
        assertEquals("1", text(today, R.id.tv_total_days));
        ListView records = page(home, ReportFragment.class).getView().findViewById(R.id.record_list_view);
        waitFor(() -> records.getAdapter().getCount() == 1);
        View me = page(home, ProfileFragment.class).getView();
        // user9000 is the nickname the server gave this account.
        assertEquals("user9000", text(me, R.id.nick_name));
        assertEquals(PHONE, text(me, R.id.mobile));

        // the medal has been told of: the next start shows no dialog
        ShadowAlertDialog.reset();
        startHome();
        // A condition that never holds lets the app run for the time given, so a dialog that was
        // due would have shown.
        waitFor(() -> false, 1000);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void joiningAnEventPutsTheUserInItsRankingAndInTheirEvents() {
        backend.signInOld(PHONE);
        int event = backend.server.oldHome.publishEvent("Spring jump", 1, 50, 1);
        HomeActivity home = startHome();
        RecyclerView events = page(home, SportFragment.class).getView().findViewById(R.id.event_list);
        // Waits for a laid-out child as well as the adapter count, since the tap needs a real row
        // view.
        waitFor(() -> events.getAdapter().getItemCount() == 1 && events.getChildCount() == 1);
        tap(events.getChildAt(0));
        AcDetailActivity detail = started(home, AcDetailActivity.class);
        TextView sign = detail.findViewById(R.id.sign_button);
        // The sign button stays disabled until the event's details arrive.
        waitFor(sign::isEnabled);
        assertEquals(detail.getString(R.string.string_action_signup), sign.getText().toString());

        tap(sign);
        // Entrants are kept by account id as a string, so the id is read back from the server's
        // account.
        String me = String.valueOf(backend.server.account(PHONE).get("id").getAsInt());
        waitFor(() -> backend.server.oldHome.entrantsOf(event).contains(me));
        RecyclerView ranking = detail.findViewById(R.id.rank_list);
        waitFor(() -> rankedNames(ranking).contains("user9000"));
        assertEquals(detail.getString(R.string.string_signup_completed), sign.getText().toString());
        TextView amount = detail.findViewById(R.id.info_amount_text);
        waitFor(() -> "1".equals(amount.getText().toString())); // the event's info is read again after the sign-up

        // the event is on: it shows on the first tab of the user's events
        ActivityController<UserAcActivity> mine = Robolectric.buildActivity(UserAcActivity.class).setup();
        mine.recreate(); // as after a rotation: the tabs come back with their status
        // Fragment 0 is the first tab, the one listing events now on.
        RecyclerView onNow = mine.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.event_list);
        waitFor(() -> onNow.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFullOrEndedEventOffersNoSignUp() {
        backend.signInOld(PHONE);
        backend.server.login(OTHER);
        // A third value of 1, with OTHER joined, leaves no place; the second event differs in its
        // second value, which the app shows as Not open.
        int full = backend.server.oldHome.publishEvent("Small jump", 1, 1, 1);
        backend.server.oldHome.join(OTHER, full);
        backend.server.oldHome.publishEvent("Last year's jump", 2, 50, 1);
        HomeActivity home = startHome();
        RecyclerView events = page(home, SportFragment.class).getView().findViewById(R.id.event_list);
        // Child 0 is the full event and child 1 the ended one, the order the taps below rely on.
        waitFor(() -> events.getChildCount() == 2);

        tap(events.getChildAt(0));
        TextView sign = started(home, AcDetailActivity.class).findViewById(R.id.sign_button);
        // Full and Not open are compared as literal text, not looked up from resources.
        waitFor(() -> "Full".equals(sign.getText().toString()));
        assertFalse(sign.isEnabled());
        tap(events.getChildAt(1));
        TextView ended = started(home, AcDetailActivity.class).findViewById(R.id.sign_button);
        waitFor(() -> "Not open".equals(ended.getText().toString()));
        assertFalse(ended.isEnabled());
    }

    @Test
    public void theRankingOrdersByTheSortChosen() {
        backend.signInOld(PHONE);
        long now = System.currentTimeMillis();
        backend.server.login(OTHER);
        // PHONE's sessions are 100 and 20 (120 in all), OTHER's 60 and 70 (130 in all): the two
        // sorts pick different leaders.
        backend.server.oldHome.report(PHONE, 1, 100, 0, 60, now);
        backend.server.oldHome.report(PHONE, 1, 20, 0, 60, now);
        backend.server.oldHome.report(OTHER, 1, 60, 0, 60, now);
        backend.server.oldHome.report(OTHER, 1, 70, 0, 60, now);

        // Built straight from its class with PHONE signed in; fragment 0 is this week's page.
        ActivityController<RankActivity> screen = Robolectric.buildActivity(RankActivity.class).setup();
        RankActivity rank = screen.get();
        RankFragment thisWeek = (RankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = thisWeek.getView().findViewById(R.id.event_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("user9000", text(list.getChildAt(0), R.id.rank_name)); // best session: 100 against 70
        assertEquals("100 jumps", text(list.getChildAt(0), R.id.rank_value));

        // Switching the sort reloads the list; the wait is on the first row's name changing.
        tap(rank.findViewById(R.id.rb_rank_value));
        waitFor(() -> "user7000".equals(text(list.getChildAt(0), R.id.rank_name))); // most jumps: 130 against 120
        assertEquals("130 jumps", text(list.getChildAt(0), R.id.rank_value));

        // as after a rotation: the page comes back with its period
        screen.recreate();
        RecyclerView again = ((RankFragment) screen.get().getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.event_list);
        // Two rows again after the recreate, so the recreated page reloaded its list.
        waitFor(() -> again.getChildCount() == 2);
    }

    @Test
    public void theMedalScreenCountsTheMedalsWon() {
        backend.signInOld(PHONE);
        // 150 jumps pass the 100 medal but not the 1000 one, so one medal is won.
        backend.server.oldHome.report(PHONE, 1, 150, 0, 60, System.currentTimeMillis());
        backend.server.oldHome.publishMedal("First hundred", 100);
        backend.server.oldHome.publishMedal("First thousand", 1000);

        UserMedalActivity medals = Robolectric.buildActivity(UserMedalActivity.class).setup().get();
        GridView grid = medals.findViewById(R.id.gv_medals);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        waitFor(() -> text(medals.getWindow().getDecorView(), R.id.tv_medal_count).equals("You have won 1 medals"));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // The second medal's goal with its progress: 150 of 1000 jumps is 15%.
        assertEquals("Jump 1000 times in all\n15% done", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theStatisticsScreenChartsTheRecordsOfThePeriod() {
        backend.signInOld(PHONE);
        long now = System.currentTimeMillis();
        backend.server.oldHome.report(PHONE, 1, 60, 10_000, 300, now);
        backend.server.oldHome.report(PHONE, 1, 40, 5_000, 180, now);
        backend.server.oldHome.report(PHONE, 1, 500, 50_000, 1800, now - 8 * 86_400_000L);

        UserSportsTotalActivity total = Robolectric.buildActivity(UserSportsTotalActivity.class).setup().get();
        View card = total.findViewById(R.id.view1);
        // 600 counts all three sessions, the one of 8 days ago included: 60 + 40 + 500.
        waitFor(() -> "600".equals(text(card, R.id.count)));
        assertEquals("38", text(card, R.id.value)); // 2280 s in minutes
        // The third values add up to 10_000 + 5_000 + 50_000 = 65_000, shown as 65.0, the same
        // scaling as on the home page.
        assertEquals("65.0", text(card, R.id.count_unit));

        tap(card);
        UserSportActivity sport = next(total, UserSportActivity.class);
        BarChart chart = sport.findViewById(R.id.bar_chart);
        // this week: one bar, today's 100 jumps; the session of 8 days ago is in another week
        waitFor(() -> chart.getVisibility() == View.VISIBLE && chart.getEntries().size() == 1);
        assertEquals(100f, chart.getEntries().get(0).getY(), 0f);
        assertEquals("100", text(sport.getWindow().getDecorView(), R.id.value_text));
        ListView sessions = sport.findViewById(R.id.record_list_view);
        // The session list holds this week's two sessions.
        waitFor(() -> sessions.getAdapter().getCount() == 2);

        tap(sport.findViewById(R.id.total));
        // The total tab charts every record, so its bars add up to 600.
        waitFor(() -> chart.getVisibility() == View.VISIBLE && chart.getEntries().stream().mapToDouble(e -> e.getY()).sum() == 600);
    }

    /** The screen the last tap asked for, as Android starts it (permission requests aside). */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // Fails if the tap opened a different screen from the one expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private HomeActivity startHome() {
        // Home is reached through StartActivity as at launch, and next is given that start screen.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return next(start, HomeActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        // Returns the first attached fragment of the type, or fails naming the page.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The names in a ranking list's rows (below its header, on screen or not). */
    private static String rankedNames(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // Reads the adapter's data list through BaseAdapterContract, with every row taken as a
        // RankingInfo; names end in ';' for the contains checks.
        for (Object row : ((BaseAdapterContract<?>) list.getAdapter()).getData()) {
            names.append(((RankingInfo) row).getNickName()).append(';');
        }
        return names.toString();
    }
}
