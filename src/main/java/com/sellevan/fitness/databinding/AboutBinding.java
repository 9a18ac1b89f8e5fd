package com.sellevan.fitness.databinding;

import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.UserInfoItemView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class AboutBinding extends DcBinding {
    public final UserInfoItemView userInfoItem;

    /**
     * root must be the inflated layout; an id missing from it leaves the field null.
     */
    public AboutBinding(View root) {
        super(root);
        userInfoItem = root.findViewById(R.id.user_info_item);
    }
}
