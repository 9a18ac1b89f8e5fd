/*
 * Holds a screen, its list of moments and the adapter that shows them, so that bindClick can map a
 * tapped row's index back to its moment and toggleLike can change that moment in place and redraw
 * its row. The static bind methods only fill views from a moment's fields and need none of this
 * state. A like tap sends the like or unlike request first and changes the moment and its row only
 * when the request succeeds.
 */
package com.sellevan.fitness.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.MomentsInfoActivity;
import com.sellevan.fitness.activities.UserDynamicActivity;
import com.sellevan.fitness.adapter.MomentsAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.MomentsInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Fills the views of a moment (its author, its likes) and handles the taps on a list of moments:
 * the author opens their page, the like icon likes or unlikes, the picture or text opens the moment.
 */
public class MomentsUiUtils<T> {
    /** What a tap on a moment's view does. */
    public static final int ACTION_USER = 0, ACTION_LIKE = 2, ACTION_OPEN = 3;

    /**
     * Starts the author and moment screens and gives Glide its context.
     */
    private final Activity activity;
    /**
     * Stored as given, not copied, so taps see later changes to the list and a like changes the
     * caller's own moment objects.
     */
    private final List<MomentsInfo> moments;
    /**
     * Used only to redraw a row after a like changes it.
     */
    private final MomentsAdapter<T> adapter;

    public MomentsUiUtils(Activity activity, List<MomentsInfo> moments, MomentsAdapter<T> adapter) {
        this.activity = activity;
        this.moments = moments;
        this.adapter = adapter;
    }

    public void bindUser(ImageView avatar, TextView name, MomentsInfo moment) {
        // The same as the static form, with this screen as Glide's context.
        bindUser(activity, avatar, name, moment.getAvatarUrl(), moment.getNickName());
    }

    public static void bindUser(Context context, ImageView avatar, TextView name, String avatarUrl, String nickName) {
        name.setText(nickName);
        // The placeholder is also the error image, so a null or failing URL still shows the round
        // placeholder.
        Glide.with(context).load(avatarUrl).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder)
                .circleCrop().into(avatar);
    }

    /** A card's like icon (a tap on it likes or unlikes) and the moment's time beside it. */
    public static void bindTarget(Context context, ImageView icon, TextView time, MomentsInfo moment) {
        // A null liked flag counts as not liked.
        boolean on = moment.getLiked() != null && moment.getLiked();
        icon.setImageResource(on ? R.mipmap.ic_liked : R.mipmap.ic_like);
        icon.setContentDescription(context.getString(on ? R.string.liked : R.string.like));
        time.setText(TimeFormatter.formatTime(context, moment.getCreateTime()));
    }

    /** The like icon and count of the moment on its own screen. */
    public static void bindMomentsLike(Context context, ImageView icon, TextView count, MomentsInfo moment) {
        bindLikeState(context, icon, count, moment.getLiked(), moment.getLikes());
    }

    public static void bindLikeState(Context context, ImageView icon, TextView count, Boolean liked, Integer likes) {
        boolean on = liked != null && liked;
        icon.setImageResource(on ? R.mipmap.ic_liked : R.mipmap.ic_like);
        icon.setContentDescription(context.getString(on ? R.string.liked : R.string.like));
        // A null count shows as 0.
        count.setText(String.valueOf(likes == null ? 0 : likes));
    }

    /** Makes a tap on the view do the action for the moment at index. */
    public void bindClick(View view, int action, int index) {
        view.setOnClickListener(v -> {
            // The index is fixed when the view is bound, so if the list has shrunk since then, the
            // tap does nothing instead of throwing.
            if (index < 0 || index >= moments.size()) {
                return;
            }
            MomentsInfo moment = moments.get(index);
            // Any action other than the three constants does nothing.
            if (action == ACTION_USER) {
                // The author screen receives a FansInfo built from the moment's author fields,
                // under "UserInfo".
                FansInfo user = new FansInfo();
                user.setId(moment.getUserId());
                user.setNickName(moment.getNickName());
                user.setAvatarUrl(moment.getAvatarUrl());
                activity.startActivity(new Intent(activity, UserDynamicActivity.class).putExtra("UserInfo", user));
            } else if (action == ACTION_LIKE) {
                toggleLike(moment, index);
            } else if (action == ACTION_OPEN) {
                // The moment carries its row index to the screen that opens it.
                moment.setPosInList(index);
                activity.startActivity(new Intent(activity, MomentsInfoActivity.class).putExtra("OBJ", moment));
            }
        });
    }

    private void toggleLike(MomentsInfo moment, int index) {
        // The state before the request decides both which request is sent and how the success
        // handler changes the moment.
        boolean liked = moment.getLiked() != null && moment.getLiked();
        DcResponseCallback<String> callback = new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String data) {
                moment.setLiked(!liked);
                // Liking adds 1 and unliking takes 1 away, never going below 0: 5 likes unliked
                // gives 4, and 0 stays 0.
                moment.setLikes(Math.max(0, moment.getLikes() + (liked ? -1 : 1)));
                // Redraws only the tapped row.
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        if (liked) {
            DcHttpUtils.unlikeMoments(moment.getId(), callback, null);
        } else {
            DcHttpUtils.likeMoments(moment.getId(), callback, null);
        }
    }
}
