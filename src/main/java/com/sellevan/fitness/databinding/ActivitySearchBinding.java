package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.EditText;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivitySearchBinding extends DcBinding {
    public final EditText searchEdit;

    /**
     * searchEdit is null if root's layout has no search_edit view.
     */
    public ActivitySearchBinding(View root) {
        super(root);
        searchEdit = root.findViewById(R.id.search_edit);
    }
}
