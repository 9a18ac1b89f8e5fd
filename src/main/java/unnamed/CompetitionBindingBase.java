/*
 * Abstract data-binding base for one competition row. The constructor stores the row's six views.
 * The competition and clicker fields hold the bound values, and setClicker is left to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.UserCompetitionBean;
import com.sellevan.fitness.ui.competition.UserCompetitionActivity;

/**
 * Base of a row of the user's competitions.
 */
public abstract class CompetitionBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView nameView;
    public final TextView groupView;
    public final TextView userStatusView;
    public UserCompetitionBean.PageDTO.CompetitionBean competition;
    public UserCompetitionActivity.CompetitionClickHandler clicker;

    public CompetitionBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                                  TextView statusView, TextView timeView, TextView nameView, TextView groupView,
                                  TextView userStatusView) {
        // localFieldCount passes through to ViewDataBinding, which tracks that many observable
        // fields of the layout.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.nameView = nameView;
        this.groupView = groupView;
        this.userStatusView = userStatusView;
    }

    /**
     * Abstract, so each concrete binding decides how the handler reaches its layout.
     */
    public abstract void setClicker(UserCompetitionActivity.CompetitionClickHandler clicker);
}
