/*
 * Shows a profile-style row with a title, a description, an optional icon and an optional arrow,
 * all styled from XML attributes that fall back to resources. Every constructor calls initView,
 * which inflates the layout, reads every attribute, recycles the array and then applies the
 * values. The icon size and row height are set in posted tasks so they apply once layout params
 * exist. setDescContent replaces the description later.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.utils.UserUtils;

/**
 * 自定义个人信息输入组合
 */

public class CustomUserItem extends LinearLayout {

    private Context context = null;

    private TextView titleView = null;
    private TextView descView = null;
    private ImageView iconView = null;
    private ImageView arrowView = null;

    private String title = null;
    private int iconSize = 0;
    private int titleSize = 0;
    private String desc = null;

    private boolean showArrow = true;
    private boolean showIcon = true;

    public CustomUserItem(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomUserItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomUserItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs){
        this.context = context;
        View.inflate(this.context, R.layout.custom_user_item, this);

        titleView = (TextView) findViewById(R.id.user_info_title);
        descView = (TextView) findViewById(R.id.user_info_desc);
        iconView = (ImageView) findViewById(R.id.user_info_icon);
        arrowView = (ImageView) findViewById(R.id.user_info_arrow);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomUserItem);
        title = typedArray.getString(7);
        // May be null when the attribute is absent; the icon view then shows no image.
        Drawable iconId = typedArray.getDrawable(10);
        iconSize = typedArray.getDimensionPixelSize(6, 0);
        desc = typedArray.getString(1);
        // Title and description sizes fall back to normal_text_size and custom_user_desc_size, and
        // they are always applied, unlike the optional sizes below.
        titleSize = typedArray.getDimensionPixelSize(9,
                getResources().getDimensionPixelSize(R.dimen.normal_text_size));
        int descSize = typedArray.getDimensionPixelSize(3,
                getResources().getDimensionPixelSize(R.dimen.custom_user_desc_size));
        showArrow = typedArray.getBoolean(5, true);
        showIcon = typedArray.getBoolean(4, true);
        int titleColor = typedArray.getColor(8,
                getResources().getColor(R.color.stencil_red));
        int descColor = typedArray.getColor(2,
                getResources().getColor(R.color.item_point));
        // Declared final so the posted task below can capture it.
        final int itemHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        titleView.setText(title);
        // INVISIBLE keeps the arrow's space, so the title and description stay in the same place
        // whether or not the arrow is shown.
        if (!showArrow){
            arrowView.setVisibility(INVISIBLE);
        }
        if (!showIcon){
            iconView.setVisibility(INVISIBLE);
        } else {
            iconView.setImageDrawable(iconId);
        }
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        descView.setTextColor(descColor);

        // The description becomes visible only when the attribute gives text.
        if (desc != null){
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        }

        // iconSize is applied to both width and height, so the icon is square: for example, 32px
        // gives 32 by 32.
        if (iconSize != 0 && showIcon){
            iconView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams viewGroup = iconView.getLayoutParams();
                    viewGroup.width = iconSize;
                    viewGroup.height = iconSize;
                    iconView.setLayoutParams(viewGroup);
                }
            });
        }

        // A non-zero height also forces the width to MATCH_PARENT; the posted task needs the
        // parent to have set layout params by then.
        if (itemHeight != 0){
            this.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams viewGroup = getLayoutParams();
                    viewGroup.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewGroup.height = itemHeight;
                    setLayoutParams(viewGroup);

                }
            });
        }
    }

    public void setDescContent(String content){
        // Returns without change when UserUtils.isEmpty accepts the content, so the previous
        // description stays.
        if (UserUtils.isEmpty(content)) return;
        descView.setText(content);
    }
}
