/*
 * Keeps the profile rows of the user_info layout, seven of them as UserInfoItemView plus a plain
 * EditText for the address detail, each found once by id under the given root when DcBindingMapper
 * builds it.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.EditText;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.UserInfoItemView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class UserInfoBinding extends DcBinding {
    public final UserInfoItemView avatarItem;
    public final UserInfoItemView nicknameItem;
    public final UserInfoItemView genderItem;
    public final UserInfoItemView birthdayItem;
    public final UserInfoItemView heightItem;
    public final UserInfoItemView weightItem;
    public final UserInfoItemView addressItem;
    public final EditText addressDetail;

    public UserInfoBinding(View root) {
        super(root);
        avatarItem = root.findViewById(R.id.avatar_item);
        nicknameItem = root.findViewById(R.id.nickname_item);
        genderItem = root.findViewById(R.id.gender_item);
        birthdayItem = root.findViewById(R.id.birthday_item);
        heightItem = root.findViewById(R.id.height_item);
        weightItem = root.findViewById(R.id.weight_item);
        addressItem = root.findViewById(R.id.address_item);
        // If the view with id address_detail is not an EditText, this assignment throws
        // ClassCastException and the binding is not built.
        addressDetail = root.findViewById(R.id.address_detail);
    }
}
