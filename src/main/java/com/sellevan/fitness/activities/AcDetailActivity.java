/*
 * Shows one activity's details with a paged ranking list below them, and lets the user sign up or
 * cancel. onCreate reads the ActivityInfo from the "detail" extra and builds the list header. It
 * then starts up to three requests: a details refresh, a sign-status query when the signed flag is
 * unknown, and the first rankings page. Sign changes go through setSignedState, which reloads the
 * details and the button. They also set a result carrying "signed" and "position" for the caller,
 * and restart paging through resetAndReload. Paging state is kept in pageNum, lastPageReached and
 * rankings.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.config.Constants;
import com.sellevan.fitness.entities.ActivityInfo;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.entities.sport.RankingInfo;
import com.sellevan.fitness.databinding.ActivityDetailBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.listener.NavigationCallback;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AcDetailActivity extends BaseActivity implements BaseAdapterContract.ViewHolderCallback<RankingInfo>, NavigationCallback {
    /**
     * Lives inside the header view, so it is null until initHeader runs.
     */
    private LinearLayout emptyView;
    private ActivityDetailBinding binding;
    private ActivityInfo activityInfo;
    /**
     * Created once by initRankList. The header is added to it, so it shows the header even when it
     * has no rows.
     */
    private BaseAdapterContract<RankingInfo> rankAdapter;

    /**
     * Holds the subscription of the latest rankings request, so resetAndReload can cancel it
     * before restarting.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Next page to request. It only advances when a non-last page arrives.
     */
    private int pageNum = Constants.FIRST_PAGE;
    private boolean lastPageReached = false;
    /**
     * Mirrors the rows given to rankAdapter. It is used only to tell whether anything has been
     * loaded, for the empty view.
     */
    private List<RankingInfo> rankings = new ArrayList<>();
    private boolean loading;
    /**
     * Status badge and sign-up count in the header. Both are set in initHeader and rewritten by
     * refreshActivityViews.
     */
    private TextView actionButton;
    private TextView amountText;

    /**
     * Stays -1 when the caller gives no "position" extra. It is echoed back unchanged in the
     * result intent.
     */
    private int position = -1; // 当前活动详情界面的位置，用于更新所有活动列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitleText(R.layout.activity_ac_detail, null, true);
        binding = (ActivityDetailBinding) getBinding();
        binding.signButton.setOnClickListener(this::onButton);
        // All later setup dereferences activityInfo, so the "detail" extra must be present.
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("detail");
        Boolean isSigned = activityInfo.isSigned();
        boolean isMyActivity = getIntent().getBooleanExtra("is_myac", false);
        position = getIntent().getIntExtra("position", -1);
        updateSignButton();
        // initHeader calls initRankList, so the later initRankList call returns at its guard.
        // initHeader must also run before any request callback, because those callbacks touch
        // actionButton, amountText and emptyView.
        initHeader();
        setNavigationCallback(this);
        loadActivityDetails();

        checkSignStatus();
        initRankList();
        loadRankings();
    }

    /**
     * 加载活动详情
     */
    private void loadActivityDetails() {
        // Failures and errors leave the current info and views as they are.
        if (activityInfo == null) {
            return;
        }
        DcHttpUtils.getActivityDetails(activityInfo.getId(), new DcResponseCallback<ActivityInfo>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(ActivityInfo res) {
                // Carries the locally known signed flag into the fresh object, so replacing
                // activityInfo does not change what updateSignButton sees.
                res.setSigned(activityInfo.isSigned());
                activityInfo = res;
                refreshActivityViews();
            }


            @Override
            public void onFail(int rc, String msg) {
            }

            @Override
            public void onComplete() {
            }
        }, this);
    }

    private void initRankList() {
        // Makes the method idempotent: once the adapter exists, neither the listeners nor the list
        // are set again.
        if (rankAdapter != null) {
            return;
        }
        rankings.clear();
        if (rankAdapter == null) {
            rankAdapter = new BaseAdapterContract<>(R.layout.item_activity_ranking, this);
        }
        // Lets the adapter show its empty state when there are no rows.
        rankAdapter.setUseEmpty(true);
        binding.rankList.setAdapter(rankAdapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh throws away all loaded pages and starts again from the first
                // one.
                resetAndReload();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last page has arrived, load-more becomes a no-op.
                if (!lastPageReached) {
                    loadRankings();
                }
            }
        });
    }

    private void loadRankings() {
        // For status 0 (shown as not started) no request is made. The list shows as empty,
        // load-more is turned off, and any refresh spinner is stopped.
        if (activityInfo.getStatus() == 0) {
            showEmptyView(true);
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Pages hold 10 rows each.
        DcHttpUtils.getActivityRankLst(activityInfo.getId(), pageNum, 10, new DcResponseCallback<BaseListInfo<RankingInfo>>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Kept so resetAndReload can dispose this request.
                AcDetailActivity.this.disposable = disposable;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // The empty view is shown only when nothing has been loaded yet, so rows from
                // earlier pages stay visible after a later page fails.
                if (rankings.size() == 0) {
                    showEmptyView(true);
                }
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(BaseListInfo<RankingInfo> res) {
                if (res != null) {
                    // Both lists get the same rows. rankings only serves the size checks below.
                    rankings.addAll(res.getList());
                    rankAdapter.addData(res.getList());
                }
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                loading = false;
                // A null response counts as the last page. Example: starting at FIRST_PAGE, a page
                // with lastPage false moves pageNum to FIRST_PAGE+1 for the next load-more. A page
                // with lastPage true leaves pageNum unchanged and shows the no-more-data footer.
                if (res == null || res.getLastPage()) {
                    lastPageReached = true;
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    pageNum++;
                }
                // The list counts as empty only when the last page has arrived with zero rows in
                // total. Showing the empty view also clears the adapter and disables load-more.
                if (lastPageReached && rankings.size() == 0) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                }
            }


            @Override
            public void onFail(int rc, String msg) {
                loading = false;
                if (rankings.size() == 0) {
                    showEmptyView(true);
                }
                // Both spinners are stopped, because the request may have come from either refresh
                // or load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
            }
        }, this);
    }

    /**
     * Maps the signed flag, status, capacity and sign-up window to the button's text and enabled
     * state. Only the open-window branch sets the gradient background; the other branches leave
     * the background as it was.
     */
    private void updateSignButton() {
        // null means the sign state is not yet known. It stays null until checkSignStatus or a
        // sign action fills it in, and the button stays disabled meanwhile.
        if (activityInfo.isSigned() == null) {
            binding.signButton.setEnabled(false);
        } else if (activityInfo.getStatus() == 1 || activityInfo.getStatus() == 0) {
            binding.signButton.setEnabled(true);
            if (!activityInfo.isSigned()) {
                // The activity is full once amount reaches maxUsers. Example: amount 50 with
                // maxUsers 50 disables the button.
                if (activityInfo.getAmount() >= activityInfo.getMaxUsers()) {
                    binding.signButton.setText(R.string.string_ac_humanmax);
                    binding.signButton.setEnabled(false);
                } else {
                    // The window runs from start (inclusive) to end (exclusive). Before start the
                    // button says not begun, inside the window it is enabled, and from end onward
                    // it says sign-up ended. Both times must be non-null.
                    long start = activityInfo.getSignStartTime().getTime();
                    long end = activityInfo.getSignEndTime().getTime();
                    long now = System.currentTimeMillis();
                    if (now < start) {
                        binding.signButton.setText(R.string.string_not_begin);
                        binding.signButton.setEnabled(false);
                    } else if (now < end) {
                        binding.signButton.setText(R.string.string_action_signup);
                        binding.signButton.setEnabled(true);
                        int c = getResources().getColor(R.color.primary_end);
                        int cc = getResources().getColor(R.color.primary_start);
                        // The gradient runs left to right, from primary_end to primary_start.
                        binding.signButton.setBackground(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, cc}));
                    } else {
                        binding.signButton.setText(R.string.string_signup_end);
                        binding.signButton.setEnabled(false);
                    }
                }
            } else {
                // An already-signed user sees a disabled completed label. Cancelling is still
                // wired in onButton, but the disabled button cannot trigger it.
                binding.signButton.setText(R.string.string_signup_completed);
                binding.signButton.setEnabled(false);
            }

        } else {
            binding.signButton.setEnabled(false);
            binding.signButton.setText(R.string.string_ac_not_in_progress);
        }
    }

    private void resetAndReload() {
        // Cancelling the in-flight page keeps a response meant for the old paging from being
        // appended to the list that is about to be cleared.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        pageNum = Constants.FIRST_PAGE;
        lastPageReached = false;
        if (rankAdapter != null) {
            // Empties the adapter rows while keeping the header.
            rankAdapter.setList(null);
        }
        if (rankings != null) {
            rankings.clear();
        }
        // Undoes the no-more-data and disabled load-more states that an earlier last page or empty
        // view left behind.
        binding.refreshLayout.setNoMoreData(false);
        binding.refreshLayout.setEnableLoadMore(true);
        loadRankings();
    }

    private void openUserInfo() {
        Intent intent = new Intent();
        intent.setClass(this, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Repeats initHeader's status badge logic for a refreshed activityInfo. It relies on
     * initHeader having set actionButton and amountText.
     */
    private void refreshActivityViews() {
        updateSignButton();

        // Status 1 is shown selected and disabled as ongoing. Status 0 is shown enabled as not
        // started. Any other value is shown as ended.
        if (activityInfo.getStatus() == 1) {
            actionButton.setSelected(true);
            actionButton.setEnabled(false);
            actionButton.setText(R.string.string_status_ongoing);
        } else if (activityInfo.getStatus() == 0) {
            actionButton.setSelected(false);
            actionButton.setEnabled(true);
            actionButton.setText(R.string.string_status_notstarted);
        } else {
            actionButton.setSelected(false);
            actionButton.setEnabled(false);
            actionButton.setText(R.string.string_status_end);
        }

        amountText.setText(activityInfo.getAmount() + "");
    }

    private void initHeader() {
        // Inflated with the list's parent only for layout params. It is not attached there; it
        // goes into the adapter as a header at the end.
        View headView = getLayoutInflater().inflate(R.layout.item_ranking_header, (ViewGroup) binding.rankList.getParent(), false);
        binding.rankList.setLayoutManager(new LinearLayoutManager(this));
        // Requires at least one cover image. Only the first one is shown.
        String url = activityInfo.getCoverImages().get(0).getUrl();
        ImageView coverImage = headView.findViewById(R.id.cover_image);
        TextView acName = headView.findViewById(R.id.info_name_text);
        TextView acRule = headView.findViewById(R.id.info_rule_value_text);
        TextView acAward = headView.findViewById(R.id.info_award_text);
        actionButton = headView.findViewById(R.id.info_action_button);
        amountText = headView.findViewById(R.id.info_amount_text);
        TextView timeText = headView.findViewById(R.id.info_time_text);
        TextView signTimeText = headView.findViewById(R.id.info_sign_time_text);
        emptyView = headView.findViewById(R.id.empty_layout);
        // If loading fails, the error_load_cover_image placeholder is shown.
        Glide.with(this).load(url).centerCrop().error(R.mipmap.error_load_cover_image).into(coverImage);
        acName.setText(activityInfo.getName());
        acRule.setText(activityInfo.getRules());
        acAward.setText(activityInfo.getAward());
        if (activityInfo.getStatus() == 1) {
            actionButton.setSelected(true);
            actionButton.setEnabled(false);
            actionButton.setText(R.string.string_status_ongoing);
        } else if (activityInfo.getStatus() == 0) {
            actionButton.setSelected(false);
            actionButton.setEnabled(true);
            actionButton.setText(R.string.string_status_notstarted);
        } else {
            actionButton.setSelected(false);
            actionButton.setEnabled(false);
            actionButton.setText(R.string.string_status_end);
        }

        amountText.setText(activityInfo.getAmount() + "");
        // Any exception while formatting the four times leaves both time texts as they are in the
        // layout, and the rest of the header is still built.
        try {
            String startTime = TimeFormatter.format(activityInfo.getStartTime(), "MM.dd HH:mm");
            String endTime = TimeFormatter.format(activityInfo.getEndTime(), "MM.dd HH:mm");
            String signStartTime = TimeFormatter.format(activityInfo.getSignStartTime(), "MM.dd HH:mm");
            String signEndTime = TimeFormatter.format(activityInfo.getSignEndTime(), "MM.dd HH:mm");

            timeText.setText(startTime + "-" + endTime);
            signTimeText.setText(signStartTime + "-" + signEndTime);
        } catch (Exception e) {

        }
        // The adapter must exist before the header can be added to it.
        initRankList();
        rankAdapter.addHeaderView(headView);
    }

    private void checkSignStatus() {
        // Queries the server only when the flag is unknown. On success the answer goes through
        // setSignedState, so the details and the button are refreshed as well. Failures keep the
        // button disabled.
        if (activityInfo.isSigned() == null) {
            // 暂时只确定是否已经报名
            DcHttpUtils.getIsJoinedActivity(activityInfo.getId(), new DcResponseCallback<Boolean>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSuccess(Boolean res) {
                    AcDetailActivity.this.activityInfo.setSigned(res);
                    setSignedState(res);
                }


                @Override
                public void onFail(int rc, String msg) {

                }

                @Override
                public void onComplete() {

                }
            }, this);
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so any result set by a sign action is what the caller receives.
        onBack();
    }

    public void onButton(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.sign_button) {
            // Depends on the signed flag being known. The button stays disabled while it is null.
            if (activityInfo.isSigned()) {
                // 如果已经报名，则取消报名
                DcHttpUtils.cancelJoinActivty(activityInfo.getId(), new DcResponseCallback<String>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AcDetailActivity.this, R.string.string_signup_cancel_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String res) {
                        // Clears the local flag, reloads the details and the button, and reports
                        // signed=false with this position to the caller. Rankings are reloaded
                        // because the user's row may change.
                        setSignedState(false);
                        Intent intent = new Intent();
                        intent.putExtra("signed", false);
                        intent.putExtra("position", position);
                        setResult(RESULT_OK, intent);
                        resetAndReload();
                        Toast.makeText(AcDetailActivity.this, R.string.string_signup_cancel_success, Toast.LENGTH_LONG).show();
                    }


                    @Override
                    public void onFail(int rc, String msg) {
                        Toast.makeText(AcDetailActivity.this, R.string.string_signup_cancel_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, this);
            } else {
                // 未报名，则报名
                // 检测用户的个人信息是否完善，如果没有完善则提示完善用户信息
                UserInfo userInfo = UserUtils.getUserInfo(this);
                // The profile counts as incomplete when there is no user, or when any of address,
                // country, province, city or district is blank.
                boolean showCompleteInfo = (userInfo == null) || UserUtils.isBlank(userInfo.getAddress())
                        || UserUtils.isBlank(userInfo.getCountry()) || UserUtils.isBlank(userInfo.getProvince())
                        || UserUtils.isBlank(userInfo.getCity()) || UserUtils.isBlank(userInfo.getDistrict());
                // The complete-info check matters only when needAddress is 1. Such a user is shown
                // a dialog and sent to UserInfoActivity, and no join request is made.
                if (activityInfo.getNeedAddress() == 1 && showCompleteInfo) {
                    // 需要完善用户信息，但用户信息不完善
                    DialogUtils.showCompleteInfoDialog(this);
                    openUserInfo();
                } else {
                    DcHttpUtils.joinActivty(activityInfo.getId(), new DcResponseCallback<String>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AcDetailActivity.this, R.string.string_signup_failed, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String res) {
                            // Mirrors the cancel path: the flag goes true, the caller gets
                            // signed=true with the position, and a confirmation dialog appears
                            // before the rankings reload.
                            setSignedState(true);
                            Intent intent = new Intent();
                            intent.putExtra("signed", true);
                            intent.putExtra("position", position);
                            setResult(RESULT_OK, intent);
                            new ConfirmDialog(AcDetailActivity.this, getString(R.string.string_signup_title),
                                    getString(R.string.string_signup_succcess_content), null, getString(R.string.strign_shortname_ok)).show();
                            resetAndReload();
                        }


                        @Override
                        public void onFail(int rc, String msg) {
                            // On failure the server's message text is shown in the dialog.
                            new ConfirmDialog(AcDetailActivity.this, getString(R.string.string_signup_failed),
                                    msg, null, getString(R.string.strign_shortname_ok)).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, this);
                }
            }
        }
    }

    /**
     * The flag is set before loadActivityDetails, because its success callback copies the flag
     * from the current activityInfo. The button is updated at once from the local flag, and again
     * when the details return.
     */
    private void setSignedState(boolean signed) {
        activityInfo.setSigned(signed);
        loadActivityDetails();
        updateSignButton();
    }

    /**
     * Showing the empty view also empties the adapter and turns off load-more. Hiding it changes
     * neither.
     */
    private void showEmptyView(boolean show) {
        if (show) {
            rankAdapter.setList(null);
            emptyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public void onBindItem(BaseViewHolder baseViewHolder, RankingInfo item, int position) {
        ((TextView) baseViewHolder.getView(R.id.athlete_name_text)).setText(item.getNickName());
        String unit = getString(R.string.string_run_run_times_unit);
        // A missing sort is treated as 1, which uses the default branch and the run-times unit.
        if (item.getSort() == null) {
            item.setSort(1);
        }
        // Sort 2 shows the value divided by 1000 with one decimal and the km unit. Example: 5234
        // gives "5.2". Sort 3 shows the value divided by 60 with the duration unit. Any other sort
        // shows the raw value.
        switch (item.getSort()) {
            case 2:
                ((TextView) baseViewHolder.getView(R.id.athlete_result_text)).setText(new DecimalFormat("0.0").format(item.getValue() / 1000f));
                unit = getString(R.string.string_run_distance_km);
                break;
            case 3:
                ((TextView) baseViewHolder.getView(R.id.athlete_result_text)).setText((item.getValue() / 60) + "");
                unit = getString(R.string.string_run_duration);
                break;
            default:
                ((TextView) baseViewHolder.getView(R.id.athlete_result_text)).setText(item.getValue() + "");
                break;
        }
        ((TextView) baseViewHolder.getView(R.id.athlete_result_text_unit)).setText(unit);
        String url = item.getAvatarUrl();
        // With no avatar URL the default logo is loaded directly. Otherwise the same logo is used
        // as the placeholder while the URL loads.
        if (url == null) {
            Glide.with(this).load(R.mipmap.timeline_default_logo).circleCrop().into((ImageView) baseViewHolder.getView(R.id.athlete_logo_image));
        } else {
            Glide.with(this).load(url).circleCrop().placeholder(R.mipmap.timeline_default_logo).into((ImageView) baseViewHolder.getView(R.id.athlete_logo_image));
        }

        // Ranks 1 to 3 get a medal image and empty text. Every other rank gets a transparent image
        // and its number as text.
        switch (item.getRank()) {
            case 1:
                ((ImageView) baseViewHolder.getView(R.id.athlete_rank_image)).setImageResource(R.mipmap.ranking_no_gold);
                ((TextView) baseViewHolder.getView(R.id.athlete_rank_text)).setText("");
                break;
            case 2:
                ((ImageView) baseViewHolder.getView(R.id.athlete_rank_image)).setImageResource(R.mipmap.ranking_no_slider);
                ((TextView) baseViewHolder.getView(R.id.athlete_rank_text)).setText("");
                break;
            case 3:
                ((ImageView) baseViewHolder.getView(R.id.athlete_rank_image)).setImageResource(R.mipmap.ranking_no_bronze);
                ((TextView) baseViewHolder.getView(R.id.athlete_rank_text)).setText("");
                break;
            default:
                ((ImageView) baseViewHolder.getView(R.id.athlete_rank_image)).setImageResource(R.color.transparent);
                ((TextView) baseViewHolder.getView(R.id.athlete_rank_text)).setText(item.getRank() + "");
                break;
        }
    }
}
