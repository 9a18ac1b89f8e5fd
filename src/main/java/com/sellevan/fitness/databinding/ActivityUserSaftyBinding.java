/*
 * Finds a phone text, a phone button, a modify-password button, and two TextView buttons for QQ
 * and WeChat under the given root at construction. btnQq and btnWechat must be TextViews, while
 * btnPhone and btnModifyPwd accept any view class.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityUserSaftyBinding extends DcBinding {
    public final TextView tvPhone;
    public final View btnPhone;
    public final View btnModifyPwd;
    public final TextView btnQq;
    public final TextView btnWechat;

    public ActivityUserSaftyBinding(View root) {
        super(root);
        tvPhone = root.findViewById(R.id.tv_phone);
        btnPhone = root.findViewById(R.id.btn_phone);
        btnModifyPwd = root.findViewById(R.id.btn_modify_pwd);
        btnQq = root.findViewById(R.id.btn_qq);
        btnWechat = root.findViewById(R.id.btn_wechat);
    }
}
