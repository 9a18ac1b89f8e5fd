/*
 * A low-battery notice dialog built in code rather than from a layout. It is a white vertical
 * panel holding a message and an OK button that dismisses it. The activity passed in becomes the
 * dialog's owner and supplies the context.
 */
package com.sellevan.fitness.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * Tells the user the device battery is low; bound to the activity it was opened on.
 */
public class Battery2LowDialog extends Dialog {

    public Battery2LowDialog(Activity activity) {
        // Uses the app's R.style.Dialog theme.
        super(activity, R.style.Dialog);
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Converts 24 dp to pixels; at density 2, for example, the padding is 48 px on each side.
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setId(R.id.battery_low_message);
        message.setText(R.string.battery_low_tip);
        message.setTextSize(16);
        root.addView(message);
        Button ok = new Button(getContext());
        ok.setId(R.id.battery_low_ok);
        ok.setText(R.string.ok);
        // OK only dismisses the dialog; nothing else is notified.
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        setContentView(root);
    }
}
