// Stand-in for the Android-PickerView library's options picker builder (com.bigkoo.pickerview.builder.OptionsPickerBuilder,
// which no registry serves; the app's code names it unnamed.OptionsPickerBuilder). Collects the options the callers set
// and builds an OptionsPickerView.
package unnamed;

import android.content.Context;
import android.view.View;

public class OptionsPickerBuilder {

    /** Told the picked index of each wheel (0 for an absent wheel) when returnData is called. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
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

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
