// Stand-in for the Android-PickerView library's options picker builder (com.bigkoo.pickerview.builder.OptionsPickerBuilder,
// which no registry serves; the app's code names it unnamed.OptionsPickerBuilder). Collects the options the callers set
// and builds an OptionsPickerView: its title bar (title, cancel and confirm), colours and sizes, the wheels' labels and
// first selection, and whether it shows as a bottom dialog.
package unnamed;

import android.content.Context;
import android.view.View;

public class OptionsPickerBuilder {

    /** Told the picked index of each wheel (0 for an absent wheel) when returnData is called. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Told the wheels' indices each time one of them turns. */
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    /** Gets the inflated custom layout, to wire its own buttons. */
    public interface CustomListener {
        void customLayout(View v);
    }

    final Context context;
    final OnOptionsSelectListener selectListener;
    int layoutRes;
    CustomListener customListener;
    int dividerColor;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    OnOptionsSelectChangeListener changeListener;
    String title;
    int titleColor = 0xFF000000;
    int titleSize = 18;
    int titleBgColor = 0xFFF5F5F5;
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int bgColor = 0xFFFFFFFF;
    int outSideColor = 0x60000000;
    boolean outSideCancelable = true;
    boolean dialog;
    int[] selectOptions = new int[3];
    String[] labels;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        this.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** The wheels' text colours: NumberPicker draws its own. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        // The colour is ignored here; Android-PickerView paints the centre row with it.
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        // The colour is ignored here; Android-PickerView paints the other rows with it.
        return this;
    }

    /** NumberPicker always shows three rows. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        // The count is ignored here, unlike Android-PickerView, which shows that many rows.
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
