/*
 * Exercises MainActivity after a login against the test backend. It covers the four tabs and the
 * home feed built from published recommendations, the toasts on a first load and on a failed load,
 * what a tap on a recommendation opens by type, and the one-time redirect of a fresh user to
 * InfoCompleteActivity. Recommendations are published before the activity is built, and waitFor
 * polls until the adapters show the background loads.
 */
package com.sellevan.fitness.ui.main;

import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.infocomplete.InfoCompleteActivity;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.HomeFragment;
import unnamed.SpUtils;
import unnamed.UserInfoLiveData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        // a new process starts with no earlier tap; the test clock restarts at the same time
        resetTapGuard();
        backend.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // fragments exist when the result is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeFragment home(MainActivity activity) {
        // Index 0 of the activity's fragment list is the home page.
        return (HomeFragment) activity.fragments.get(0);
    }

    @Test
    public void showsFourTabsAndTheFeedTheStandInHolds() throws Exception {
        // One recommendation goes to the banner slot and one to the side slot. They land in
        // bannerAdapter and courseAdapterA respectively.
        backend.server.publishRecommend("banner/recomm1", 2, 9, "Summer campaign");
        backend.server.publishRecommend("side/recomm1", 0, 7, "Jump basics");
        MainActivity activity = start();

        assertEquals(4, activity.binding.tabLayout.getTabCount());
        String[] titles = {activity.getString(R.string.main_tab0), activity.getString(R.string.main_tab1),
                activity.getString(R.string.main_tab2), activity.getString(R.string.main_tab3)};
        for (int i = 0; i < 4; i++) {
            // Each tab has a custom view, and its title TextView carries the tab's string.
            TextView title = activity.binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
        HomeFragment home = home(activity);
        waitFor(() -> home.bannerAdapter.getItemCount() == 1 && home.courseAdapterA.getItemCount() == 1);
        assertEquals("Summer campaign", ((HomeRecommendBean.RecommDTO) home.bannerAdapter.getList().get(0)).getName());
        assertEquals("Jump basics", ((HomeRecommendBean.RecommDTO) home.courseAdapterA.getList().get(0)).getName());

        activity.binding.tabLayout.getTabAt(2).select();
        // Idling lets the tab selection reach the pager before its current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void aFirstLaunchToastsNoCacheMissButAFailedNetworkLoad() throws Exception {
        backend.server.publishRecommend("side/recomm1", 0, 7, "Jump basics");
        HomeFragment home = home(start());
        waitFor(() -> home.courseAdapterA.getItemCount() == 1);
        settle();
        // After the first loads succeed, no toast has appeared, even though nothing was cached
        // before.
        assertNull(toast());

        // With the server stopped, the next activity's load fails and toasts a connection error.
        backend.server.stop();
        start();
        waitFor(() -> toast() != null && toast().startsWith("Failed to connect"));
    }

    @Test
    public void aLessonRecommendationOpensTheLessonDetail() throws Exception {
        backend.server.publishRecommend("side/recomm1", 0, 7, "Jump basics");
        MainActivity activity = start();
        HomeFragment home = home(activity);
        // The recommendation list sits under the second tab title, so that title is clicked first.
        home.binding.secondTabTitle.performClick();
        RecyclerView list = home.binding.recommendRecyclerA;
        waitFor(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), next.getComponent().getClassName());
        // A type-0 recommendation opens the lesson detail, passing its content 7 as "id".
        assertEquals(7, next.getIntExtra("id", 0));
    }

    @Test
    public void theLuckyDrawCampaignIsRefusedToUsersWithoutTheDraw() throws Exception {
        // A type-2 recommendation carries the lucky draw link, and the test user is one without
        // the draw.
        backend.server.publishRecommend("side/recomm1", 2, 3, "Lucky draw", "http://activity.example/luckydrawone");
        MainActivity activity = start();
        HomeFragment home = home(activity);
        home.binding.secondTabTitle.performClick();
        RecyclerView list = home.binding.recommendRecyclerA;
        // The test also waits for user info, so the click is made only after the user is known.
        waitFor(() -> list.getChildCount() == 1 && UserInfoLiveData.getInstance().getValue() != null);

        list.getChildAt(0).performClick();
        // Nothing is started. A toast with the limit string appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.business_lucky_draw_limit), toast());
    }

    @Test
    public void aFreshUserIsSentToCompleteTheirInfoOnce() {
        // The flag is set before the activity exists, so its first start sees it.
        SpUtils.put("USER_FRESH", Boolean.TRUE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoCompleteActivity.class.getName(), next.getComponent().getClassName());
        // The redirect clears the flag.
        assertFalse(SpUtils.getBoolean("USER_FRESH"));

        // Pausing and resuming again starts nothing, because the flag is already cleared.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
