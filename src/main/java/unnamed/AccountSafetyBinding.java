package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.AccountSafetyActivity;

/**
 * Base of the account-safety screen's binding (layout activity_account_safety): the included title,
 * the password row and the activity.
 */
public abstract class AccountSafetyBinding extends ViewDataBinding {
    public final ItemTitleBinding titleBinding;
    public final Row passwordRow;
    public AccountSafetyActivity activity;

    /** A settings row whose whole layout is the click target. */
    public static class Row {
        public final View rowLayout;

        public Row(View rowLayout) {
            this.rowLayout = rowLayout;
        }
    }

    public AccountSafetyBinding(Object bindingComponent, View root, int localFieldCount, ItemTitleBinding titleBinding, View passwordRowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = titleBinding;
        // The row is wrapped here, so passwordRow.rowLayout is exactly the view passed in, with no
        // binding of its own.
        this.passwordRow = new Row(passwordRowLayout);
    }

    public abstract void setActivity(AccountSafetyActivity activity);

    /** Hands the activity to the layout. */
    public void initStatusBar(AccountSafetyActivity activity) {
        // Does nothing beyond setActivity.
        setActivity(activity);
    }
}
