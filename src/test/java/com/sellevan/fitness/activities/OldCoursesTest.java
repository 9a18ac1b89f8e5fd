/*
 * Drives the older course screens under Robolectric against the backend server that BackendRule
 * runs. Before each test, setup publishes one course with a two-step lesson and stores a login.
 * The first test goes from the empty favourites list to the server's course list, favourites the
 * course from its summary, and checks that a freshly built My lessons lists it. The second test
 * starts the lesson, declines the Bluetooth request, and compares each file passed to the video
 * screen with the server's bytes. It then plays the lesson again and checks the server counted
 * only two downloads. nextScreen is also used by OldLessonVideoTest.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.idle;
import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.tap;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.GridView;

import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.entities.CourseInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The older version's courses against the backend stand-in: the server's courses, favourites under
 * My lessons, a lesson's steps downloaded and played.
 */
@RunWith(RobolectricTestRunner.class)
public class OldCoursesTest {
    private static final String PHONE = "13900139001";

    /**
     * A fresh server runs for each test. setup reads backend.server and backend.logIn from it.
     */
    @Rule public BackendRule backend = new BackendRule();
    private JsonObject course;

    @Before
    public void publishAndSignIn() {
        // The returned JSON is kept so the download test can turn it into the CourseInfo extra the
        // summary screen reads.
        course = backend.server.oldCourses.publishCourse("Bounce basics", 1);
        // The two step names give the lesson two steps, which is why both tests' step grids wait
        // for a count of 2.
        backend.server.oldCourses.addLesson(course, 30, "Warm-up", "Jumps");
        backend.logIn(PHONE);
    }

    @Test
    public void aCourseFavouritedShowsUnderMyLessons() {
        // With "is_fav" set to true the screen shows favourites. None exist yet, so its empty view
        // appears and its action button leads on to the server's list.
        MyLessonsActivity favourites = Robolectric.buildActivity(MyLessonsActivity.class,
                new Intent().putExtra("is_fav", true)).setup().get();
        waitFor(() -> favourites.findViewById(R.id.empty_view).isShown());
        tap(favourites.findViewById(R.id.btn_action));
        ServerLessonsActivity server = next(favourites, ServerLessonsActivity.class);

        ListView courses = server.findViewById(R.id.lv_courses);
        // Only one course was published, so a count of 1 means the list has loaded.
        waitFor(() -> courses.getAdapter().getCount() == 1);
        courses.performItemClick(courses.getAdapter().getView(0, null, courses), 0, 0);
        LessonSummaryActivity summary = next(server, LessonSummaryActivity.class);
        // Waiting for the name means the course has loaded before favor is tapped.
        waitFor(() -> ((TextView) summary.findViewById(R.id.name_text)).getText().length() > 0);
        tap(summary.findViewById(R.id.favor));
        // The label switching to the favored string shows the favourite was accepted.
        waitFor(() -> ((TextView) summary.findViewById(R.id.fav_text)).getText().toString().equals(summary.getString(R.string.favored)));

        // A new activity is built rather than reusing the first, so its list is loaded again and
        // must now contain the course.
        MyLessonsActivity again = Robolectric.buildActivity(MyLessonsActivity.class,
                new Intent().putExtra("is_fav", true)).setup().get();
        ListView mine = again.findViewById(R.id.lv_courses);
        waitFor(() -> mine.getAdapter().getCount() == 1);
        TextView name = mine.getAdapter().getView(0, null, mine).findViewById(R.id.item_title);
        assertEquals("Bounce basics", name.getText().toString());
    }

    @Test
    public void aLessonDownloadCompletesFromTheStandIn() throws Exception {
        // Gson maps the published JSON onto CourseInfo, the type the "detail" extra carries.
        CourseInfo info = new com.google.gson.Gson().fromJson(course, CourseInfo.class);
        LessonSummaryActivity summary = Robolectric.buildActivity(LessonSummaryActivity.class,
                new Intent().putExtra("detail", info)).setup().get();
        waitFor(() -> ((TextView) summary.findViewById(R.id.name_text)).getText().length() > 0);
        tap(summary.findViewById(R.id.start));
        LessonDetailActivity detail = next(summary, LessonDetailActivity.class);
        GridView steps = detail.findViewById(R.id.recycler_view);
        // Two entries, one for each step added in setup.
        waitFor(() -> steps.getAdapter().getCount() == 2);

        tap(detail.findViewById(R.id.start));
        // Bluetooth is off: the app asks to turn it on; the user declines and the lesson plays without the trampoline
        Intent enable = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Cancelling the enable request takes the path without the trampoline.
        shadowOf(detail).receiveResult(enable, Activity.RESULT_CANCELED, null);
        // nextScreen skips the component-less Bluetooth request and returns the first intent that
        // names a screen.
        Intent play = nextScreen(detail);
        assertEquals("com.sellevan.fitness.activities.LessonVideoActivity", play.getComponent().getClassName());
        ArrayList<DownloadFileInfo> files = play.getParcelableArrayListExtra("list");
        assertEquals(2, files.size());
        for (DownloadFileInfo file : files) {
            String url = file.getLessonDetailInfo().getResource().getUrl();
            // Each step's file, read from its local path, must equal byte for byte what the server
            // holds for that step's resource URL.
            assertArrayEquals(backend.server.oldCourses.file(url), Files.readAllBytes(new File(file.getLocalPath()).toPath()));
        }

        // played again, the lesson's steps come from the files kept
        tap(detail.findViewById(R.id.start));
        // The second start again asks for Bluetooth, and the request is declined again.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ArrayList<DownloadFileInfo> again = nextScreen(detail).getParcelableArrayListExtra("list");
        // The second step's local path is the same as on the first play, so the file kept on disk
        // is reused.
        assertEquals(files.get(1).getLocalPath(), again.get(1).getLocalPath());
        // Two downloads from the first play and none from the second. A repeated download would
        // make this 3 or more.
        assertEquals(2, backend.server.oldCourses.downloads.size());
    }

    /** The next screen the activity opens, past the system's requests (turning Bluetooth on), which name none. */
    static Intent nextScreen(Activity from) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // A request with no component, such as turning Bluetooth on, is consumed so the next
            // peek sees the intent behind it.
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            // True only once the head of the queue names a component. That intent is left in place
            // for the line after the wait to take.
            return next != null && next.getComponent() != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }
}
