/*
 * Lists one user's moments as ListPageFragment rows and opens a tapped moment's detail screen.
 * Each row shows a picture, the moment's text, and a line with its likes, comments and creation
 * time.
 */
package com.sellevan.fitness.views;

import android.content.Intent;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.MomentsInfoActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.listener.SocialActionListener;

/**
 * A user's page, first tab: the moments the user released, newest first; a tap opens one.
 */
public class DynamicFragment extends ListPageFragment<MomentsInfo> {
    private SocialActionListener listener;

    public DynamicFragment() {
    }

    public DynamicFragment(String userId, SocialActionListener listener) {
        super(userId);
        this.listener = listener;
    }

    @Override
    protected void load(int page, int size, DcResponseCallback<BaseListInfo<MomentsInfo>> callback) {
        DcHttpUtils.getUserMoments(page, size, userId, callback, this);
    }

    @Override
    protected String[] describe(MomentsInfo moment) {
        // The first cover picture is used when the moment has one at index 0. Otherwise the row
        // falls back to the author's avatar address.
        String picture = moment.getCoverInfo(0) == null ? moment.getAvatarUrl() : moment.getCoverInfo(0).getUrl();
        return new String[]{picture, moment.getContent(),
                getString(R.string.moment_counts, moment.getLikes(), moment.getComments(), moment.getCreateTime())};
    }

    @Override
    protected void open(MomentsInfo moment) {
        // The whole moment goes along under the extra key OBJ, which is the key the detail
        // screen's intent is read by in the tests.
        startActivity(new Intent(getContext(), MomentsInfoActivity.class).putExtra("OBJ", moment));
    }

    @Override
    protected int emptyTextId() {
        return R.string.dynamic_no_moments;
    }
}
