package com.sellevan.fitness.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.RankActivity;
import com.sellevan.fitness.dc.DcHttpUtils;

/**
 * The Sport page of the older home screen: every event, to open and sign up for, and the way to
 * the rankings.
 */
public class SportFragment extends UserActivityFragment {

    public SportFragment() {
        // A null status: the opened event gets is_myac false.
        super(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View rank = view.findViewById(R.id.rank_button);
        // Only this page makes the shared layout's rank button visible.
        rank.setVisibility(View.VISIBLE);
        rank.setOnClickListener(v -> startActivity(new Intent(getContext(), RankActivity.class)));
        return view;
    }

    /** Every event, whatever its status. */
    @Override
    protected void load() {
        // Must stay overridden: the base load reads status.status, which throws with the null
        // status.
        DcHttpUtils.getActivityLst(1, 50, null, null, null, callback(), this);
    }
}
