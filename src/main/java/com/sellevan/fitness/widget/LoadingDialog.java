/*
 * Shows a modal loading dialog, styled with LoadingDialogStyle, whose only content is a message
 * label from the view_tips_loading layout. A constructor picks the text, and onCreate copies it
 * into the bound view once.
 */
package com.sellevan.fitness.widget;

import com.sellevan.fitness.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import unnamed.LoadingDialogBinding;

public class LoadingDialog extends Dialog {
    public String message = null;
    public LoadingDialogBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        // Falls back to the loading_message string resource, and cancelability stays at the Dialog
        // default.
        message = getContext().getResources().getString(R.string.loading_message);
    }

    public LoadingDialog(Context context, String message, boolean isCancelable) {
        super(context, R.style.LoadingDialogStyle);
        this.message = message;
        setCancelable(isCancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LoadingDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_tips_loading, null, false);
        setContentView(binding.getRoot());
        // message is read only here, so changing it after the dialog is first shown leaves the
        // label as it was.
        binding.messageText.setText(message);
    }
}
