/*
 * Shows a full-width dialog at the bottom of the screen around one EditText. The constructor fills
 * it with the text passed in and then reports each later edit to the listener. The send control
 * passes on only text that is not blank.
 */
package com.sellevan.fitness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellevan.fitness.R;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.listener.CommentInputListener;

/**
 * The comment box at the bottom of a moment: what is typed goes back to the screen's input bar, and
 * Send hands the text to the screen and closes the box.
 */
public class CommentInputDialog extends Dialog {
    private final EditText input;

    public CommentInputDialog(Context context, MomentsInfo moments, String text, CommentInputListener listener) {
        super(context);
        setContentView(R.layout.dialog_comment_input);
        // getWindow() can be null, so the bottom gravity and full width are applied only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        input = findViewById(R.id.comment_edit);
        input.setHint(context.getString(R.string.comment_to, moments.getNickName()));
        // The initial text is set before the watcher is added, so it is not echoed back through
        // onInputChanged. Later setText calls are reported.
        setText(text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onInputChanged(s.toString());
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(v -> {
            String comment = input.getText().toString();
            // Blank or whitespace-only text does nothing and leaves the dialog open. Otherwise the
            // untrimmed text is sent, so " hi " arrives as " hi ".
            if (!comment.trim().isEmpty()) {
                dismiss();
                listener.onSubmit(comment);
            }
        });
    }

    /**
     * Moves the cursor to the end, so typing continues after the inserted text.
     */
    public void setText(String text) {
        input.setText(text);
        input.setSelection(input.getText().length());
    }
}
