package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * Sums up the exercise of a period: its date text, the days exercised, the duration and the
 * calories (period type 1 day, 2 week, 3 month, 4 year).
 */
public class PlanTargetDialog extends Dialog {

    public PlanTargetDialog(Context context, String dateText, int periodType, int days, int duration, int calorie) {
        super(context);
        TextView text = new TextView(context);
        // 16 dp in pixels. At density 3.0 this is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(context.getString(R.string.plan_target_summary, dateText, days, duration, calorie));
        setContentView(text);
        // Tapping outside closes it, since it has no button.
        setCanceledOnTouchOutside(true);
    }
}
