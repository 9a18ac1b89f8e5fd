/*
 * Binding base of the lesson detail screen. It holds the header, info and bottom sections, the
 * cover and title images, the course figures, the intro text, an action list and a
 * recommended-lessons list. The activity and the LessonViewModel are bound through separate
 * abstract setters. The class only stores views; code holding the binding fills them in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.lesson.LessonDetailActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

/**
 * Base of the lesson detail screen's binding (layout activity_lesson_detail): header and cover
 * images, the course figures, the intro, the action list and the recommended lessons.
 */
public abstract class BaseLessonItemBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout infoLayout;
    /**
     * A nested binding of the included title bar rather than a view, so the title bar's own views
     * are reached through this object.
     */
    public final ItemTitleBinding itemTitle;
    /**
     * The favorite icon's state is not tracked here; code holding the binding must update it.
     */
    public final ImageView ivFavorite;
    public final ImageView ivCover;
    public final ImageView ivDetail;
    public final ImageView headerImage;
    public final ImageView titleImage;
    /**
     * The outer RelativeLayout of the screen.
     */
    public final RelativeLayout layoutRoot;
    /**
     * actionList and recommendList are separate RecyclerViews, each needing its own adapter and
     * layout manager.
     */
    public final RecyclerView actionList;
    public final RecyclerView recommendList;
    public final TextView introText;
    /**
     * Value texts (duration, learn count, calories, course name) are mixed with section titles
     * (intro, recommend, action, device). Go by name, not by position in the list.
     */
    public final TextView tvCourseDuration;
    public final TextView tvLearnCount;
    public final TextView tvIntroTitle;
    public final TextView tvRecommendTitle;
    public final TextView tvActionTitle;
    public final TextView tvCourseCalories;
    public final TextView tvDeviceTitle;
    public final TextView tvCourseName;
    /**
     * Separate activity and view model variables. Setting one leaves the other as it was.
     */
    public LessonDetailActivity mActivity;
    public LessonViewModel mViewModel;

    /**
     * Takes 21 views and stores each unchanged. Many parameters share a type, so a swapped
     * argument compiles but binds the wrong view.
     */
    public BaseLessonItemBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout bottomLayout, ConstraintLayout headerLayout, ConstraintLayout infoLayout,
            ItemTitleBinding itemTitle, ImageView ivFavorite, ImageView ivCover, ImageView ivDetail,
            ImageView headerImage, ImageView titleImage, RelativeLayout layoutRoot,
            RecyclerView actionList, RecyclerView recommendList, TextView introText,
            TextView tvCourseDuration, TextView tvLearnCount, TextView tvIntroTitle,
            TextView tvRecommendTitle, TextView tvActionTitle, TextView tvCourseCalories,
            TextView tvDeviceTitle, TextView tvCourseName) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.itemTitle = itemTitle;
        this.ivFavorite = ivFavorite;
        this.ivCover = ivCover;
        this.ivDetail = ivDetail;
        this.headerImage = headerImage;
        this.titleImage = titleImage;
        this.layoutRoot = layoutRoot;
        this.actionList = actionList;
        this.recommendList = recommendList;
        this.introText = introText;
        this.tvCourseDuration = tvCourseDuration;
        this.tvLearnCount = tvLearnCount;
        this.tvIntroTitle = tvIntroTitle;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvActionTitle = tvActionTitle;
        this.tvCourseCalories = tvCourseCalories;
        this.tvDeviceTitle = tvDeviceTitle;
        this.tvCourseName = tvCourseName;
    }

    /**
     * Implemented by the concrete binding, like setViewModel below.
     */
    public abstract void setActivity(LessonDetailActivity activity);

    public abstract void setViewModel(LessonViewModel viewModel);
}
