/*
 * Binds a competition list item. From one bean it fills a medal image, the name, a group label, a
 * date range, the activity status with its color and background, and a user status or action text
 * with its color. Setters set dirty bits and request a rebind. executeBindings copies and clears
 * the bits under the lock and derives every value by comparing the bean's status strings with
 * string resources. A click on the root layout hands the current bean to the clicker.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.just.agentweb.R;
import com.sellevan.fitness.bean.UserCompetitionBean;
import com.sellevan.fitness.ui.competition.UserCompetitionActivity;

import java.util.List;

public class ItemUserCompetitionBinding extends CompetitionBindingBase implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds  = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback;
    /**
     * Bit 1 marks a new competition, bit 2 a new clicker and bit 4 a full invalidation.
     * executeBindings also ORs in bits from 8 to 16384 to record branch choices. Of those, only 32
     * and 256 are read again, and they decide whether the icon and the action text get built.
     */
    public long mDirtyFlags = -1L;

    public ItemUserCompetitionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: slot 0 is the root, slot 1 the image, and slots 2 to 6 the text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemUserCompetitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed objects, so edits inside the bean are not seen; a changed bean
        // must be set again to refresh the row.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[6],
                (TextView) bindings[4]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.groupView.setTag(null);
        this.userStatusView.setTag(null);
        this.setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long lastFlags;
        synchronized (this) {
            lastFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserCompetitionBean.PageDTO.CompetitionBean item = this.competition;
        // Mask 5 is 1|4: all values are recomputed when the bean is replaced or everything is
        // invalidated, while a clicker change alone skips this block.
        long flagRoot = lastFlags & 5;
        boolean b_grouping = false;
        boolean b_status = false;
        String title = null;
        String groupName = null;
        String startTime = null;
        String headerUrl = null;
        int statusColor = 0;
        String status = null;
        String actStatus = null;

        Drawable statusIcon = null;
        String timeInfo = null;
        String statusTxt = null;
        Drawable actDrawable = null;
        String statusKey = null;

        int actColor = 0;

        if (flagRoot != 0) {
            String tg = null;
            String startAt = null;
            String endT = null;
            List medalList = null;
            if (item != null) {
                tg = item.getGroupTypeName();
                startAt = item.getStartTime();
                medalList = item.getMedals();
                endT = item.getEndTime();
                status = item.getUserContestStatus();
                actStatus = item.getActivityStatus();
                title = item.getName();
            }

            // With no bean, tg is null and is still passed to the format, so the group label is
            // always set.
            groupName = this.groupView.getResources().getString(com.sellevan.fitness.R.string.compet_group_name_format, tg);
            // Matching is exact text equality with a localized resource string, so the bean's
            // status must use the same wording as the app's resources to count as signed.
            boolean b_userStatus = StringUtils.isEqual(status, this.userStatusView.getResources().getString(com.sellevan.fitness.R.string.compet_user_status_signed));
            // An empty user status makes the row show an action key instead of the status text
            // (see the key step below).
            b_grouping = StringUtils.isEmpty(status);
            b_status = StringUtils.isEqual(actStatus, this.statusView.getResources().getString(com.sellevan.fitness.R.string.compet_status_ongoing));
            // These ORs only record which way each test went. Bit 256 (empty user status) and bit
            // 32 (activity not ongoing) decide which later blocks run.
            if (flagRoot != 0) {
                if (b_userStatus) {
                    lastFlags = lastFlags | 1024;
                } else {
                    lastFlags = lastFlags | 512;
                }
            }

            if ((lastFlags & 5L) != 0) {
                if (b_grouping) {
                    lastFlags = lastFlags | 256;
                } else {
                    lastFlags = lastFlags | 128;
                }
            }
            if ((lastFlags & 5L) != 0) {
                if (b_status) {
                    lastFlags = lastFlags | 16;
                    lastFlags = lastFlags | 64;
                } else {
                    lastFlags = lastFlags | 8;
                    lastFlags = lastFlags | 32;
                }
            }

            // The start and end times keep their first ten characters. A non-null string shorter
            // than ten characters throws StringIndexOutOfBoundsException.
            startTime = startAt != null ? startAt.substring(0, 10) : null;
            UserCompetitionBean.PageDTO.CompetitionBean.MedalsDTO med = null;
            // Only the first medal's image is shown, and an empty medal list shows none.
            if(medalList != null && !medalList.isEmpty())med = (UserCompetitionBean.PageDTO.CompetitionBean.MedalsDTO) medalList.get(0);
            endT = endT != null ?endT.substring(0, 10):null;

            if (b_userStatus) {
                statusColor = ViewDataBinding.getColorFromResource(this.userStatusView, com.sellevan.fitness.R.color.dis_indicator_selected);
            } else {
                statusColor = ViewDataBinding.getColorFromResource(this.userStatusView, com.sellevan.fitness.R.color.rank_like_count_active);
            }

            // An ongoing activity gets its own status color, and every other activity shows white
            // text.
            actColor = b_status ? ViewDataBinding.getColorFromResource(this.statusView, com.sellevan.fitness.R.color.compet_status_ongoing) : ViewDataBinding.getColorFromResource(this.statusView, R.color.white);
            // Null start or end values are passed to the range format unchanged.
            timeInfo = this.timeView.getResources().getString(com.sellevan.fitness.R.string.compet_time_range, startTime, endT);
            headerUrl = med != null ? med.getImgUrl() : null;
        }
        // for Icon
        long flag = 32 & lastFlags;
        // Bit 32 is set only when the activity is not ongoing. The drawable is then chosen by
        // whether the activity status equals the ended string.
        if (flag != 0L) {
            boolean b_iconStatus = StringUtils.isEqual(actStatus, this.statusView.getResources().getString(com.sellevan.fitness.R.string.compet_status_ended));
            if (flag != 0L) {
                if (b_iconStatus) {
                    lastFlags = lastFlags | 16384;
                } else {
                    lastFlags = lastFlags | 8192;
                }
            }

            Context ctx = this.statusView.getContext();
            int resId = com.sellevan.fitness.R.drawable.ic_compet_status_ongoing;
            if (!b_iconStatus) {
                resId = com.sellevan.fitness.R.drawable.ic_compet_status_signed;
            }

            actDrawable = DrawableHelper.getDrawable(ctx, resId);
        }

        flag = 256 & lastFlags; // for status key string
        // Bit 256 is set only when the user status is empty. An ongoing activity then gets the
        // detail key and any other activity the continue key.
        if (flag != 0L) {
            boolean b_keyStatus = StringUtils.isEqual(actStatus, this.userStatusView.getResources().getString(com.sellevan.fitness.R.string.compet_status_ongoing));
            if (flag != 0L) {
                if (b_keyStatus) {
                    lastFlags = lastFlags | 4096;
                } else {
                    lastFlags = lastFlags | 2048;
                }
            }
            int keyResId = b_keyStatus ? com.sellevan.fitness.R.string.compet_key_detail : com.sellevan.fitness.R.string.compet_key_continue;
            statusKey = this.userStatusView.getResources().getString(keyResId);

        }

        if ((lastFlags & 5L) != 0) {
            // An ongoing activity uses a fixed background drawable. Otherwise the background is
            // actDrawable, which the icon step above built for every activity that is not ongoing.
            if (b_status) {
                statusIcon = DrawableHelper.getDrawable(this.statusView.getContext(), com.sellevan.fitness.R.drawable.ic_compet_status_ended);
            } else {
                statusIcon = actDrawable;
            }

            // An empty user status shows the action key, and any other status is shown as it is.
            if (b_grouping) {
                statusTxt = statusKey;
            } else {
                statusTxt = status;
            }
        }

        if ((lastFlags & 5L) != 0) {
            // headerUrl is null when the bean is missing or has no medals.
            ImageLoader2.loadImage(this.imageView, headerUrl);
            ViewBindingAdapter.setBackground(this.statusView, statusIcon);
            TextViewBindingAdapter.setText(this.statusView, actStatus);
            this.statusView.setTextColor(actColor);
            TextViewBindingAdapter.setText(this.timeView, timeInfo);
            TextViewBindingAdapter.setText(this.nameView, title);
            TextViewBindingAdapter.setText(this.groupView, groupName);
            TextViewBindingAdapter.setText(this.userStatusView, statusTxt);
            this.userStatusView.setTextColor(statusColor);
        }

        // Bit 4 comes only from invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((lastFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }

    }

    public void setCompetition(@Nullable UserCompetitionBean.PageDTO.CompetitionBean competition) {
        this.competition = competition;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 19 is the competition's variable id and 13 is the clicker's, matching setVariable.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable UserCompetitionActivity.CompetitionClickHandler clicker) {
        this.clicker = clicker;
        synchronized (this) {
            // The clicker is read when a click happens rather than bound into a view, so this bit
            // triggers no view update.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean retVal = true;
        if (19 == variableId) {
            this.setCompetition(((UserCompetitionBean.PageDTO.CompetitionBean) object));
        } else if (13 == variableId) {
            this.setClicker(((UserCompetitionActivity.CompetitionClickHandler) object));
        } else {
            retVal = false;
        }

        return retVal;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The bean and clicker are read when the click happens, so the clicker can receive a null
        // bean if none was set.
        UserCompetitionBean.PageDTO.CompetitionBean item = this.competition;
        UserCompetitionActivity.CompetitionClickHandler clicker = this.clicker;
        boolean res = clicker != null;
        if (res) {
            clicker.openDetail(item);
        }

    }
}
