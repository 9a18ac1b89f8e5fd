package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

/**
 * Base of a lesson's action picture row: the picture, its position in the list and the listener
 * that opens it large.
 */
public abstract class LessonCoverBindingBase extends ViewDataBinding {
    public final ImageView mboundView1;
    public CoverInfo mcover;
    /**
     * Boxed, so it can be null before a row is bound.
     */
    public Integer mPosition;
    public LessonDetailActivity.ImageClickListener mListener;

    /**
     * The picture view is found by the concrete binding; this base only keeps it.
     */
    public LessonCoverBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView mboundView1) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView1 = mboundView1;
    }
}
