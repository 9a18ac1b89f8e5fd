/*
 * A rounded-rectangle text button styled from XML attributes. init reads the text, size, colors,
 * corner radius and bold flag, then builds a GradientDrawable background whose fill the touch
 * listener, setEnabled and setColors all change in place. Clicks pass through this view's own
 * onClick, which drops any click that arrives less than 500 ms after the last accepted one before
 * it calls the listener given to setOnClickListener. backgroundColor and pressedColor are read at
 * touch time, so colors set later through setColors take effect on the next press.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.utils.LogUtil;

/***********************************************************************
 * 标准button
 ***********************************************************************/
public class CommonButton extends AppCompatTextView implements View.OnClickListener {
    private String text;
    private int textSize;
    private int textColor;
    private boolean isBold;
    private int backgroundColor = 0;
    private int strokeColor = -1;
    private int pressedColor = 0;
    private int cornerRadius = 0;
    /**
     * Time of the last accepted click in ms; 0 means there has been none yet, so the next click
     * always passes.
     */
    private long lastClickTime = 0;
    private OnClickListener clickListener = null;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Lets the very next click through at once, however little time has passed.
     */
    public void resetClickTime() {
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // ignore clicks that follow the previous one within 500 ms
        if(currentTime - lastClickTime >= 500 || lastClickTime == 0) {
            lastClickTime = currentTime;
            if(clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Until init has set the GradientDrawable background, only the enabled state is set. Re-enabling
     * restores backgroundColor, including a value set through setColors.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(!(getBackground() instanceof GradientDrawable)) {
            return;
        }
        GradientDrawable drawable = (GradientDrawable)getBackground();
        if(enabled) {
            setClickable(true);
            drawable.setColor(backgroundColor);
        } else {
            setClickable(false);
            drawable.setColor(getResources().getColor(R.color.colorIndicatorBackground1));
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Registers this view as the real listener and keeps l for later, so every caller's
        // listener gets the 500 ms filter; even a null l leaves this view clickable.
        super.setOnClickListener(this);
        this.clickListener = l;
    }
    private void init(Context context, AttributeSet attrs) {

        // Missing attributes fall back to the app's dimension and color resources; a missing text
        // attribute yields null text.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonButton);
        text = a.getString(R.styleable.CommonButton_elementTextId);
        textSize = a.getDimensionPixelSize(R.styleable.CommonButton_elementTextSize,
                (int)(getResources().getDimension(R.dimen.cmn_text_size_small)));
        cornerRadius = a.getDimensionPixelSize(R.styleable.CommonButton_cornerRadius,
                (int)(getResources().getDimension(R.dimen.btn_radius)));
        backgroundColor = a.getColor(R.styleable.CommonButton_mainColor,
                getResources().getColor(R.color.colorTabSelector));
        pressedColor = a.getColor(R.styleable.CommonButton_pressedColor,
                getResources().getColor(R.color.colorTabSelectorPressed));
        strokeColor = a.getColor(R.styleable.CommonButton_strokeColor,
                getResources().getColor(R.color.colorStotkeColor));
        isBold = a.getBoolean(R.styleable.CommonButton_isBold, false);
        setText(text);
        LogUtil.d("ZY", "size " + textSize + ";" + text);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textColor = a.getColor(R.styleable.CommonButton_elementTextColor,
                getResources().getColor(R.color.colorPrimary));
        setTextColor(textColor);
        if(isBold) {
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            setTypeface(typeface);
        }
        a.recycle();
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(backgroundColor);
        // A stroke of btn_stroke_line_width is drawn unless the resolved stroke color equals the
        // sentinel -1.
        if(strokeColor != -1) {
            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.btn_stroke_line_width), strokeColor);
        }
        // The background is set before the enabled check so that setEnabled finds the
        // GradientDrawable and applies the disabled fill; a button declared disabled in XML
        // therefore starts with that color.
        setBackground(drawable);
        if(!isEnabled()) {
            setEnabled(false);
        }
        setGravity(Gravity.CENTER);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the button is disabled the fill is left alone, so the disabled color stays
                // during presses.
                if(isEnabled()) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                        drawable.setColor(pressedColor);
                    else if(event.getAction() == MotionEvent.ACTION_UP)
                        drawable.setColor(backgroundColor);
                    else if(event.getAction() == MotionEvent.ACTION_CANCEL)
                        drawable.setColor(backgroundColor);
                    setBackground(drawable);
                }
                // Returning false lets normal touch handling go on, so the click still reaches
                // onClick.
                return false;
            }
        });
    }

    public void setColors(int mainColor, int pressedColor) {
        this.backgroundColor = mainColor;
        this.pressedColor = pressedColor;
        // Expects the background still to be the GradientDrawable from init; the new main color is
        // drawn at once, and the pressed color applies on the next press.
        final GradientDrawable drawable = (GradientDrawable)getBackground();
        drawable.setColor(backgroundColor);

    }
}
