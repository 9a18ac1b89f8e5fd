/*
 * Dialog in the Dialog style that inflates its data-bound layout in onCreate and centres its
 * window. It hands itself to the binding, so layout expressions can call back into it.
 */
package com.sellevan.fitness.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;

import unnamed.DialogRankingNoticeBinding;

public class DialogRankingNotice extends Dialog {
    /**
     * Null until onCreate runs, which happens when the dialog is first shown.
     */
    public DialogRankingNoticeBinding binding;

    public DialogRankingNotice(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ranking_notice, null, false);
        binding.setDialogRankingNotice(this);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER);
    }
}
