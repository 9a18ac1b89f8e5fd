/*
 * Robolectric tests that drive the Exercise tab and the screens it opens through taps. They check
 * both the views and the records kept by the test backend of BackendRule. Before each test, the
 * tap guards are zeroed, the PlanIdLiveData singleton is dropped, the user logs in and
 * MainActivity opens on tab 1. Asynchronous requests are awaited with waitFor, and MainActivity is
 * rebuilt to model the app being opened again. Helpers turn backend records into short strings
 * (lessons, days) and post sessions through HttpClient to api/report.
 */
package com.sellevan.fitness.ui.exercise;

import static com.sellevan.fitness.TestSupport.open;
import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static com.sellevan.fitness.TestSupport.zero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import unnamed.ActivityExercisePlanBinding;
import unnamed.ActivityHistoricalDataBinding;
import unnamed.CalendarDay;
import unnamed.ExerciseAlertBinding;
import unnamed.FastClickUtils;
import unnamed.FragExerciseBinding;
import unnamed.FourthTabFragment;
import unnamed.FragMyBinding;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.ItemCalendarDateBinding;
import unnamed.ItemExercisePlanBinding;
import unnamed.LessonListFragment;
import unnamed.ItemPlanListBinding;
import unnamed.PlanIdLiveData;
import unnamed.SecondTabFragment;

