/*
 * Abstract data-binding base for one ranking row. The generated subclass hands the constructor the
 * row layout and its views, and they are kept as final fields for direct access. It also holds the
 * row's RankDTO and the screen's RankClickListener. Only the click handler has an abstract setter,
 * so the subclass decides how a clicker reaches the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CompetitionRankBean;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;

/**
 * Base of a ranking row: the row, like, avatar and medal images and the texts.
 */
public abstract class RankBindingBase extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final ImageView likeImage;
    public final ImageView avatarImage;
    public final ImageView rankMedalImage;
    public final TextView likeCountText;
    public final TextView nickNameText;
    public final TextView contestHintText;
    public final TextView rankText;
    /**
     * Has no setter declared here, unlike clicker below.
     */
    public CompetitionRankBean.RankDTO rankDto;
    public CompetitionRankActivity.RankClickListener clicker;

    /**
     * Each view is stored exactly as passed, in this parameter order; nothing checks for null, so
     * a view that the layout lacks leaves its field null.
     */
    public RankBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemLayout,
                           ImageView likeImage, ImageView avatarImage, ImageView rankMedalImage, TextView likeCountText,
                           TextView nickNameText, TextView contestHintText, TextView rankText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.likeImage = likeImage;
        this.avatarImage = avatarImage;
        this.rankMedalImage = rankMedalImage;
        this.likeCountText = likeCountText;
        this.nickNameText = nickNameText;
        this.contestHintText = contestHintText;
        this.rankText = rankText;
    }

    public abstract void setClicker(CompetitionRankActivity.RankClickListener clicker);
}
