/*
 * Looks up four UserInfoItemView rows under the given root in the constructor: disclaimer, privacy
 * policy, community user and community manage. Each lookup runs once. A row missing from the
 * layout leaves its field null, and a view of another class makes construction throw
 * ClassCastException.
 */
package com.sellevan.fitness.databinding;

import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.UserInfoItemView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityPrivacyBinding extends DcBinding {
    public final UserInfoItemView itemDisclaimer;
    public final UserInfoItemView itemPrivacyPolicy;
    public final UserInfoItemView itemCommunityUser;
    public final UserInfoItemView itemCommunityManage;

    public ActivityPrivacyBinding(View root) {
        super(root);
        itemDisclaimer = root.findViewById(R.id.item_disclaimer);
        itemPrivacyPolicy = root.findViewById(R.id.item_privacy_policy);
        itemCommunityUser = root.findViewById(R.id.item_community_user);
        itemCommunityManage = root.findViewById(R.id.item_community_manage);
    }
}
