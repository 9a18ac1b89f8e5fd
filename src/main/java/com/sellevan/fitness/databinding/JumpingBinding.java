/*
 * Keeps the views of the activity_jumping layout, built by DcBindingMapper: the count, time and
 * calorie texts, the stop control and its area, a state icon and text, and the countdown area,
 * each found once by id under the given root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of the jump screen's layout that the screen uses.
 */
public class JumpingBinding extends DcBinding {
    public final TextView tvCount;
    public final TextView tvTime;
    public final TextView tvCalorie;
    /**
     * btnStop, llStop and countdownLayout are typed as View, so any view type in the layout fits
     * them without a cast.
     */
    public final View btnStop;
    public final ImageView ivState;
    public final TextView tvState;
    public final View llStop;
    public final View countdownLayout;
    public final TextView tvCountdown;

    public JumpingBinding(View root) {
        super(root);
        tvCount = root.findViewById(R.id.tv_count);
        tvTime = root.findViewById(R.id.tv_time);
        tvCalorie = root.findViewById(R.id.tv_calorie);
        btnStop = root.findViewById(R.id.btn_stop);
        ivState = root.findViewById(R.id.iv_state);
        tvState = root.findViewById(R.id.tv_state);
        llStop = root.findViewById(R.id.ll_stop);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        tvCountdown = root.findViewById(R.id.tv_countdown);
    }
}
