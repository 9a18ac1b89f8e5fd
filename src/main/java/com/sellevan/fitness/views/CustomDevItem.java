/*
 * Inflates a settings-style row with a title, an optional description, an icon, an arrow and a
 * divider, and sets them up once from XML attributes. Every constructor calls initView, which
 * finds the child views, reads the styleable values into fields, recycles the array and then
 * applies those values. A tap on the row reaches the listener's OnItemClick with the tapped view,
 * and a tap on the arrow reaches OnRightArrowClick with the row itself. Both taps are dropped
 * until setDevClickCallback supplies a listener. setTexts and setHasNext change the row after it
 * is built.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.listener.DeviceNameListener;

/**
 * 自定义 设备信息显示  组合
 */

public class CustomDevItem extends FrameLayout implements View.OnClickListener {

    private Context context = null;

    private TextView titleView = null;

    private TextView descView = null;

    private ImageView iconView = null;

    private ImageView arrowView = null;
    // 横向间隔分割线
    private View dividerView = null;

    private String title = null;
    /**
     * Resource shown in the icon view; if the attribute is absent it falls back to
     * R.mipmap.right_arrow.
     */
    private int iconResId = 0;
    private String desc = null;

    // 是否显示间隔分割线
    private boolean showDivider = false;
    // 是否显示箭头
    private boolean hasNext = true;
    // 是否显示图标
    private boolean showIcon = true;

    /**
     * Receives both row and arrow clicks; while it is null, onClick does nothing.
     */
    private DeviceNameListener clickCallback = null;

    public CustomDevItem(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public CustomDevItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomDevItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating into this attaches the layout's children to the row, so every findViewById below
     * works only after the inflate.
     */
    void initView(Context context, AttributeSet attrs){
        this.context = context;
        View.inflate(this.context, R.layout.custom_dev_item, this);
        titleView = findViewById(R.id.dev_name_title);
        descView = findViewById(R.id.dev_name_desc);
        iconView = findViewById(R.id.dev_name_icon);
        arrowView = (ImageView) findViewById(R.id.dev_name_arrow);
        // The arrow has its own listener, so a tap on it reaches onClick with the arrow's id and
        // is not also handled as a row tap.
        arrowView.setOnClickListener(this);
        dividerView = findViewById(R.id.divider_item);

        // With null attrs, as from the one-argument constructor, each read below returns its
        // default: no title, hasNext true and showIcon true.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomDevItem);
        title = typedArray.getString(2);
        iconResId = typedArray.getResourceId(3, R.mipmap.right_arrow);
        desc = typedArray.getString(1);
        typedArray.getBoolean(8, false);
        showDivider = typedArray.getBoolean(7, false);
        hasNext = typedArray.getBoolean(6, true);
        showIcon = typedArray.getBoolean(5, true);
        // Sizes and the margin default to 0, and the checks below read 0 as "keep the size from
        // the layout".
        int titleTextSize = typedArray.getDimensionPixelSize(9, 0);
        int descTextSize = typedArray.getDimensionPixelSize(0, 0);
        int descMarginTop = typedArray.getDimensionPixelSize(4, 0);
        // The typed array is recycled only after all values are copied out, because it must not be
        // read once recycled.
        typedArray.recycle();

        titleView.setText(title);
        // A hidden icon uses GONE, so the title moves into the space the icon would take.
        if (showIcon){
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(GONE);
        }
        if (!hasNext){
            arrowView.setVisibility(GONE);
        }
        if (titleTextSize != 0){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (descTextSize != 0){
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
        }

        // The description is made visible only when the attribute supplies text; otherwise it
        // keeps the visibility set in the layout.
        if (desc != null){
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        }

        if (showDivider){
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }

        if (descMarginTop != 0){
            // The margin is set in a posted task so it runs once the view has layout params; the
            // cast requires the description's parent to be a LinearLayout.
            descView.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    layoutParams.topMargin = descMarginTop;
                    descView.setLayoutParams(layoutParams);
                }
            });
        }

        // The listener is set on the row itself, so a tap anywhere outside the arrow counts as an
        // item click.
        this.setOnClickListener(this);
    }

    /**
     * A null argument leaves that text as it was, and an empty string clears it. This method does
     * not change the description's visibility.
     */
    public void setTexts(String title, String desc){
        if (title != null){
            titleView.setText(title);
        }
        if (desc != null){
            descView.setText(desc);
        }
    }

    /**
     * Hiding here uses INVISIBLE, so the arrow keeps its space, while initView hides it with GONE.
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        if (hasNext && arrowView != null) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the arrow passes the row to the listener, and any other tap passes the view
        // that was tapped.
        if (v.getId() != R.id.dev_name_arrow){
            if (clickCallback != null) {
                clickCallback.OnItemClick(v);
            }
        } else { // 点击箭头按钮
            if (clickCallback != null){
                clickCallback.OnRightArrowClick(this);
            }
        }
    }

    public void setDevClickCallback(DeviceNameListener callback){
        this.clickCallback = callback;
    }
}
