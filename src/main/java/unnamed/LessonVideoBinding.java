/*
 * Abstract binding base for a lesson video screen. The constructor receives the layout's views:
 * root and content containers, a list video player, a scrolling tab row, back and share icons, a
 * line chart, seven stat rows and several text views. It stores them in final public fields for
 * callers to use directly. Concrete bindings implement setActivity, and the activity field holds
 * the bound LessonVideoActivity.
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

public abstract class LessonVideoBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until something else sets it.
     */
    public LessonVideoActivity activity;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. Views are stored by reference, and
     * statLayout1 to statLayout7 keep the order of their arguments.
     */
    public LessonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, GSYListVideoPlayer videoPlayer, HorizontalScrollView tabScroll, ImageView backIcon, ImageView shareIcon, LineChartView chart, LinearLayout statLayout1, LinearLayout statLayout2, LinearLayout statLayout3, LinearLayout statLayout4, LinearLayout statLayout5, LinearLayout statLayout6, LinearLayout statLayout7, TextView titleText, TextView timeText, TextView descText, TextView labelText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.videoPlayer = videoPlayer;
        this.tabScroll = tabScroll;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.chart = chart;
        this.statLayout1 = statLayout1;
        this.statLayout2 = statLayout2;
        this.statLayout3 = statLayout3;
        this.statLayout4 = statLayout4;
        this.statLayout5 = statLayout5;
        this.statLayout6 = statLayout6;
        this.statLayout7 = statLayout7;
        this.titleText = titleText;
        this.timeText = timeText;
        this.descText = descText;
        this.labelText = labelText;
    }

    public abstract void setActivity(LessonVideoActivity activity);

    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final GSYListVideoPlayer videoPlayer;
    public final HorizontalScrollView tabScroll;
    public final LineChartView chart;
    public final LinearLayout statLayout1;
    public final LinearLayout statLayout2;
    public final LinearLayout statLayout3;
    public final LinearLayout statLayout4;
    public final LinearLayout statLayout5;
    public final LinearLayout statLayout6;
    public final LinearLayout statLayout7;
    public final TextView descText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView titleText;
}
