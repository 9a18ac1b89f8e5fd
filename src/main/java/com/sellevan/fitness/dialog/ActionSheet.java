package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices from the bottom of the screen; each item tells its listener its position,
 * counted from 1 in the order the items were added.
 */
public class ActionSheet {
    /** The text colour of an item. */
    public enum SheetColor {
        Black(0xFF000000), Blue(0xFF037BFF), Red(0xFFFD4A2E);

        final int color;

        SheetColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int position);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private AlertDialog dialog;

    public ActionSheet(Context context) {
        this.context = context;
    }

    /** Starts a new sheet: the items added before are dropped. */
    public ActionSheet builder() {
        // Also drops the built dialog, so the next show() builds one from the new items.
        items.clear();
        listeners.clear();
        dialog = null;
        return this;
    }

    public ActionSheet setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public ActionSheet addSheetItem(String text, SheetColor color, OnSheetItemClickListener listener) {
        items.add(text);
        listeners.add(listener);
        // Clearing the dialog makes the next show() include this item.
        dialog = null;
        return this;
    }

    public void show() {
        // The dialog is built once and reused. Cancelable settings changed after a show take
        // effect only once builder() or addSheetItem() resets it.
        if (dialog == null) {
            // which counts from 0, hence the +1. Every item needs a non-null listener, since a tap
            // calls it.
            dialog = new AlertDialog.Builder(context)
                    .setItems(items.toArray(new String[0]), (d, which) -> listeners.get(which).onClick(which + 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setCancelable(cancelable)
                    .create();
            // This belongs to Dialog, not to the builder, so it is set after create().
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        dialog.show();
    }
}
