package com.sellevan.fitness.listener;

import android.view.View;

/**
 * Taps on a settings row (UserInfoItemView): the row, its detail part, its icon, a long press, a
 * selection.
 */
public interface ItemClickCallback {
    /**
     * Every tap has an empty default, so a row's owner overrides only the taps it handles.
     */
    default void onItemClick(View view) {
    }

    default void onDetailClick(View view) {
    }

    default void onIconClick(View view) {
    }

    default void onItemLongClick(View view) {
    }

    default void onItemSelected(View view) {
    }
}
