// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget), which no registry serves: a real
// android.app.Dialog with a title, a message and one to three buttons, built in code. The short method names
// are the ones the app calls; what each sets is read from its arguments at the call sites. A button with a
// listener runs only the listener; a button without one closes the dialog.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;

import unnamed.OnButtonClickListener;

public class NormalDialog extends Dialog {
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout buttonRow;
    private final TextView[] buttons = new TextView[3];
    private OnButtonClickListener[] listeners = new OnButtonClickListener[0];
    private int buttonCount = 2;
    private BaseAnimatorSet showAnimation;
    private BaseAnimatorSet dismissAnimation;
    private boolean dismissing;

    public NormalDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(Math.round(280 * density));
        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        contentView = new TextView(context);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttonRow);
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onClick();
                } else {
                    dismiss();
                }
            });
            buttons[i] = button;
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        p(2);
    }

    /** The message. */
    public NormalDialog s(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    /** Title placement: 1 centres the title, other values put it at the start. */
    public NormalDialog y(int style) {
        titleView.setGravity(style == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        return this;
    }

    /** Number of buttons, 1 to 3. */
    public NormalDialog p(int count) {
        buttonCount = Math.max(1, Math.min(3, count));
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < buttonCount ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** The title. */
    public NormalDialog v(String title) {
        titleView.setText(title);
        return this;
    }

    /** Title text size, in sp. */
    public NormalDialog x(float sizeSp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Title colour. */
    public NormalDialog w(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /** Message colour. */
    public NormalDialog t(int color) {
        contentView.setTextColor(color);
        return this;
    }

    /** Button texts, from the first button on. */
    public NormalDialog q(String... texts) {
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    /** Button text colours, from the first button on. */
    public NormalDialog r(int... colors) {
        for (int i = 0; i < colors.length && i < buttons.length; i++) {
            buttons[i].setTextColor(colors[i]);
        }
        return this;
    }

    /** Animation played when the dialog shows. */
    public NormalDialog m(BaseAnimatorSet animation) {
        showAnimation = animation;
        return this;
    }

    /** Animation played before the dialog closes. */
    public NormalDialog f(BaseAnimatorSet animation) {
        dismissAnimation = animation;
        return this;
    }

    /** Button actions, from the first button on. */
    public void u(OnButtonClickListener... listeners) {
        this.listeners = listeners == null ? new OnButtonClickListener[0] : listeners;
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        if (showAnimation != null) {
            showAnimation.playOn(root, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnimation == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnimation.playOn(root, NormalDialog.super::dismiss);
    }
}
