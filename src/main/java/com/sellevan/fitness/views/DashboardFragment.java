/*
 * Shows the user's sport summary on a page whose title comes from the "title" argument. onResume
 * asks the server again each time the page becomes visible, so the numbers are fresh after a
 * workout. Tapping the summary area opens the statistics screen. Failed requests are ignored, and
 * whatever was shown before stays on screen.
 */
package com.sellevan.fitness.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.UserSportsTotalActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.sport.SummaryInfo;

import java.text.DecimalFormat;

import io.reactivex.disposables.Disposable;

/**
 * The Today page of the older home screen: the user's days of sport, the days in a row up to
 * today and the calories burnt, under the title HomeActivity gives it ("title" argument); a tap
 * opens the sport statistics.
 */
public class DashboardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(requireArguments().getString("title"));
        view.findViewById(R.id.summary_layout).setOnClickListener(v -> startActivity(new Intent(getContext(), UserSportsTotalActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DcHttpUtils.getSummaryRecords(null, new DcResponseCallback<SummaryInfo>() {
            @Override
            public void onSuccess(SummaryInfo summary) {
                View view = getView();
                // The reply can arrive after the view has been destroyed, so the update is dropped
                // then.
                if (view == null || summary == null) {
                    return;
                }
                ((TextView) view.findViewById(R.id.tv_total_days)).setText(String.valueOf(summary.getTotalDays()));
                ((TextView) view.findViewById(R.id.tv_continuous_days)).setText(String.valueOf(summary.getContinuousDays()));
                ((TextView) view.findViewById(R.id.tv_calorie)).setText(new DecimalFormat("0.0").format(summary.getCalorie() / 1000f));
            }

            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        }, this);
    }
}
