/*
 * Builds its content in code: a title over an override button and a merge button, each forwarding
 * its tap to the matching method of the one listener. The lambdas capture the listener, so a null
 * listener fails only when a button is tapped. Neither button dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * Asks how a new plan joins the user's current plan: override it or merge with it.
 */
public class PlanChooseDialog extends Dialog {

    /**
     * Gets the user's choice; one method runs per tap, and because the dialog stays open, a second
     * tap calls it again.
     */
    public interface OnPlanChooseListener {
        void onOverride();

        void onMerge();
    }

    public PlanChooseDialog(Context context, OnPlanChooseListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.plan_choose_title);
        Button override = new Button(context);
        override.setText(R.string.plan_choose_override);
        override.setOnClickListener(v -> listener.onOverride());
        Button merge = new Button(context);
        merge.setText(R.string.plan_choose_merge);
        merge.setOnClickListener(v -> listener.onMerge());
        layout.addView(title);
        layout.addView(override);
        layout.addView(merge);
        setContentView(layout);
    }
}
