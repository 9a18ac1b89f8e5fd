// Stand-in for the Android-PickerView library's options picker (com.bigkoo.pickerview.view.OptionsPickerView, which no
// registry serves; the app's code names it unnamed.OptionsPickerView): a real dialog holding the builder's custom layout,
// or else a title bar with cancel and confirm, above one to three android.widget.NumberPicker wheels. The second and third
// wheels follow the first (linked lists); an item that is a PickerViewData shows its picker text, with the wheel's label.
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import picker.view.model.PickerViewData;

/**
 * Builds a dialog from the builder's settings: either the builder's custom layout, which is handed
 * to the custom listener, or a cancel and confirm title bar, sitting above one to three
 * NumberPicker wheels that setPicker creates from how many lists it is given. Turning a wheel sets
 * the wheels to its right back to index 0. It then refreshes them from the linked lists, which
 * clamps every index, and reports the three indices to the change listener. Confirm, or
 * returnData, passes the indices and the custom view to the select listener.
 */
public class OptionsPickerView {
    final OptionsPickerBuilder builder;
    final Dialog dialog;
    final LinearLayout wheels;
    final NumberPicker[] pickers = new NumberPicker[3];
    View customView;
    List<?> options1;
    List<? extends List<?>> options2;
    List<? extends List<? extends List<?>>> options3;
    int select1;
    int select2;
    int select3;

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            customView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(customView);
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
        } else {
            content.addView(titleBar());
        }
        content.setBackgroundColor(builder.bgColor);
        select1 = builder.selectOptions[0];
        select2 = builder.selectOptions[1];
        select3 = builder.selectOptions[2];
        wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(Color.alpha(builder.outSideColor) / 255f);
            // This picker always shows in its own Dialog, and isDialog only moves that window to
            // the bottom. The library, unless isDialog(true) is set, attaches its view to the
            // activity's decor view instead.
            if (builder.dialog) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
    }

    /** Cancel closes the picker; confirm hands the selection to the select listener and closes it. */
    private View titleBar() {
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(android.R.string.cancel, builder.cancelColor, 16);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(0, builder.titleColor, builder.titleSize);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(android.R.string.ok, builder.submitColor, 16);
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        return bar;
    }

    private TextView barText(int text, int color, int size) {
        TextView view = new TextView(builder.context);
        if (text != 0) {
            view.setText(text);
        }
        view.setTextColor(color);
        view.setTextSize(size);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (options1 != null) {
            refresh();
        }
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
        }
        for (int i = 0; i < count; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int column = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(column, newVal));
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    void onWheelChanged(int column, int value) {
        if (column == 0) {
            select1 = value;
            select2 = 0;
            select3 = 0;
        } else if (column == 1) {
            select2 = value;
            select3 = 0;
        } else {
            select3 = value;
        }
        refresh();
        if (builder.changeListener != null) {
            builder.changeListener.onOptionsSelectChanged(select1, select2, select3);
        }
    }

    /** Fills each wheel with the list its left neighbours select; indices past a list's end are clamped. */
    void refresh() {
        select1 = fill(pickers[0], options1, select1, label(0));
        List<?> second = options2 == null || options2.isEmpty() ? null : options2.get(select1);
        select2 = fill(pickers[1], second, select2, label(1));
        List<?> third = null;
        if (options3 != null && !options3.isEmpty()) {
            List<? extends List<?>> thirds = options3.get(select1);
            third = thirds == null || thirds.isEmpty() ? null : thirds.get(select2);
        }
        select3 = fill(pickers[2], third, select3, label(2));
    }

    private String label(int column) {
        return builder.labels == null || builder.labels[column] == null ? "" : builder.labels[column];
    }

    static int fill(NumberPicker picker, List<?> items, int selected, String label) {
        if (picker == null) {
            return 0;
        }
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                labels.add((item instanceof PickerViewData ? ((PickerViewData) item).getPickerViewText() : String.valueOf(item)) + label);
            }
        }
        if (labels.isEmpty()) {
            labels.add("");
        }
        int index = Math.max(0, Math.min(selected, labels.size() - 1));
        // The values must be narrowed before a shorter list replaces the displayed one.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.size() - 1);
        picker.setDisplayedValues(labels.toArray(new String[0]));
        picker.setValue(index);
        return index;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Passes the wheels' current indices to the builder's select listener. */
    public void returnData() {
        if (builder.selectListener != null) {
            builder.selectListener.onOptionsSelect(select1, select2, select3, customView);
        }
    }
}
