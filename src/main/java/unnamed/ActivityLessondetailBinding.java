/*
 * Abstract data-binding base for the action detail screen. Its constructor stores the banner
 * holder, the included title binding, the play and cover images, the root layout and twelve texts.
 * Two variables, the hosting activity and a LessonViewModel, are left for subclasses to set
 * through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.ActionDetailActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

/**
 * Base of the action detail screen's binding (layout activity_action_detail): the cover, the
 * favourite button, the course texts and the device status line.
 */
public abstract class ActivityLessondetailBinding extends ViewDataBinding {
    public final ConstraintLayout actionBannerHolder;
    /**
     * The title bar is an included binding object, not a plain view, so its own bindings are
     * driven through it.
     */
    public final ItemTitleBinding titleItem;
    public final ImageView playButton;
    public final ImageView coverImage;
    public final RelativeLayout rootLayout;
    public final TextView infoText;
    public final TextView detailPrepare;
    public final TextView prepareText;
    public final TextView detailName;
    public final TextView actionText;
    public final TextView nameText;
    public final TextView learnCountText;
    public final TextView recommText;
    public final TextView detailInfoText;
    public final TextView deviceText;
    public final TextView detailActionLearn;
    public final TextView deviceStatus;
    /**
     * Not final, and null until a setter or the subclass assigns them.
     */
    public ActionDetailActivity activity;
    public LessonViewModel lessonViewModel;

    /**
     * View references are final and fixed after construction; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ActivityLessondetailBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout actionBannerHolder, ItemTitleBinding titleItem, ImageView playButton,
            ImageView coverImage, RelativeLayout rootLayout, TextView infoText, TextView detailPrepare,
            TextView prepareText, TextView detailName, TextView actionText, TextView nameText,
            TextView learnCountText, TextView recommText, TextView detailInfoText, TextView deviceText,
            TextView detailActionLearn, TextView deviceStatus) {
        super(bindingComponent, root, localFieldCount);
        this.actionBannerHolder = actionBannerHolder;
        this.titleItem = titleItem;
        this.playButton = playButton;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.infoText = infoText;
        this.detailPrepare = detailPrepare;
        this.prepareText = prepareText;
        this.detailName = detailName;
        this.actionText = actionText;
        this.nameText = nameText;
        this.learnCountText = learnCountText;
        this.recommText = recommText;
        this.detailInfoText = detailInfoText;
        this.deviceText = deviceText;
        this.detailActionLearn = detailActionLearn;
        this.deviceStatus = deviceStatus;
    }

    /**
     * Abstract; the implementing class decides how the activity is stored and rebound.
     */
    public abstract void setActivity(ActionDetailActivity activity);

    /**
     * Takes a LessonViewModel; how it reaches the lessonViewModel field is up to the
     * implementation.
     */
    public abstract void setViewModel(LessonViewModel viewModel);
}
