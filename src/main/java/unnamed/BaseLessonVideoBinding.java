/*
 * Binding base of the portrait lesson video screen. It holds the list video player, a line chart,
 * the controls and content sections, a tab scroll and the back and lock icons. It also holds five
 * stat layouts, previous and next split layouts, four level labels and a hint text. Only the
 * activity is bound, through the abstract setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.LessonVideoActivity;
import com.sellevan.fitness.widget.GSYListVideoPlayer;
import com.sellevan.fitness.widget.LineChartView;

/**
 * Base of the portrait lesson video screen's binding (layout activity_lesson_video): the player,
 * the controls, the level labels, the split buttons and the jump chart.
 */
public abstract class BaseLessonVideoBinding extends ViewDataBinding {
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout contentLayout;
    /**
     * The app's own GSYListVideoPlayer widget, stored as given.
     */
    public final GSYListVideoPlayer videoPlayer;
    public final HorizontalScrollView tabScroll;
    public final ImageView backIcon;
    public final ImageView lockDialogImage;
    public final LineChartView chart;
    /**
     * The stat layouts are numbered 1 to 5, with the next and previous split layouts placed
     * between them in the same order as the constructor's parameters.
     */
    public final LinearLayout statLayout1;
    public final LinearLayout statLayout2;
    public final LinearLayout statLayout3;
    public final LinearLayout nextSplitLayout;
    public final LinearLayout statLayout4;
    public final LinearLayout prevSplitLayout;
    public final LinearLayout statLayout5;
    /**
     * The level labels are declared in the order one, zero, three, two, matching the constructor.
     * Pick them by name, not by position.
     */
    public final TextView levelOneText;
    public final TextView levelZeroText;
    public final TextView levelThreeText;
    public final TextView levelTwoText;
    public final TextView hintText;
    public LessonVideoActivity mActivity;

    /**
     * Takes 19 views and stores each unchanged. Same-typed runs such as the seven LinearLayouts
     * and five TextViews would accept swapped arguments without a compile error.
     */
    public BaseLessonVideoBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout controlsLayout, ConstraintLayout contentLayout, GSYListVideoPlayer videoPlayer,
            HorizontalScrollView tabScroll, ImageView backIcon, ImageView lockDialogImage, LineChartView chart,
            LinearLayout statLayout1, LinearLayout statLayout2, LinearLayout statLayout3,
            LinearLayout nextSplitLayout, LinearLayout statLayout4, LinearLayout prevSplitLayout,
            LinearLayout statLayout5, TextView levelOneText, TextView levelZeroText, TextView levelThreeText,
            TextView levelTwoText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.controlsLayout = controlsLayout;
        this.contentLayout = contentLayout;
        this.videoPlayer = videoPlayer;
        this.tabScroll = tabScroll;
        this.backIcon = backIcon;
        this.lockDialogImage = lockDialogImage;
        this.chart = chart;
        this.statLayout1 = statLayout1;
        this.statLayout2 = statLayout2;
        this.statLayout3 = statLayout3;
        this.nextSplitLayout = nextSplitLayout;
        this.statLayout4 = statLayout4;
        this.prevSplitLayout = prevSplitLayout;
        this.statLayout5 = statLayout5;
        this.levelOneText = levelOneText;
        this.levelZeroText = levelZeroText;
        this.levelThreeText = levelThreeText;
        this.levelTwoText = levelTwoText;
        this.hintText = hintText;
    }

    /**
     * The only variable; there is no view model setter in this base.
     */
    public abstract void setActivity(LessonVideoActivity activity);
}
