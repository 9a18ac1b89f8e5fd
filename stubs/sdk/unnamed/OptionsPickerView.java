// Stand-in for the Android-PickerView library's options picker (com.bigkoo.pickerview.view.OptionsPickerView, which no
// registry serves; the app's code names it unnamed.OptionsPickerView): a real dialog holding the builder's custom layout
// above one to three android.widget.NumberPicker wheels. The second and third wheels follow the first (linked lists).
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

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
        }
        wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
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
    }

    /** Fills each wheel with the list its left neighbours select; indices past a list's end are clamped. */
    void refresh() {
        select1 = fill(pickers[0], options1, select1);
        List<?> second = options2 == null || options2.isEmpty() ? null : options2.get(select1);
        select2 = fill(pickers[1], second, select2);
        List<?> third = null;
        if (options3 != null && !options3.isEmpty()) {
            List<? extends List<?>> thirds = options3.get(select1);
            third = thirds == null || thirds.isEmpty() ? null : thirds.get(select2);
        }
        select3 = fill(pickers[2], third, select3);
    }

    static int fill(NumberPicker picker, List<?> items, int selected) {
        if (picker == null) {
            return 0;
        }
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                labels.add(String.valueOf(item));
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
