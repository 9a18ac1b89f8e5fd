/*
 * Placeholder shown when there is nothing to display; a tap anywhere on it calls
 * ReloadCallback.onReload if one is set. initView inflates empty_layout and finds the hint text
 * and icon. setIconAndHint sets the icon, its size from dimension ids, the hint from a string
 * resource and the callback in one call. setHint and setReloadCallback each change one part.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.listener.ReloadCallback;

/**
 * 自定义的空白界面，点击可重新加载
 */

public class EmptyView extends LinearLayout implements View.OnClickListener{

    private Context context = null;
    // 显示的文字提示
    private TextView hintView = null;
    // 显示一幅图片
    private ImageView iconView = null;
    // 重新加载回调
    private ReloadCallback reloadCallback = null;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.empty_layout, this);
        hintView = (TextView) findViewById(R.id.reload_hint);
        iconView = (ImageView) findViewById(R.id.reload_icon);
        // The whole view is the click target, so a tap on the icon, the text or the empty space
        // all trigger a reload.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 重新加载数据
        if (reloadCallback != null) {
            reloadCallback.onReload();
        }
    }

    /**
     * A null hint is ignored and the current text stays.
     */
    public void setHint(String hint) {
        if (hintView != null && hint != null){
            hintView.setText(hint);
        }
    }

    /**
     * 根据传递的不同参数显示不同的icon和文字
     * @param icon
     * @param hint
     * @param widthDimenId
     * @param heightDimenId
     * @param callback
     */
    public void setIconAndHint(int icon, int hint, int widthDimenId, int heightDimenId, ReloadCallback callback){
        try {
            // A resource id of 0 or less skips the icon, leaving both its image and its size as
            // set in the layout.
            if (iconView != null && icon > 0) {
                iconView.setImageResource(icon);
                ViewGroup.LayoutParams viewGroup = iconView.getLayoutParams();
                if (viewGroup != null) {
                    // Both dimension ids must be valid whenever icon is positive; otherwise the
                    // lookup throws and the catch below stops the method.
                    viewGroup.height = context.getResources().getDimensionPixelSize(heightDimenId);
                    viewGroup.width = context.getResources().getDimensionPixelSize(widthDimenId);
                    iconView.setLayoutParams(viewGroup);
                }
            }
            // A hint of 0 or less keeps the current text.
            if (hintView != null && hint > 0) {
                hintView.setText(hint);
            }
            // Assigned last, so if an earlier step throws, the previous callback stays in place.
            this.reloadCallback = callback;
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller never sees an exception.
            e.printStackTrace();
        }
    }

    /**
     * Passing null turns taps into no-ops.
     */
    public void setReloadCallback(ReloadCallback callback) {
        this.reloadCallback = callback;
    }
}
