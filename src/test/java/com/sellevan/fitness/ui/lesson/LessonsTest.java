/*
 * Robolectric tests that drive the lesson screens from MainActivity against the server held by
 * BackendRule. Each test publishes teachers and courses on that server, then builds MainActivity,
 * taps views and picks up each started screen with next. Answers arrive asynchronously, so the
 * tests wait with waitFor on adapter and child counts. Every test logs in the same number in
 * logIn. The tags, masterId, level, lockStatus and favourites set on the server decide which
 * screen a tap opens or which toast it shows, and the asserts check those routes.
 */
package com.sellevan.fitness.ui.lesson;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.MyFavLessonsActivity;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.Set;

import unnamed.ActionDetailBinding;
import unnamed.FirstTabFragment;
import unnamed.HomeFragment;
import unnamed.LessonItemBinding;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * The favourites checks read the server's set for this number, so it must be the one logIn
     * signs in.
     */
    private static final String MOBILE = "13800000002";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        // Runs first so the first tap of this test is not measured against the last tap of an
        // earlier test.
        resetTapGuard();
        // a new process starts without the pictures loader of an earlier test's application
        Glide.tearDown();
        // Signs in before any activity is built, so MainActivity starts with a session.
        backend.logIn(MOBILE);
        // Granted before any screen starts, so the screens built later find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** A tap as a person makes it, a while after the last one. */
    private static void tap(View view) {
        // Moving the main looper clock a second forward keeps taps apart and runs delayed work
        // queued before the tap; performClick returns false when no click listener ran, which
        // fails the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        // Runs what the click posted, such as an activity start, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cover picture of a lesson row, which opens the lesson. */
    private static View cover(View row) {
        // The row must be a ViewGroup whose first child is the cover; any other row throws
        // ClassCastException here.
        return ((ViewGroup) row).getChildAt(0);
    }

    /** The texts a person sees in a view and its shown children. */
    private static String shownText(View view) {
        // A view that is INVISIBLE or GONE adds nothing and its children are not visited, so text
        // inside a hidden container never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each TextView's text is followed by a newline, so a check such as contains("Bare
        // bounce\n") needs a shown text that ends with those words.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            // Children are visited depth first in layout order, so the texts come out in the order
            // the views are nested.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Waits until the page has created lessonAdapter, which is not yet set when MainActivity's
     * setup returns; callers then wait on the adapter's contents.
     */
    private FirstTabFragment forYou(MainActivity main) throws InterruptedException {
        // Index 0 of MainActivity's fragments is the home fragment, and index 0 of its own
        // fragments is the first page.
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        FirstTabFragment page = (FirstTabFragment) home.fragments.get(0);
        waitFor(() -> page.lessonAdapter != null);
        return page;
    }

    @Test
    public void forYouListsTheLessonsOfTheirTagAndTheTeachers() throws Exception {
        JsonObject teacher = backend.server.lessons.publishTeacher("Lin", "Head coach");
        JsonObject course = backend.server.lessons.publishCourse("Jump and burn", 0, "Fat burning", "Beginner");
        // Links the course to the teacher after publishing; the test relies on the server reading
        // this same object, as the teacher's page later lists the course.
        course.addProperty("masterId", teacher.get("id").getAsInt());
        backend.server.lessons.publishCourse("Calm stretch", 0, "Relax");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstTabFragment page = forYou(main);
        // One lesson and one teacher are expected, so the "Relax" course is not listed here.
        waitFor(() -> page.lessonAdapter.getItemCount() == 1 && page.teacherAdapter.getItemCount() == 1);

        tap(page.binding.tvMore);
        LessonListActivity list = next(main, LessonListActivity.class);
        // The adapter count comes first, then the laid-out row, because cover needs a child view
        // to tap.
        waitFor(() -> list.adapter.getItemCount() == 1);
        waitFor(() -> list.binding.lessonList.getChildCount() == 1);
        tap(cover(list.binding.lessonList.getChildAt(0)));
        LessonDetailActivity detail = next(list, LessonDetailActivity.class);
        // The detail screen must be opened for the course that was tapped.
        assertEquals(course.get("id").getAsInt(), detail.lessonId);

        // the cached list is forgotten, so the page's list comes from the network before the filter is tapped
        // (a cached list would show first, and the first page's answer could land after the filtered one)
        RuntimeEnvironment.getApplication().getSharedPreferences("http_cache", 0).edit().clear().commit();
        tap(page.binding.ivHeader);
        BurningFatActivity burningFat = next(main, BurningFatActivity.class);
        // Also waits for the category rows to be laid out, since the next tap needs the first
        // child.
        waitFor(() -> burningFat.adapter.getItemCount() == 1 && burningFat.binding.categoryList.getChildCount() > 0);
        // a category filter narrows the list to lessons carrying both tags
        tap(burningFat.binding.categoryList.getChildAt(0));
        // The only course does not carry the first category's tag together with its own, so the
        // list empties.
        waitFor(() -> burningFat.adapter.getItemCount() == 0);

        tap(page.binding.rvCoach.getChildAt(0));
        TopTeacherActivity teacherPage = next(main, TopTeacherActivity.class);
        // The teacher's page shows the one linked course, with two covers.
        waitFor(() -> teacherPage.lessonAdapter.getItemCount() == 1 && teacherPage.covers.size() == 2);
    }

    @Test
    public void theTeacherPageOpenedAgainShowsEachPosterOnce() throws Exception {
        JsonObject teacher = backend.server.lessons.publishTeacher("Lin", "Head coach");
        backend.server.lessons.publishCourse("Jump and burn", 0, "Fat burning").addProperty("masterId", teacher.get("id").getAsInt());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstTabFragment page = forYou(main);
        waitFor(() -> page.binding.rvCoach.getChildCount() == 1);
        tap(page.binding.rvCoach.getChildAt(0));
        TopTeacherActivity first = next(main, TopTeacherActivity.class);
        waitFor(() -> first.covers.size() == 2);
        // Finishing the first page makes the second tap build a new TopTeacherActivity.
        first.finish();

        // the second time the saved copy answers first, then the network
        tap(page.binding.rvCoach.getChildAt(0));
        TopTeacherActivity again = next(main, TopTeacherActivity.class);
        // Waits for at least two rather than exactly two: the saved copy alone already gives two,
        // and the network answer still comes after it.
        waitFor(() -> again.bannerAdapter.getItemCount() >= 2);
        // Once the network answer has landed, two posters must remain, so the second answer
        // replaces the first instead of being appended to it.
        settle();
        assertEquals(2, again.covers.size());
        assertEquals(2, again.bannerAdapter.getItemCount());
    }

    @Test
    public void aFavouriteSetOnTheDetailShowsInMyFavouritesUntilUnset() throws Exception {
        JsonObject course = backend.server.lessons.publishCourse("Jump and burn", 0, "Fat burning");
        // Two actions are added, so the detail's action list is expected to hold two rows.
        backend.server.lessons.addAction(course, "Knee lift");
        backend.server.lessons.addAction(course, "Star jump");
        int id = course.get("id").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstTabFragment page = forYou(main);
        waitFor(() -> page.binding.rvBanner.getChildCount() == 1);

        tap(cover(page.binding.rvBanner.getChildAt(0)));
        LessonDetailActivity detail = next(main, LessonDetailActivity.class);
        // The course must be loaded before the favourite tap, or there is nothing for the tap to
        // set.
        waitFor(() -> detail.actionAdapter.getItemCount() == 2 && detail.course != null);
        tap(detail.binding.ivFavorite);
        // The server's favourites for this number must hold exactly this one id.
        waitFor(() -> backend.server.lessons.favourites(MOBILE).equals(Set.of(id)));

        // The favourites entry is looked up by id in the page's root view.
        tap(page.binding.getRoot().findViewById(R.id.tv_fav_lessons));
        MyFavLessonsActivity favourites = next(main, MyFavLessonsActivity.class);
        waitFor(() -> favourites.adapter.getItemCount() == 1);

        // Waits until the loaded course reports the favourite as set, so the next tap unsets it
        // instead of setting it again.
        waitFor(() -> Boolean.TRUE.equals(detail.course.getFav()));
        tap(detail.binding.ivFavorite);
        waitFor(() -> backend.server.lessons.favourites(MOBILE).isEmpty());
        tap(page.binding.getRoot().findViewById(R.id.tv_fav_lessons));
        MyFavLessonsActivity emptied = next(main, MyFavLessonsActivity.class);
        // the cached page may show first; the stand-in's empty answer replaces it
        waitFor(() -> emptied.viewModel.actionListData.getValue() != null && emptied.viewModel.actionListData.getValue().getList().isEmpty());
        assertEquals(0, emptied.adapter.getItemCount());
    }

    @Test
    public void aLockedVipLessonIsRefusedAndSharingOpensTheShareDialog() throws Exception {
        // A level 5 course with lockStatus 0 is locked for this user.
        JsonObject vip = backend.server.lessons.publishCourse("Coach's secret", 5, "Fat burning");
        vip.addProperty("lockStatus", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionDetailActivity.start(main, vip.get("id").getAsInt());
        ActionDetailActivity action = next(main, ActionDetailActivity.class);
        waitFor(() -> action.courseInfo != null);
        // the play button at the bottom (the binding's "left" one)
        tap(((ActionDetailBinding) action.binding).leftButton);
        // The refusal shows the VIP tip, and no screen is started.
        assertEquals(action.getString(R.string.vip_level_tips), toast());
        assertFalse(shadowOf(action).getNextStartedActivity() != null);

        tap(action.binding.titleItem.shareButton);
        // If no fragment has the tag, findFragmentByTag returns null and this line throws rather
        // than failing the assert.
        assertTrue(action.getSupportFragmentManager().findFragmentByTag("shareDialog").isAdded());
    }

    @Test
    public void playWithBothPermissionsGrantedOpensThePlayerOnce() throws Exception {
        JsonObject course = backend.server.lessons.publishCourse("Easy bounce", 0, "Fat burning");
        // Level 9 together with the granted permissions and Wi-Fi lets the play button start the
        // player.
        course.addProperty("level", 9);
        grantPlayPermissionsOnWifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionDetailActivity.start(main, course.get("id").getAsInt());
        ActionDetailActivity action = next(main, ActionDetailActivity.class);
        waitFor(() -> action.courseInfo != null);

        tap(((ActionDetailBinding) action.binding).leftButton);
        // next takes the started player, and nothing is left queued after it, so the tap started
        // only one activity.
        next(action, NormalVideoActivity.class);
        assertEquals(null, shadowOf(action).getNextStartedActivity());
    }

    @Test
    public void aCourseWithNoCoverPicturesOpensOnTheActionDetail() throws Exception {
        JsonObject course = backend.server.lessons.publishCourse("Bare bounce", 0, "Fat burning");
        // An empty covers array must still let the screen show the course's title.
        course.add("covers", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionDetailActivity.start(main, course.get("id").getAsInt());
        ActionDetailActivity action = next(main, ActionDetailActivity.class);
        waitFor(() -> shownText(action.binding.getRoot()).contains("Bare bounce\n"));
    }

    @Test
    public void theCoursesAndFeaturedPagesShowTheFeedsItemsAndRouteTheirTaps() throws Exception {
        // Two "side" recommendations for the courses tab and one "middle" one for the featured
        // tab.
        backend.server.publishRecommend("side/recomm1", 0, 7, "Jump basics");
        backend.server.publishRecommend("side/recomm2", 0, 8, "Rebound cardio");
        backend.server.publishRecommend("middle/recomm1", 1, 5, "Four weeks to fit");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        View page = home.binding.getRoot();

        // Selects the second tab of the home page, which hides the first tab's content.
        main.selectTab(0, 1);
        waitFor(() -> home.binding.recommendRecyclerA.getChildCount() == 1 && home.binding.recommendRecyclerB.getChildCount() == 1);
        assertEquals(View.GONE, home.binding.firstTabContent.getVisibility());
        assertTrue(shownText(page).contains("Jump basics\n"));
        assertTrue(shownText(page).contains("Rebound cardio\n"));
        // The featured tab's item must not appear among the courses.
        assertFalse(shownText(page).contains("Four weeks to fit"));
        // the covers' addresses are relative: the pictures come from the stand-in
        waitFor(() -> backend.server.lessons.picturesServed.contains("cover/2.png"));

        main.selectTab(0, 2);
        waitFor(() -> home.binding.recommendRecyclerC.getChildCount() == 1);
        assertTrue(shownText(page).contains("Four weeks to fit\n"));
        assertFalse(shownText(page).contains("Jump basics"));
        // Tapping the featured item starts a plan screen, checked by class name.
        tap(home.binding.recommendRecyclerC.getChildAt(0));
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.sellevan.fitness.ui.exercise.ExerciseRecomPlanDetailsActivity", plan.getComponent().getClassName());

        // Back on the first tab, its content shows and the featured tab's content is hidden.
        main.selectTab(0, 0);
        assertEquals(View.VISIBLE, home.binding.firstTabContent.getVisibility());
        assertEquals(View.GONE, home.binding.thirdTabContent.getVisibility());
    }

    @Test
    public void playingALevelNineLessonOpensItsPreviewAndALockedLessonIsRefused() throws Exception {
        JsonObject preview = backend.server.lessons.publishCourse("Easy bounce", 0, "Fat burning");
        preview.addProperty("level", 9);
        JsonObject locked = backend.server.lessons.publishCourse("Coach's secret", 7, "Fat burning");
        locked.addProperty("lockStatus", 0);
        grantPlayPermissionsOnWifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstTabFragment page = forYou(main);
        // Two banner rows are expected: the level 9 course first, then the locked one.
        waitFor(() -> page.binding.rvBanner.getChildCount() == 2);

        tap(cover(page.binding.rvBanner.getChildAt(0)));
        LessonDetailActivity detail = next(main, LessonDetailActivity.class);
        waitFor(() -> detail.course != null);
        // The first ClickableSpan in the intro text; indexing [0] throws if the text carries no
        // span.
        ClickableSpan all = ((Spanned) detail.binding.introText.getText()).getSpans(0, detail.binding.introText.length(), ClickableSpan.class)[0];
        // onClick is called directly, not through tap, so the clock is moved here to keep it apart
        // from the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        all.onClick(detail.binding.introText);
        LessonIntroActivity intro = next(detail, LessonIntroActivity.class);
        assertFalse(intro.isFinishing());
        // Playing from the detail of the level 9 course opens the player, titled with the course's
        // name.
        tap(((LessonItemBinding) detail.binding).tvCourseTime);
        NormalVideoActivity video = next(detail, NormalVideoActivity.class);
        assertFalse(video.isFinishing());
        assertEquals("Easy bounce", video.getTitle().toString());

        tap(cover(page.binding.rvBanner.getChildAt(1)));
        LessonDetailActivity lockedDetail = next(main, LessonDetailActivity.class);
        waitFor(() -> lockedDetail.course != null);
        // The locked course's play tap shows the refusal toast and starts nothing.
        tap(((LessonItemBinding) lockedDetail.binding).tvCourseTime);
        assertEquals(lockedDetail.getString(R.string.course_can_not_start_toast), toast());
        assertEquals(null, shadowOf(lockedDetail).getNextStartedActivity());
    }

    /** The storage and camera permissions granted, on Wi-Fi: what playing a lesson asks for. */
    static void grantPlayPermissionsOnWifi() {
        // Granted to the application, so every screen started after this call holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is given Wi-Fi capabilities, so a network check made when play is
        // tapped sees Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }
}
