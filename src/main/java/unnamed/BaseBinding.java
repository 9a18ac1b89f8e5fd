/*
 * Binding base of the "My" tab's layout. It keeps the entry views, the badge, the avatar and name,
 * the three plan figures and the refresh layout as final fields. The tab's fragment is bound
 * through the abstract setViewModel. Views the constructor receives but does not store are not
 * reachable through this class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * frag_my, the "My" tab: the user's avatar and name, the profile and message entries with the unread
 * badge, this month's plan figures and the rows of the other entries.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView vipSettingItem;
    public final ImageView messageEntry;
    /**
     * The unread-count badge beside messageEntry.
     */
    public final ImageView countBadge;
    public final ImageView userInfoEntry;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout customerServiceEntry;
    public final LinearLayout manageEntry;
    public final LinearLayout calendarEntry;
    public final LinearLayout settingEntry;
    public final LinearLayout changePlanEntry;
    public final LinearLayout noticeEntry;
    /**
     * The root of the layout is a SmartRefreshLayout, so pull-to-refresh is reached through this
     * field.
     */
    public final SmartRefreshLayout rootLayout;
    public final TextView calorieText;
    public final TextView timesText;
    public final TextView vipSettingEntry;
    public final TextView durationText;
    /**
     * Field for the bound viewModel variable. Its type is the FourthTabFragment itself, not a view
     * model class.
     */
    public FourthTabFragment mViewModel;

    /**
     * Takes every view of the layout in generated order but stores 17 of them. image17 becomes
     * avatarImage and text18 becomes nameText. headerLayout, headerImage, image15, image16,
     * layout27, list28 and text20 to text25 are dropped. Many parameters share the ImageView or
     * TextView type, so a swapped argument still compiles.
     */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ImageView headerImage,
            ImageView vipSettingItem, ImageView image16, ImageView messageEntry, ImageView countBadge, ImageView image17, ImageView image15,
            ImageView userInfoEntry, LinearLayout customerServiceEntry, LinearLayout manageEntry, LinearLayout calendarEntry,
            LinearLayout settingEntry, LinearLayout changePlanEntry, LinearLayout noticeEntry, LinearLayout layout27, RecyclerView list28,
            SmartRefreshLayout rootLayout, TextView text22, TextView text24, TextView text23, TextView calorieText, TextView text25,
            TextView timesText, TextView text20, TextView vipSettingEntry, TextView text21, TextView durationText, TextView text18) {
        super(bindingComponent, root, localFieldCount);
        this.vipSettingItem = vipSettingItem;
        this.messageEntry = messageEntry;
        this.countBadge = countBadge;
        this.userInfoEntry = userInfoEntry;
        this.avatarImage = image17;
        this.nameText = text18;
        this.customerServiceEntry = customerServiceEntry;
        this.manageEntry = manageEntry;
        this.calendarEntry = calendarEntry;
        this.settingEntry = settingEntry;
        this.changePlanEntry = changePlanEntry;
        this.noticeEntry = noticeEntry;
        this.rootLayout = rootLayout;
        this.calorieText = calorieText;
        this.timesText = timesText;
        this.vipSettingEntry = vipSettingEntry;
        this.durationText = durationText;
    }

    /**
     * The only abstract member; the concrete binding decides what assigning the fragment does.
     */
    public abstract void setViewModel(FourthTabFragment viewModel);
}
