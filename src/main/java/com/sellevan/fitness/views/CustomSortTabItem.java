/*
 * Shows a tab cell with a label, a rounded underline indicator and a sort icon, and changes its
 * look in setSelected. Every constructor calls initView, which inflates the layout and reads
 * colours, corner radius, indicator width, a large-text flag and an integer value from the
 * CustomTabItem styleable. The tab starts unselected in the normal colour. setSelected changes
 * text size, text colour and indicator colour together. The integer from getValue and setValue
 * lets a caller tell tabs apart. setSortEnable and setSortIcon control the sort arrow separately
 * from selection.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellevan.fitness.R;

public class CustomSortTabItem extends RelativeLayout {

    private Context context = null;
    private TextView nameView = null;
    private ImageView sortIcon = null;
    private View indicator = null;
    private String text = null;
    /**
     * Integer the caller attaches to the tab; it defaults to 0 and is never changed by selection.
     */
    private int value = 0;
    private boolean selected = false;
    private int selectedColor = 0;
    private int normalColor = 0;
    /**
     * When true, the selected state uses credit_title_text_size instead of normal_text_size.
     */
    private boolean largeText = false;
    private int indicatorWidth = 0;

    public CustomSortTabItem(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomSortTabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomSortTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs){
        this.context = context;
        View.inflate(this.context, R.layout.custom_sort_tab_item, this);
        nameView = findViewById(R.id.tab_name);
        indicator = findViewById(R.id.tab_indicator);
        sortIcon = (ImageView) findViewById(R.id.start_time_icon);
        // Reads the CustomTabItem styleable, so this class and CustomTabItem accept the same XML
        // attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabItem);
        text = typedArray.getString(2);
        value = typedArray.getInteger(5, 0);
        // If the XML gives no colour, the colour resources tab_selected_color and tab_normal_color
        // are used.
        selectedColor = typedArray.getColor(3,
                getResources().getColor(R.color.tab_selected_color));
        normalColor = typedArray.getColor(4,
                getResources().getColor(R.color.tab_normal_color));
        largeText = typedArray.getBoolean(6, false);
        int indicatorRadius = typedArray.getDimensionPixelSize(0,
                getResources().getDimensionPixelSize(R.dimen.indicator_resource_radius));
        indicatorWidth = typedArray.getDimensionPixelSize(1,
                getResources().getDimensionPixelSize(R.dimen.home_tab_indicator_width));
        typedArray.recycle();

        // The cast requires the indicator's background in the layout to be a GradientDrawable.
        GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
        indicatorDrawable.setCornerRadius(indicatorRadius);
        indicatorDrawable.setColor(normalColor);

        nameView.setText(text);
        nameView.setTextColor(normalColor);

        if (selected) {
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(INVISIBLE);
        }
        // mutate gives this view its own drawable state, so colour changes in setSelected do not
        // spread to other views using indicator_resource.
        indicator.setBackgroundResource(R.drawable.indicator_resource);
        indicator.getBackground().mutate();
        // The width is set in a posted task so it is applied once the indicator has layout params.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams indicatorLayout = indicator.getLayoutParams();
                indicatorLayout.width = indicatorWidth;
                indicator.setLayoutParams(indicatorLayout);
            }
        });
    }

    /**
     * 设置标签是否被选中
     * @param selected
     */
    @Override
    public void setSelected(boolean selected){
        this.selected = selected;
        // Passing the state to the label lets state-based text resources respond.
        nameView.setSelected(selected);
        if (this.selected){
            indicator.setVisibility(VISIBLE);
            if (largeText) {
                // Both sizes are read in pixels and applied as pixels, so the density scaling is
                // not applied twice.
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.credit_title_text_size));
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            }
            nameView.setTextColor(selectedColor);
            GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
            indicatorDrawable.setColor(selectedColor);
        } else {
            // An unselected tab always uses normal_text_size, whatever the largeText flag is.
            indicator.setVisibility(INVISIBLE);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            nameView.setTextColor(normalColor);
            GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
            indicatorDrawable.setColor(normalColor);
        }
    }

    /**
     * A null or empty name is ignored, so the tab keeps its previous label.
     */
    public void setName(String name){
        if (name == null || name.isEmpty()) return;
        nameView.setText(name);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSortEnable(boolean enable){
        // Hiding uses INVISIBLE, so the label does not shift when sorting is turned on or off.
        sortIcon.setVisibility(enable ? VISIBLE : View.INVISIBLE);
    }

    public void setSortIcon(int resourceId){
        sortIcon.setImageResource(resourceId);
    }
}
