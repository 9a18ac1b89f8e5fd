package com.sellevan.fitness.databinding;

import android.view.View;

import com.sellevan.fitness.R;

/**
 * The views of the pairing guide's layout that the screen uses.
 */
public class BleGuideBinding extends DcBinding {
    public final View startButton;

    public BleGuideBinding(View root) {
        super(root);
        // The only view bound here; null if the layout lacks start_button.
        startButton = root.findViewById(R.id.start_button);
    }
}
