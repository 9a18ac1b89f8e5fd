/*
 * Abstract data-binding base for the competition start screen. The constructor keeps references to
 * the screen's layouts, cards, title include, avatar, progress ring and texts. It registers the
 * included title binding as a child of this one. The activity field holds the bound screen, and
 * setActivity is left to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.competition.CompetitionStartActivity;
import com.sellevan.fitness.widget.RoundProgress;

/**
 * Base of the competition start screen binding.
 */
public abstract class CompetitionStartBinding extends ViewDataBinding {
    public final ConstraintLayout ctlHome;
    public final ConstraintLayout ctlGroup;
    public final ConstraintLayout ctlStart;
    public final CardView firstClickView;
    public final CardView cardCourse;
    public final CardView cardScript;
    /**
     * The title bar is the binding of an included layout, not a plain view.
     */
    public final ItemTitleBinding includedTitle;
    public final ImageView avatarView;
    public final ConstraintLayout ctlMusic;
    public final LinearLayout secondClickView;
    public final LinearLayout llKnowledge;
    public final RoundProgress roundProgress;
    public final TextView tvTitle;
    public final TextView actNameView;
    public final TextView tvVideo;
    /**
     * Nothing in this class assigns it; setActivity is where a subclass provides it.
     */
    public CompetitionStartActivity mActivity;

    /**
     * The constructor only stores what it is given and does not check any view for null.
     */
    public CompetitionStartBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout ctlHome,
                                   ConstraintLayout ctlGroup, ConstraintLayout ctlStart, CardView firstClickView,
                                   CardView cardCourse, CardView cardScript, ItemTitleBinding includedTitle,
                                   ImageView avatarView, ConstraintLayout ctlMusic, LinearLayout secondClickView,
                                   LinearLayout llKnowledge, RoundProgress roundProgress, TextView tvTitle,
                                   TextView actNameView, TextView tvVideo) {
        super(bindingComponent, root, localFieldCount);
        this.ctlHome = ctlHome;
        this.ctlGroup = ctlGroup;
        this.ctlStart = ctlStart;
        this.firstClickView = firstClickView;
        this.cardCourse = cardCourse;
        this.cardScript = cardScript;
        this.includedTitle = includedTitle;
        // setContainedBinding makes the title binding part of this one, so it shares this
        // binding's lifecycle owner and pending-binding runs. It must come after the field is
        // assigned.
        setContainedBinding(this.includedTitle);
        this.avatarView = avatarView;
        this.ctlMusic = ctlMusic;
        this.secondClickView = secondClickView;
        this.llKnowledge = llKnowledge;
        this.roundProgress = roundProgress;
        this.tvTitle = tvTitle;
        this.actNameView = actNameView;
        this.tvVideo = tvVideo;
    }

    /**
     * Abstract, so the concrete binding decides how the activity reaches the layout's expressions.
     */
    public abstract void setActivity(CompetitionStartActivity activity);
}
