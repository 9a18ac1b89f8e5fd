package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;

/** Base of a teacher picture row (item_top_teacher_desc): the picture; a tap shows it large. */
public abstract class ItemTopTeacherDescBindingBase extends ViewDataBinding {
    public CoverInfo mCover;
    public Integer mPosition;
    public TopTeacherActivity.BigImageClickHandler mClicker;

    /**
     * Holds no views of its own. Cover, position and clicker start null; mPosition is boxed, so it
     * too can be null.
     */
    public ItemTopTeacherDescBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClicker(TopTeacherActivity.BigImageClickHandler clicker);
}
