/*
 * Keeps the about, safety and privacy rows (UserInfoItemView) and the logout button of the
 * activity_setting layout, each looked up once under the given root when DcBindingMapper builds
 * it.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.UserInfoItemView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class SettingBinding extends DcBinding {
    public final UserInfoItemView aboutItem;
    public final UserInfoItemView safetyItem;
    public final UserInfoItemView privacyItem;
    public final Button logoutButton;

    public SettingBinding(View root) {
        super(root);
        aboutItem = root.findViewById(R.id.about_item);
        safetyItem = root.findViewById(R.id.safety_item);
        privacyItem = root.findViewById(R.id.privacy_item);
        logoutButton = root.findViewById(R.id.logout_button);
    }
}
