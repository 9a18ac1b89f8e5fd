package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.ChildrenStaminaActivity;

/**
 * Base of a filter tag of the children's stamina screen (item_child_stamina_else): the tag's name;
 * a tap reports the tag's group (type) and position.
 */
public abstract class ChildrenStaminaBindingBase extends ViewDataBinding {
    /**
     * This is the tag's TextView, which is tapped to report the filter.
     */
    public final TextView rootView;
    /**
     * Name, type and position are layout variables without setters here. Only the clicker has one.
     */
    public String mName;
    public Integer mType;
    public Integer mPosition;
    public ChildrenStaminaActivity.FilterClickListener mClicker;

    public ChildrenStaminaBindingBase(Object bindingComponent, View root, int localFieldCount, TextView rootView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }

    /**
     * The concrete binding implements this for the layout's clicker variable.
     */
    public abstract void setClicker(ChildrenStaminaActivity.FilterClickListener clicker);
}
