/*
 * Sports summary screen: two independent requests fill a header with total days, continuous days
 * and calories, and fill up to two record cards. Each record picks its card by its type: type 1
 * fills the cycling card view1 and type 2 fills the running card view2. Tapping the total button
 * or a card opens UserSportActivity with a type extra of 0, 1 or 2. Failed requests leave the
 * views as the layout set them.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.sport.RecordInfo;
import com.sellevan.fitness.entities.sport.SummaryInfo;
import com.sellevan.fitness.databinding.ActivityUserSportsTotalBinding;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class UserSportsTotalActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUserSportsTotalBinding binding;
    /**
     * Holds the last summary received; it is only read inside the same success callback.
     */
    private SummaryInfo summary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitleText(R.layout.activity_user_sports_total, getString(R.string.user_sports_total), true);

        binding = (ActivityUserSportsTotalBinding) getBinding();

        binding.layoutHeader.setBackgroundResource(R.drawable.bg_ch);
        binding.recordView1.setBackgroundResource(R.drawable.ms_home_shadow);
        binding.recordView2.setBackgroundResource(R.drawable.ms_home_shadow);

        binding.btnTotal.setOnClickListener(this);
        binding.recordView1.setOnClickListener(this);
        binding.recordView2.setOnClickListener(this);

        loadData();
    }

    private void loadData() {
        // The two requests run in parallel; neither waits for the other.
        loadSummary();
        loadRecordList();
    }

    private void loadRecordList() {
        // The first argument is passed as null.
        DcHttpUtils.getSummaryRecordLst(null, new DcResponseCallback<BaseListInfo<RecordInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<RecordInfo> value) {
                if (value == null || value.getList() == null) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                    // only the first two records have a card
                    for (int i = 0; i < value.getList().size(); i++) {
                        // The loop goes over the whole list but binds only indexes 0 and 1; two
                        // records of the same type write into the same card, and the second
                        // overwrites the first.
                        if (i < 2) {
                            bindRecordView(value.getList().get(i));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showEmptyView(true);
            }

            @Override
            public void onFail(int errCode, String message) {
                showEmptyView(true);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    /**
     * A null record is treated as type 1 and fills the cycling card with zeros. A record whose
     * type is null changes nothing, and any type other than 1 or 2 calls showEmptyView(true).
     */
    private void bindRecordView(RecordInfo type) {
        Integer type_int = 1;
        if (type != null) {
            type_int = type.getType();
        }

        if (type_int == null) {
            return;
        }

        int resId = -1;
        if (type_int == 1) {
            resId = R.id.view1;
        } else if (type_int == 2) {
            resId = R.id.view2;
        }

        if (resId == -1) {
            showEmptyView(true);
        } else {
            View tempView = findViewById(resId);
            TextView valueView = (TextView) tempView.findViewById(R.id.value);
            TextView timeUnitView = (TextView) tempView.findViewById(R.id.time_unit);
            TextView countView = (TextView) tempView.findViewById(R.id.count);
            TextView countUnitView = (TextView) tempView.findViewById(R.id.count_unit);
            TextView titleView = (TextView) tempView.findViewById(R.id.title);
            TextView subTitleView = (TextView) tempView.findViewById(R.id.subtitle);
            ImageView iconView = (ImageView) tempView.findViewById(R.id.icon);

            if (type_int == 1) {
                titleView.setText(R.string.sports_title_cycling);
                subTitleView.setText(R.string.times_unit_count);
                iconView.setImageResource(R.mipmap.ic_cycling);
            } else {
                titleView.setText(R.string.sports_title_running);
                subTitleView.setText(R.string.times_unit_distance);
                iconView.setImageResource(R.mipmap.ic_running);
            }

            int time_min = 0;
            if (type == null) {
                time_min = 0;
            } else {
                time_min = type.getDuration();
            }
            // Below 60 the value is shown in minutes, for example 45 gives "45". From 60 on it is
            // shown in whole hours, so 150 gives 2 because the integer division drops the 30
            // minutes.
            if (time_min < 60) {
                timeUnitView.setText(R.string.time_min_unit);
                String draText = "" + time_min;
                valueView.setText(draText);
            } else {
                timeUnitView.setText(R.string.time_hr_unit);
                String draText = "" + time_min / 60;
                valueView.setText(draText);
            }

            String countStr;

            if (type == null) {
                countStr = "0";
            } else {
                countStr = "" + type.getNumber();
            }
            countView.setText(countStr);
            DecimalFormat df = new DecimalFormat("0.0");
            // Calorie divided by 1000 with one decimal, for example 12345 gives "12.3"; this value
            // goes into the count_unit view.
            float distance = type == null ? 0 : (float) (type.getCalorie() / 1000.0f);
            countUnitView.setText(df.format(distance));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_total:
                intent.setClass(this, UserSportActivity.class);
                intent.putExtra("type", 0);
                break;
            case R.id.view1:
                intent.setClass(this, UserSportActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.view2:
                intent.setClass(this, UserSportActivity.class);
                intent.putExtra("type", 2);
                break;
            // Any other view id returns without starting an activity.
            default:
                return;
        }

        startActivity(intent);
    }

    private void showEmptyView(boolean isShow) {
    }

    private void loadSummary() {
        DcHttpUtils.getSummaryRecords(null, new DcResponseCallback<SummaryInfo>() {
            @Override
            public void onSuccess(SummaryInfo value) {
                summary = value;

                // A null summary leaves the header text as the layout set it.
                if (summary != null) {
                    binding.tvTotalDays.setText("" + summary.getTotalDays());
                    binding.tvContinuousDays.setText("" + summary.getContinuousDays());
                    // intValue drops any fraction before dividing, for example 2500 gives "2.5".
                    binding.tvCalorie.setText(new DecimalFormat("0.0").format(summary.getCalorie().intValue()/1000.0f));
                }
            }

            @Override
            public void onFail(int errCode, String message) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }
}
