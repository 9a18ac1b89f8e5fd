package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.widget.ruler.ScrollRulerLayout;

/**
 * A bottom dialog with a scroll ruler for one body value (height, weight or waist). It opens on
 * the given value; the confirm button hands the value under the indicator to onChosen and closes.
 */
public abstract class RulerPickDialog extends BaseDialogFragment {
    public TextView valueText;
    public ScrollRulerLayout rulerLayout;

    public abstract int getTitleRes();

    public abstract int getMinValue();

    public abstract int getMaxValue();

    /** The value the ruler opens on. */
    public abstract String getInitialValue();

    public abstract void onChosen(String value);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_ruler_pick, container, false);
        TextView titleText = root.findViewById(R.id.ruler_title);
        titleText.setText(getTitleRes());
        valueText = root.findViewById(R.id.ruler_value);
        rulerLayout = root.findViewById(R.id.ruler_layout);
        // Long ticks every 5 units, e.g. 150, 155, 160.
        rulerLayout.setRange(getMinValue(), getMaxValue(), 5);
        // The label follows the value under the indicator while the ruler moves.
        rulerLayout.setListener(value -> valueText.setText(value));
        String initial = getInitialValue();
        // The label shows the initial value at once, before the ruler reports any value.
        valueText.setText(initial);
        rulerLayout.setCurrentItem(initial);
        root.findViewById(R.id.ruler_confirm).setOnClickListener(v -> {
            // Without a ruler view the label's text is used, which is the last value shown.
            onChosen(rulerLayout.rulerView == null ? valueText.getText().toString() : rulerLayout.rulerView.getCurrentText());
            dismissDialog();
        });
        return root;
    }
}
