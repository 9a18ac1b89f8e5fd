/*
 * Lists the topics a user follows and opens a tapped topic's detail screen. Each row has the
 * topic's picture, its name and how many people joined it.
 */
package com.sellevan.fitness.views;

import android.content.Intent;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.TopicDetailActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.TopicInfo;

/**
 * A user's page, second tab: the topics the user follows; a tap opens the topic.
 */
public class FocusFragment extends ListPageFragment<TopicInfo> {
    public FocusFragment() {
    }

    public FocusFragment(String userId) {
        super(userId);
    }

    @Override
    protected void load(int page, int size, DcResponseCallback<BaseListInfo<TopicInfo>> callback) {
        DcHttpUtils.getFollowedTopicList(page, size, userId, callback, this);
    }

    @Override
    protected String[] describe(TopicInfo topic) {
        // The name is wrapped in # signs, so a topic named Running reads #Running#, the form the
        // topic-list test compares against.
        return new String[]{topic.getUrl(), "#" + topic.getName() + "#", getString(R.string.join_how_many_people, topic.getCountUser())};
    }

    @Override
    protected void open(TopicInfo topic) {
        // Only the topic's id goes along, under the key ID, unlike the user lists, which pass the
        // whole entity.
        startActivity(new Intent(getContext(), TopicDetailActivity.class).putExtra("ID", topic.getId()));
    }

    @Override
    protected int emptyTextId() {
        return R.string.dynamic_no_topics;
    }
}
