/*
 * Keeps the two entry text views passed to the constructor in final fields; the activity variable
 * is a plain field, and filling it is left to a subclass's setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.ui.my.UserTestCenterActivity;

/**
 * Views and variable of the test center screen (activity_user_test_center).
 */
public abstract class UserTestCenterBinding extends ViewDataBinding {
    public final TextView profileEntry;
    public final TextView testEntry;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public UserTestCenterActivity mActivity;

    public UserTestCenterBinding(Object bindingComponent, View root, int localFieldCount, TextView profileEntry, TextView testEntry) {
        super(bindingComponent, root, localFieldCount);
        this.profileEntry = profileEntry;
        this.testEntry = testEntry;
    }

    public abstract void setActivity(UserTestCenterActivity activity);
}
