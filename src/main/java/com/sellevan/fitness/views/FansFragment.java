/*
 * Lists the users who follow the given user and opens a tapped user's page. Each row has the
 * avatar, the nickname and a followed or not-followed label taken from the row's follow flag.
 */
package com.sellevan.fitness.views;

import android.content.Intent;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.UserDynamicActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.FansInfo;

/**
 * A tab of the follow lists: the users who follow the user; a tap opens that user's page.
 */
public class FansFragment extends ListPageFragment<FansInfo> {
    public FansFragment() {
    }

    public FansFragment(String userId) {
        super(userId);
    }

    @Override
    protected void load(int page, int size, DcResponseCallback<BaseListInfo<FansInfo>> callback) {
        DcHttpUtils.fansList(page, size, userId, callback, this);
    }

    @Override
    protected String[] describe(FansInfo user) {
        return new String[]{user.getAvatarUrl(), user.getNickName(),
                getString(user.getFollow() != null && user.getFollow() ? R.string.title_followed : R.string.title_not_followed)};
    }

    @Override
    protected void open(FansInfo user) {
        // The whole FansInfo goes to the user page under UserInfo, not just an id.
        startActivity(new Intent(getContext(), UserDynamicActivity.class).putExtra("UserInfo", user));
    }

    @Override
    protected int emptyTextId() {
        return R.string.dynamic_no_fans;
    }
}