/** The Exercise tab and the plan, target, reminder and history screens it opens, used as a person would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTabTest {
    /**
     * The test user's phone number. The backend's per-user plans, targets and reminders are looked
     * up by it.
     */
    static final String MOBILE = "13900000011";

    @Rule
    public BackendRule backend = new BackendRule();

    MainActivity main;
    SecondTabFragment tab;

    @Before
    public void signInAndOpenExerciseTab() throws Exception {
        // a new process: no tap has been made yet
        resetTapGuard();
        // Static state outlives each test in the same JVM, so the last-click time is zeroed and
        // the first tap is not rejected as too soon after a tap from an earlier test.
        zero(FastClickUtils.class, "lastClick");
        // Otherwise a plan id from an earlier test would stay in the singleton.
        forgetPlanId();
        backend.logIn(MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the fragment be created before it is read from main.fragments.
        main.selectTab(1, 0);
        settle();
        tab = (SecondTabFragment) main.fragments.get(1);
    }

    @Test
    public void theExerciseAndMyTabsHoldEveryViewTheirBindingsMapById() throws Exception {
        main.selectTab(3, 0);
        settle();
        View my = main.fragments.get(3).binding.getRoot();
        // A missing view fails with its id in hex, naming exactly which mapped id the inflated
        // layout lacks.
        for (int i = 0; i < FragMyBinding.VIEW_ID_MAP.size(); i++) {
            assertNotNull(Integer.toHexString(FragMyBinding.VIEW_ID_MAP.keyAt(i)), my.findViewById(FragMyBinding.VIEW_ID_MAP.keyAt(i)));
        }
        for (int i = 0; i < FragExerciseBinding.sViewsWithIds.size(); i++) {
            assertNotNull(Integer.toHexString(FragExerciseBinding.sViewsWithIds.keyAt(i)), tab.binding.getRoot().findViewById(FragExerciseBinding.sViewsWithIds.keyAt(i)));
        }
    }

    @Test
    public void recommendedPlanAddedIsSeenFromTheTabAndInTheStandIn() throws Exception {
        // Lessons go on days 1 and 3 only, so the week view later shows an empty day 2.
        int plan = backend.server.plans.publishPlan("Bounce week", "Seven days of easy jumping", 7);
        backend.server.plans.addPlanLesson(plan, 1, 501, "Basic bounce");
        backend.server.plans.addPlanLesson(plan, 3, 502, "Side steps");
        // Two courses outside the plan, which the lesson picker lists later. Only Tuck jumps' id
        // is kept, to check where it lands.
        backend.server.lessons.publishCourse("Star jumps", 0);
        int tuck = backend.server.lessons.publishCourse("Tuck jumps", 0).get("id").getAsInt();

        ExerciseRecomPlanActivity list = open(main, tab.binding.layoutThree);
        RecyclerView rows = list.binding.recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView name = ((ItemPlanListBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).tvPlanName;
        assertEquals("Bounce week", name.getText().toString());
        ExerciseRecomPlanDetailsActivity details = open(list, name);
        assertEquals(2, details.adapter.getItemCount()); // days 1 and 3
        tap(details.binding.tvText);
        // Adding a plan is asynchronous, so the test waits on the backend record before reading
        // the toast.
        waitFor(() -> backend.server.plans.userPlan(MOBILE) != null);
        assertEquals(main.getString(R.string.business_plan_add_success), toast());

        JsonObject mine = backend.server.plans.userPlan(MOBILE);
        assertEquals("Bounce week", mine.get("name").getAsString());
        // The app's PlanIdLiveData must hold the id that the backend gave the new plan.
        assertEquals(PlanIdLiveData.getInstance().getValue().intValue(), mine.get("id").getAsInt());

        // the tab's "This week's plan": today's lesson first, the third day's last
        ExercisePlanActivity week = open(main, tab.binding.iconFour);
        // Three rows, for days 1 to 3; the middle row has no course id.
        waitFor(() -> week.planList.size() == 3);
        assertEquals("Basic bounce", week.planList.get(0).get(0).getCourseName());
        assertNull(week.planList.get(1).get(0).getCourseId());
        assertEquals("Side steps", week.planList.get(2).get(0).getCourseName());
        assertEquals(3, week.planList.get(2).get(0).getDaynum().intValue());
        // the empty day's icon picks a lesson for that day
        tap(week.binding.recyclerView.getChildAt(1).findViewById(R.id.moveIV));
        // The started intent is read back and used to build the chooser, because Robolectric does
        // not launch started activities by itself.
        Intent choose = shadowOf(week).getNextStartedActivity();
        assertEquals(ExerciseChooseLessonActivity.class.getName(), choose.getComponent().getClassName());
        // DATE_KEY carries the empty day's plan date on to the lesson list fragment.
        assertEquals(week.planList.get(1).get(0).getPlanDate(), choose.getStringExtra("DATE_KEY"));
        ExerciseChooseLessonActivity lessons = Robolectric.buildActivity(ExerciseChooseLessonActivity.class, choose).setup().get();
        settle();
        LessonListFragment lessonList = (LessonListFragment) lessons.fragments.get(0);
        assertEquals(choose.getStringExtra("DATE_KEY"), lessonList.dateKey);
        // the lessons by name; the second put on that day
        RecyclerView lessonRows = lessonList.binding.getRoot().findViewById(R.id.t_rv_lesson);
        waitFor(() -> lessonRows.getChildCount() == 2);
        ItemExercisePlanBinding first = DataBindingUtil.getBinding(lessonRows.getChildAt(0)), second = DataBindingUtil.getBinding(lessonRows.getChildAt(1));
        assertEquals("Star jumps, Tuck jumps", first.tvLessonName.getText() + ", " + second.tvLessonName.getText());
        tap(second.tvAddToPlan);
        // lessons orders the entries by plan date, so the string reads day 1, day 2, day 3, with
        // Tuck jumps between the two original lessons.
        waitFor(() -> lessons(backend.server.plans.userPlan(MOBILE)).equals("501 | " + tuck + " | 502"));

        // the app opened again: the My tab's "My plan" shows the same plan
        forgetPlanId();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3, 0);
        settle();
        ExercisePlanActivity again = open(main, ((FourthTabFragment) main.fragments.get(3)).binding.changePlanEntry);
        waitFor(() -> again.planList.size() == 3);
        assertEquals("Tuck jumps", again.planList.get(1).get(0).getCourseName());
        assertEquals("Side steps", again.planList.get(2).get(0).getCourseName());
    }

    @Test
    public void addingADayToAPlanWithNoLessonsShowsTheDataErrorTip() throws Exception {
        // A plan with no lessons at all; adding it still creates a user plan record.
        int plan = backend.server.plans.publishPlan("Rest week", "Nothing to do yet", 7);
        ExerciseRecomPlanDetailsActivity.start(main, plan);
        tap(TestSupport.<ExerciseRecomPlanDetailsActivity>open(main, null).binding.tvText);
        waitFor(() -> backend.server.plans.userPlan(MOBILE) != null);

        ExercisePlanActivity week = open(main, tab.binding.iconFour);
        // The user plan exists but has no entries. A tap on the list then reports a data error and
        // leaves the screen open.
        assertTrue(week.planAdapter.getData().isEmpty());
        tap(((ActivityExercisePlanBinding) week.binding).listLayout);
        assertEquals(main.getString(R.string.data_error_tips), toast());
        assertFalse(week.isFinishing());
    }

    /** A new process holds no plan id yet. */
    static void forgetPlanId() throws Exception {
        Field planId = PlanIdLiveData.class.getDeclaredField("instance");
        planId.setAccessible(true);
        // Clears the static instance by reflection, since nothing else in the test resets the
        // singleton between tests.
        planId.set(null, null);
    }

    @Test
    public void aPlanFromTheHomeFeedIsMergedIntoTheCurrentOne() throws Exception {
        int first = backend.server.plans.publishPlan("Bounce week", "Easy jumping", 7);
        backend.server.plans.addPlanLesson(first, 1, 501, "Basic bounce");
        backend.server.plans.addPlanLesson(first, 2, 503, "Knee lifts");
        int second = backend.server.plans.publishPlan("Side step week", "Sideways", 7);
        backend.server.plans.addPlanLesson(second, 1, 502, "Side steps");
        backend.server.plans.addPlanLesson(second, 2, 503, "Knee lifts");
        // The home feed recommends the second plan. Both plans hold course 503 on day 2.
        backend.server.publishRecommend("side/recomm1", 1, second, "Side step week");
        ExerciseRecomPlanDetailsActivity.start(main, first);
        tap(TestSupport.<ExerciseRecomPlanDetailsActivity>open(main, null).binding.tvText);
        waitFor(() -> backend.server.plans.userPlan(MOBILE) != null);
        // Kept to show later that merging keeps the same plan record rather than creating another.
        int planId = backend.server.plans.userPlan(MOBILE).get("id").getAsInt();

        // the app opened again: the home feed shows the second plan
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        tap(home.binding.secondTabTitle);
        waitFor(() -> home.binding.recommendRecyclerA.getChildCount() == 1);
        ExerciseRecomPlanDetailsActivity details = open(main, home.binding.recommendRecyclerA.getChildAt(0));
        assertEquals(second, details.planID);
        tap(details.binding.tvText);
        // The third child of the choice dialog's content is the merge option. Its text is checked
        // before the tap.
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.plan_choose_merge), ((TextView) choices.getChildAt(2)).getText().toString());
        tap(choices.getChildAt(2));
        waitFor(() -> Boolean.TRUE.equals(details.viewModel.operationResult.getValue()));
        assertEquals(main.getString(R.string.business_plan_merge_success), toast());

        // the same plan, today both first lessons, tomorrow the lesson both plans hold, once
        JsonObject plan = backend.server.plans.userPlan(MOBILE);
        assertEquals(planId, plan.get("id").getAsInt());
        // Day 1 holds 501 and then 502. Day 2 holds 503 once, although both plans list it.
        assertEquals("501 502 | 503", lessons(plan));
    }

    /** The course ids of the plan by day, days apart by " | ". */
    static String lessons(JsonObject plan) {
        // A TreeMap keeps the days in planDate text order, and merge joins the lessons of one day
        // in list order. For example, two entries on one date give "501 502".
        java.util.Map<String, String> days = new java.util.TreeMap<>();
        for (com.google.gson.JsonElement e : plan.getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            days.merge(l.get("planDate").getAsString(), l.get("courseId").getAsString(), (a, b) -> a + " " + b);
        }
        return String.join(" | ", days.values());
    }

    @Test
    public void dailyTargetsSetAndReadBackWithTheMonthsCompletedDays() throws Exception {
        ExerciseTargetActivity month = open(main, tab.binding.iconFive);
        // A new user has no completed days this month.
        assertEquals("0", month.binding.tvDays.getText().toString());
        ExerciseTargetSetActivity set = open(month, month.binding.targetSetImage);
        tap(set.binding.rvStep.getChildAt(2)); // 8000 steps
        tap(set.binding.txtValueDuration);
        tap(set.binding.rvDuration.getChildAt(2)); // 30 min
        tap(set.binding.txtValueCalorie);
        tap(set.binding.rvCalorie.getChildAt(0)); // 300 kcal
        tap(set.binding.txtConfirm);
        waitFor(() -> main.getString(R.string.business_target_edit_success).equals(toast()));
        settle();
        assertFalse(set.loadingDialog.isShowing()); // the request is over
        JsonObject target = backend.server.plans.targets(MOBILE);
        // JsonElement.toString writes numbers bare and strings quoted, so this also checks that
        // the targets are stored as numbers.
        assertEquals("8000 30 300", target.get("targetStep") + " " + target.get("targetDuration") + " " + target.get("targetCalorie"));

        // a session today that reaches every target, and one that does not on the first of the month
        report(java.time.LocalDate.now().atTime(7, 0), 35 * 60, 320_000, 9000);
        // Same duration and calories, but 100 jumps is below 8000 steps, so that day does not
        // count and the shown total becomes 1.
        report(java.time.LocalDate.now().withDayOfMonth(1).atTime(7, 0), 35 * 60, 320_000, 100);
        set.finish();
        month.finish();
        // Reopened so the month screen loads again from the backend.
        month = open(main, tab.binding.iconFive);
        // A final copy for the lambda, since month is reassigned later.
        ExerciseTargetActivity shown = month;
        waitFor(() -> "1".equals(shown.binding.tvDays.getText().toString()));
        // today's square on the calendar stands apart from another day's
        int today = LocalDate.now().getDayOfMonth();
        // When today is the 1st, day 2 is used instead, so the two days never coincide.
        assertNotEquals(dayColour(shown, today == 1 ? 2 : 1), dayColour(shown, today));
        // the set screen opens on the saved levels
        set = open(month, month.binding.targetSetImage);
        assertEquals(8000, set.stepLiveData.getValue().intValue());
        assertEquals(30, set.minuteLiveData.getValue().intValue());
        assertEquals(300, set.kCalLiveData.getValue().intValue());
        // the app opened again: the tab shows today's minutes against the target
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1, 0);
        settle();
        SecondTabFragment again = (SecondTabFragment) main.fragments.get(1);
        // The tab shows 35 minutes done against the 30-minute target.
        waitFor(() -> main.getString(R.string.format_duration_target, 35, 30).equals(again.binding.targetTime.getText().toString()));
    }

    /** The colour of the square shown under the day's number on the month's calendar, the calendar scrolled to it. */
    static int dayColour(ExerciseTargetActivity month, int day) {
        int at = month.calendarAdapter.getList().indexOf(day);
        // Scrolled and idled so the item is laid out; findViewHolderForAdapterPosition returns
        // null for an item that is not laid out.
        month.binding.rvCalendar.scrollToPosition(at);
        TestSupport.idle();
        ImageView square = ((ItemCalendarDateBinding) DataBindingUtil.getBinding(month.binding.rvCalendar.findViewHolderForAdapterPosition(at).itemView)).iconView;
        assertTrue(square.isShown());
        assertNull(square.getDrawable()); // nothing covers it
        // Reads the fill colour of the background GradientDrawable.
        return ((GradientDrawable) square.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void historyChartsAreDrawnFromTheRecordsByDayMonthAndYear() throws Exception {
        LocalDate today = LocalDate.now();
        // Another day of this month, never today: the 1st, or the 2nd when today is the 1st.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Today has 30 minutes and 300 kcal; the other day has 20 minutes and 150 kcal.
        report(today.atTime(7, 10), 30 * 60, 300_000, 2000);
        report(other.atTime(18, 0), 20 * 60, 150_000, 1000);

        // the tab's exercise data: the last 30 days, today last; its history entry opens the charts
        ExerciseDataActivity data = open(main, tab.binding.iconSix);
        // 30 values, the last of them today's 30 minutes.
        waitFor(() -> data.binding.chartView.dataValues.size() == 30 && data.binding.chartView.dataValues.get(29) == 30);
        HistoricalDataActivity screen = open(data, data.binding.tvHistory);
        ActivityHistoricalDataBinding b = screen.binding;
        // the day: by hour, the session of 7:10 in the hour up to 8:00
        waitFor(() -> b.chartView.dataValues.size() == 24 && b.chartView.dataValues.get(7) == 30);
        assertEquals("8:00", b.chartView.labels.get(7));
        assertEquals(40, b.chartView.maxValue);
        // sizes in pt take their share of the screen's 1080-pt width: the line and points stay thin beside the labels
        b.chartView.draw(new Canvas(Bitmap.createBitmap(b.chartView.getWidth(), b.chartView.getHeight(), Bitmap.Config.ARGB_8888)));
        // pt is the pixel size of one point of a 1080-point width. On a screen 1080 px wide, pt is
        // 1, so the radius must be 8 px and the stroke 4 px, each within 1.
        float pt = screen.getResources().getDisplayMetrics().widthPixels / 1080f;
        assertEquals(8 * pt, b.chartView.pointRadius, 1);
        assertEquals(4 * pt, b.chartView.linePaint.getStrokeWidth(), 1);

        tap(b.monthTab);
        // Month values are indexed by day minus one, so the other day's 20 minutes sit at index 0
        // when it is the 1st.
        waitFor(() -> b.chartView.dataValues.size() == today.lengthOfMonth() && b.chartView.dataValues.get(other.getDayOfMonth() - 1) == 20);
        assertEquals(30, b.chartView.dataValues.get(today.getDayOfMonth() - 1).intValue());
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), b.chartView.labels.get(today.getDayOfMonth() - 1));

        tap(b.calorieTab);
        // The calorie tab shows the same month in kcal: 300_000 thousandths show as 300.
        assertEquals(300, b.chartView.dataValues.get(today.getDayOfMonth() - 1).intValue());
        assertEquals(main.getString(R.string.chart_unit_kcal), b.chartView.unit);

        tap(b.yearTab);
        // One entry holding this month's total, 300 + 150 = 450 kcal, labelled with the month
        // number.
        waitFor(() -> b.chartView.dataValues.size() == 1 && b.chartView.dataValues.get(0) == 450);
        assertEquals(String.valueOf(today.getMonthValue()), b.chartView.labels.get(0));

        // a day picked on the calendar: its sessions by hour, and its totals in the summary
        tap(b.dayTab);
        tap(b.calendarToggleIcon);
        // The other day's cell index in the month grid, used to tap the matching child view.
        int cell = screen.binding.calendarView.getCurrentMonthCalendars().indexOf(new CalendarDay(other.getYear(), other.getMonthValue(), other.getDayOfMonth()));
        tap(b.calendarView.getChildAt(cell));
        waitFor(() -> b.chartView.dataValues.size() == 24 && b.chartView.dataValues.get(18) == 150);
        // Waits until the view model holds the picked day's 20 minutes before opening the summary.
        waitFor(() -> screen.viewModel.planTargetDefault.getValue() != null && screen.viewModel.planTargetDefault.getValue().getDuration() == 20);
        tap(b.titleBar.rightText);
        String summary = ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // The summary starts with the day in LocalDate.toString form.
        assertTrue(summary, summary.startsWith(other.toString()) && summary.contains("20 min") && summary.contains("150 kcal"));
    }

    @Test
    public void theWeekStartsOnThisWeeksMondayWhereWeeksStartOnMonday() throws Exception {
        Locale before = Locale.getDefault();
        // The German locale starts weeks on Monday. finally restores the default so later tests
        // keep their own locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            main.selectTab(3, 0);
            settle();
            HistoricalDataActivity screen = open(main, ((FourthTabFragment) main.fragments.get(3)).binding.calendarEntry);
            tap(screen.binding.weekTab);
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            // The range runs from Monday to the Sunday six days later, joined by " -- ".
            assertEquals(monday + " -- " + monday.plusDays(6), screen.binding.dateText.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aWeekPickedOnTheLastCellsOfTheMonthEndsInTheNextMonth() throws Exception {
        main.selectTab(3, 0);
        settle();
        HistoricalDataActivity screen = open(main, ((FourthTabFragment) main.fragments.get(3)).binding.calendarEntry);
        ActivityHistoricalDataBinding b = screen.binding;
        tap(b.weekTab);
        tap(b.calendarToggleIcon);
        // on to the next month that starts on a Saturday and has 31 days: its 31st is cell 36 of 42
        while (b.calendarView.getCurrentMonthCalendars().get(36).getDay() != 31) TestSupport.tap(b.calendarView.getChildAt(41));
        CalendarDay last = b.calendarView.getCurrentMonthCalendars().get(36);
        tap(b.calendarView.getChildAt(36));
        // The week starts on the tapped 31st and runs seven days into the next month.
        LocalDate start = LocalDate.of(last.getYear(), last.getMonth(), 31);
        assertEquals(start + " -- " + start.plusDays(6), b.dateText.getText().toString());
    }

    /** A finished session as the training manager reports it. */
    static void report(java.time.LocalDateTime start, int seconds, int calorieThousandths, int jumps) {
        // blockingFirst waits for the response, so the session exists before the test goes on.
        HttpClient.postJson("api/report").add("type", 1).add("duration", seconds).add("calorie", calorieThousandths).add("number", jumps)
                .add("startTime", start.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).parse(String.class).blockingFirst();
    }

    @Test
    public void reminderSavedAndReadBack() throws Exception {
        ExerciseAlertActivity screen = open(main, tab.binding.iconThree);
        ExerciseAlertBinding b = screen.binding;
        tap(b.dayMonday);
        tap(b.dayWednesday);
        tap(b.daySunday);
        tap(b.tvRemindTime);
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        // The dialog's content is the TimePicker itself. Setting the hour and minute and then
        // dismissing stands for the user's choice.
        TimePicker picker = (TimePicker) ((ViewGroup) timeDialog.findViewById(android.R.id.content)).getChildAt(0);
        picker.setHour(19);
        picker.setMinute(30);
        timeDialog.dismiss();
        tap(b.tvSave);
        waitFor(screen::isFinishing);

        JsonObject remind = backend.server.plans.remind(MOBILE);
        assertEquals("19:30", remind.get("remindTime").getAsString());
        // Monday, Wednesday and Sunday give 1 0 1 0 0 0 1.
        assertEquals("1 0 1 0 0 0 1", days(remind));

        // opened again, the screen shows what was saved
        screen = open(main, tab.binding.iconThree);
        b = screen.binding;
        assertEquals("19:30", b.tvRemindTime.getText().toString());
        assertTrue(b.dayMonday.isSelected() && b.dayWednesday.isSelected() && b.daySunday.isSelected());
        assertFalse(b.dayTuesday.isSelected() || b.daySaturday.isSelected());
        // a changed day is saved on the same record
        tap(b.dayMonday);
        tap(b.tvSave);
        waitFor(screen::isFinishing);
        assertEquals("0 0 1 0 0 0 1", days(backend.server.plans.remind(MOBILE)));
        // The same id shows that the second save updated the record instead of adding one.
        assertEquals(remind.get("id"), backend.server.plans.remind(MOBILE).get("id"));
    }

    static String days(JsonObject remind) {
        StringBuilder s = new StringBuilder();
        // Keys are read in this order and must match the record's field names exactly.
        for (String d : new String[]{"mon", "tue", "wen", "thu", "fri", "sat", "sun"}) s.append(s.length() > 0 ? " " : "").append(remind.get(d).getAsInt());
        return s.toString();
    }

    /** A person's pause, then a tap, and a moment for the answers. */
    void tap(View view) {
        // Callers that need several taps without settling in between call TestSupport.tap
        // directly.
        TestSupport.tap(view);
        settle();
    }
}
