/*
 * Shows a tab cell made of a label and a rounded underline indicator. Every constructor calls
 * initView, which inflates the layout, reads colours, indicator radius and width, a large-text
 * flag and an integer value, and starts the tab unselected in the normal colour. setSelected
 * switches the label size, label colour, indicator colour and indicator visibility as one unit.
 * The integer from getValue and setValue is stored for the caller and has no effect on drawing.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellevan.fitness.R;

public class CustomTabItem extends LinearLayout {

    private Context context = null;
    private TextView nameView = null;
    private View indicator = null;
    private String text = null;
    /**
     * Caller-defined integer, read from the attributes with a default of 0.
     */
    private int value = 0;
    private boolean selected = false;
    private int selectedColor = 0;
    private int normalColor = 0;
    private boolean largeText = false;
    /**
     * Pixel width applied to the indicator after layout; the default is home_tab_indicator_width.
     */
    private int indicatorWidth = 0;

    public CustomTabItem(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomTabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs){
        this.context = context;
        View.inflate(this.context, R.layout.custom_tab_item, this);
        nameView = findViewById(R.id.tab_name);
        indicator = findViewById(R.id.tab_indicator);

        // Each read that is missing from the XML falls back to a dimension or colour resource, so
        // a tab with no attributes still gets a styled indicator.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabItem);
        text = typedArray.getString(2);
        value = typedArray.getInteger(5, 0);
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

        // The cast requires the layout to give the indicator a GradientDrawable background.
        GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
        indicatorDrawable.setCornerRadius(indicatorRadius);
        indicatorDrawable.setColor(normalColor);

        nameView.setText(text);
        nameView.setTextColor(normalColor);

        // selected is always false at this point, so every tab starts with its indicator hidden.
        if (selected) {
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(INVISIBLE);
        }
        indicator.setBackgroundResource(R.drawable.indicator_resource);
        // mutate stops colour changes on this tab's indicator from affecting other views that use
        // the same drawable resource.
        indicator.getBackground().mutate();
        // The width is set in a posted task, after the indicator has been given layout params.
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
        // Passing the state to the label lets state-list text colours or backgrounds react.
        nameView.setSelected(selected);
        if (this.selected){
            indicator.setVisibility(VISIBLE);
            // Only a selected tab with largeText uses credit_title_text_size; every other case
            // uses normal_text_size.
            if (largeText) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.credit_title_text_size));
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            }
            nameView.setTextColor(selectedColor);
            GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
            indicatorDrawable.setColor(selectedColor);
        } else {
            // INVISIBLE keeps the indicator's space, so tabs do not change height when selection
            // moves.
            indicator.setVisibility(INVISIBLE);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            nameView.setTextColor(normalColor);
            GradientDrawable indicatorDrawable = (GradientDrawable) indicator.getBackground();
            indicatorDrawable.setColor(normalColor);
        }
    }

    public void setName(String name){
        // A null or empty name returns early and keeps the current label.
        if (name == null || name.isEmpty()) return;
        nameView.setText(name);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
