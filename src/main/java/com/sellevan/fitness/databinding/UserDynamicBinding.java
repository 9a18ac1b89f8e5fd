/*
 * Keeps the views of activity_user_dynamic, built by DcBindingMapper. They fall into the back and
 * edit-profile controls, the avatar and nickname, the follow and fans areas with three counts, a
 * tab layout over a view pager, and an empty layout with its text, each looked up once under the
 * given root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class UserDynamicBinding extends DcBinding {
    public final TextView backButton;
    public final TextView editProfileButton;
    public final ImageView avatarImage;
    public final TextView nickName;
    public final View followLayout;
    public final View fansLayout;
    public final TextView followsCount;
    public final TextView fansCount;
    public final TextView likedCount;
    /**
     * tabLayout and viewPager are kept as separate fields, and nothing here links the tabs to the
     * pager's pages.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View emptyLayout;
    public final TextView emptyText;

    public UserDynamicBinding(View root) {
        super(root);
        // The field names do not match the ids here. backButton reads R.id.top_logo_bt, and the
        // follow and fans areas read user_follow_ll and user_fans_ll.
        backButton = root.findViewById(R.id.top_logo_bt);
        editProfileButton = root.findViewById(R.id.edit_profile_btn);
        avatarImage = root.findViewById(R.id.avatar_image);
        nickName = root.findViewById(R.id.nick_name);
        followLayout = root.findViewById(R.id.user_follow_ll);
        fansLayout = root.findViewById(R.id.user_fans_ll);
        followsCount = root.findViewById(R.id.follows_count);
        fansCount = root.findViewById(R.id.fans_count);
        likedCount = root.findViewById(R.id.liked_count);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        emptyLayout = root.findViewById(R.id.empty_layout);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
