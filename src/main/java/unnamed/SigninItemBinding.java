/*
 * Abstract data-binding holder for a sign-in item that keeps the icon and title views. It takes a
 * LinearLayout argument but does not keep it, and has fields for the day index, selection and sign
 * entry.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.SigninInfoBean;

public abstract class SigninItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public Integer mSignDayIndex;
    public Boolean mSelected;
    public SigninInfoBean.SignDicDTO mSignDic;
    public final TextView titleView;

    public SigninItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, LinearLayout layoutItem, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
