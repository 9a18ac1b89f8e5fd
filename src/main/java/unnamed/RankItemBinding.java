/*
 * Data-binding class for one ranking row: it shows a RankDTO's avatar, nickname, rank, score, like
 * count and medal, colors the row for the current user, and forwards like-icon clicks to a
 * RankClickListener. setRankDto registers the DTO for field changes. setRankDto, onRankChanged and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits and computes display values from the DTO. It adds local bits recording which
 * branch was taken, then applies only the view groups whose bits are set.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellevan.fitness.bean.CompetitionRankBean;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;

public class RankItemBinding extends RankBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final TextView scoreText;
    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 is a new DTO or a DTO-wide change, bit 2 a new clicker, bit 4 a change to DTO field
     * 44, and bit 8 a full invalidation. The constructor's invalidateAll overwrites the initial -1
     * with 8, and higher bits exist only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public RankItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (ImageView) bindings[9],
                (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        itemLayout.setTag(null);
        likeImage.setTag(null);
        avatarImage.setTag(null);
        rankMedalImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        scoreText = (TextView) bindings[7];
        scoreText.setTag(null);
        likeCountText.setTag(null);
        nickNameText.setTag(null);
        contestHintText.setTag(null);
        rankText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var;

        // Id 60 carries the RankDTO and id 13 the click listener; any other id reports false.
        if (60 == variableId) {
            setRankDto((CompetitionRankBean.RankDTO) variable);
        } else if (13 == variableId) {
            setClicker((CompetitionRankActivity.RankClickListener) variable);
        } else {
            var = false;
            return var;
        }

        var = true;
        return var;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 stays set, and it falls in every mask executeBindings checks, including
            // the one that attaches the like listener.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the DTO registered by setRankDto.
        switch(localFieldId) {
            case 0:
                return onRankChanged((CompetitionRankBean.RankDTO) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CompetitionRankBean.RankDTO rankDTO = this.rankDto;
        String likesText = null;
        Drawable likeDrawable = null;
        int likeTextColor = 0;
        String headIcon = null;
        boolean isFirst = false;
        boolean notContest = false;
        boolean isContest = false;
        String aboutString = null;
        int contestVisibility = 0;
        int backgroundColor = 0;
        int rank = 0;
        String rankString = null;
        String nameString = null;
        // 0xd is bits 1, 4 and 8: any DTO update, a field-44 change or a full invalidation
        // refreshes the like icon, count and color.
        if ((dirtyFlags & 0xdL) != 0L) {
            int likes = 0;
            if (rankDTO != null) {
                likes = rankDTO.getLikes();
            }
            likesText = String.valueOf(likes);
            // Zero likes selects the off icon and the none color; any other count selects the on
            // icon and the active color.
            boolean hasNoLike = likes == 0;
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasNoLike) {
                    dirtyFlags |= 8192L | 2097152L;
                } else {
                    dirtyFlags |= 4096L | 1048576L;
                }
            }
            if (hasNoLike) {
                likeDrawable = DrawableHelper.getDrawable(this.likeImage.getContext(), R.drawable.ic_rank_like_off);
            } else {
                likeDrawable = DrawableHelper.getDrawable(this.likeImage.getContext(), R.drawable.ic_rank_like_on);
            }
            likeTextColor = ViewDataBinding.getColorFromResource(likeCountText, hasNoLike ? R.color.rank_like_count_none : R.color.rank_like_count_active);
            // 0x9 leaves out bit 4, so a field-44 change alone skips the avatar, rank, score,
            // name, contest hint and background.
            if ((dirtyFlags & 0x9L) != 0L) {
                String userId = null;
                int contest = 0;
                String formatScore = null;
                if (rankDTO != null) {
                    headIcon = rankDTO.getAvatarUrl();
                    rank = rankDTO.getRank();
                    userId = rankDTO.getUserId();
                    contest = rankDTO.getIsContest();
                    formatScore = rankDTO.getFormatScore();
                    nameString = rankDTO.getNickName();
                }
                rankString = String.valueOf(rank);//排名
                isFirst = 1 == rank;
                // Null when the DTO is null, because userId stays null, or when the id is not a
                // decimal int; such a row is never treated as the current user's.
                Integer userIdValue = parseUserId(userId);
                // getIsContest is treated as a flag: 0 means a non-contest row, and any other
                // value a contest row.
                notContest = contest == 0;
                isContest = contest != 0;
                // Fills rank_score_format with the DTO's formatted score; with a null DTO the
                // argument is null.
                aboutString = this.scoreText.getResources().getString(R.string.rank_score_format, formatScore);
                if ((dirtyFlags & 0x9L) != 0L) {
                    // Of the branch bits added from here on, only 16384 (rank not 1) and the
                    // contest-row bits 2048 and 4194304 are read later, to pick the medal drawable
                    // and to gate inTopThree.
                    if (isFirst) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (notContest) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (isContest) {
                        dirtyFlags |= 32L | 2048L;
                    } else {
                        dirtyFlags |= 16L | 1024L;
                    }
                }
                // The row counts as the user's own only when its parsed id equals
                // DeviceUtils.getUserId(); that choice picks the background color.
                boolean isMine = userIdValue != null && DeviceUtils.getUserId() == userIdValue.intValue();//判断是不是自己
                if (isContest) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the contest hint shows only on
                    // non-contest rows.
                    contestVisibility = 8;
                } else {
                    contestVisibility = 0;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (isMine) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                backgroundColor = ViewDataBinding.getColorFromResource(this.itemLayout, isMine ? R.color.rank_row_mine : R.color.rank_row_other);
            }
        }
        Drawable rankDrawable = null;
        // Bit 16384 was set for any rank other than 1, so every rank except 1 and 2 gets the
        // third-place drawable, e.g. rank 7; medalVisibility decides whether it is seen.
        if ((dirtyFlags & 0x4000L) != 0L) {
            boolean isSecond = 2 == rank;//是否第二名
            if ((dirtyFlags & 0x4000L) != 0L) {
                if (isSecond) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if (isSecond) {
                rankDrawable = DrawableHelper.getDrawable(this.rankMedalImage.getContext(), R.drawable.ic_rank_medal_second);
            } else {
                rankDrawable = DrawableHelper.getDrawable(this.rankMedalImage.getContext(), R.drawable.ic_rank_medal_third);
            }
        }
        // 0x400800 holds the two bits set only for contest rows in the 0x9 branch, so this means a
        // contest row ranked 3 or better, and it is false whenever that branch did not run.
        boolean inTopThree = (dirtyFlags & 0x400800L) != 0L && 3 >= rank;
        int medalVisibility = 0;
        int rankVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0L) {
            // Traced: a contest row at rank 2 shows the medal and hides the rank text. A contest
            // row at rank 5 shows the rank text and hides the medal. A non-contest row forces
            // inTopThree true, so both rank text and medal are hidden.
            boolean showMedal = isContest && inTopThree;
            if (isFirst) {
                // Rank 1 sets the drawable here because the 0x4000 branch runs only for other
                // ranks.
                rankDrawable = DrawableHelper.getDrawable(this.rankMedalImage.getContext(), R.drawable.ic_rank_medal_first);
            }
            if (notContest) {
                inTopThree = true;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (showMedal) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (inTopThree) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            medalVisibility = showMedal ? 0 : 8;
            rankVisibility = inTopThree ? 8 : 0;
        } else {
            rankDrawable = null;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            ViewBindingAdapter.setBackground(this.itemLayout, Converters.convertColorToDrawable(backgroundColor));
            ImageLoader2.loadImage(this.avatarImage, headIcon);
            ImageViewBindingAdapter.setImageDrawable(this.rankMedalImage, rankDrawable);
            this.rankMedalImage.setVisibility(medalVisibility);
            TextViewBindingAdapter.setText(this.scoreText, aboutString);
            TextViewBindingAdapter.setText(this.nickNameText, nameString);
            this.contestHintText.setVisibility(contestVisibility);
            TextViewBindingAdapter.setText(this.rankText, rankString);
            this.rankText.setVisibility(rankVisibility);
        }
        // The like listener is attached only on a full invalidation, which the constructor
        // triggers. onClick reads the clicker field at click time, so later setClicker calls need
        // no rebinding.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.likeImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.likeImage, likeDrawable);
            TextViewBindingAdapter.setText(this.likeCountText, likesText);
            this.likeCountText.setTextColor(likeTextColor);
        }
    }

    /**
     * Field 0 marks the whole DTO changed (bit 1); field 44 sets bit 4, which refreshes only the
     * like views. Other field ids set no bits and return false.
     */
    public final boolean onRankChanged(CompetitionRankBean.RankDTO dto, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Passes whatever DTO is bound at click time, which may be null.
        CompetitionRankBean.RankDTO dto = this.rankDto;
        CompetitionRankActivity.RankClickListener listener = this.clicker;

        boolean hasClicker = listener != null;
        if (hasClicker) {
            listener.onItemClick(dto);
        }
    }

    public void setRankDto(CompetitionRankBean.RankDTO rankDto) {
        // Moves the change registration to the new DTO so its later notifications reach
        // onRankChanged through onFieldChange.
        updateRegistration(0, rankDto);
        this.rankDto = rankDto;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setClicker(CompetitionRankActivity.RankClickListener clicker) {
        this.clicker = clicker;
        synchronized (this) {
            // Bit 2 is in no mask that executeBindings checks, so this rebind leaves the views as
            // they are.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    private static Integer parseUserId(String userId) {
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
