/*
 * Catches the Back key before the input method handles it, so a registered callback can react
 * instead of the keyboard simply closing.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.sellevan.fitness.listener.OnBackCallback;

/**
 * 自定义 EditText
 */

public class EditTextPreIme extends AppCompatEditText {

    public EditTextPreIme(Context context) {
        super(context);
    }

    public EditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPreIme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnBackCallback backCallback = null;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Once a callback is set, both the down and up Back events are consumed. onBack runs only
        // on the up event, once per press. Without a callback, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (backCallback != null){
                if (event.getAction() == KeyEvent.ACTION_UP) backCallback.onBack();
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackCallback(OnBackCallback callback){
        this.backCallback = callback;
    }
}
