/*
 * Shows one topic's header and a two-column, paged list of its moments filtered by tab, and lets
 * the user follow or unfollow the topic or post to it. onCreate reads the "ID" extra, loads the
 * header and builds the list. Each onResume calls switchTab(currentTab), which resets and reloads
 * only when the tab changes. The activity is itself the response callback for list pages: pages
 * are appended and pageIndex advances until the server reports the last page. The flags loading
 * and reachedEnd gate loadMoments, and loadDisposable lets a tab switch or a return from posting
 * cancel a page in flight.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.MomentsAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CoverlInfo;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.entities.TopicInfo;
import com.sellevan.fitness.databinding.TopicDetailBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.image.SpacingDecoration;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.MomentsUiUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity
        implements
        MomentsAdapter.AdapterCallback<MomentsInfo>,
        View.OnClickListener,
        DcResponseCallback<BaseListInfo<MomentsInfo>> {
    TopicDetailBinding binding;
    int topicId;
    private MomentsAdapter<MomentsInfo> adapter;
    RequestOptions imageOptions;
    List<MomentsInfo> moments = new ArrayList<>();
    MomentsUiUtils momentsViewHelper = null;
    /**
     * True from the start of a page request until onSuccess, onError or onFail, or until a cancel
     * clears it.
     */
    private boolean loading = false;
    /**
     * Next page to request; refreshList resets it to 1 and onSuccess increments it.
     */
    private int pageIndex = Constants.DEFAULT_PAGE_INDEX;
    private int pageSize = Constants.DEFAULT_PAGE_SIZE;
    /**
     * Starts at -1 so the first switchTab call never matches and always triggers a load.
     */
    private int tabType = -1;
    /**
     * Once true, loadMoments only stops the refresh indicators until refreshList clears it.
     */
    private boolean reachedEnd = false;
    private ConfirmDialog followDialog = null;
    int correctColor = Color.rgb(5, 200, 134);
    int inactiveColor = Color.rgb(149, 149, 149);

    /**
     * Stays null until the detail call succeeds; toggleFollow does nothing while it is null.
     */
    TopicInfo topic = null;

    /**
     * Slot indices follow the add order in bindViews: text 0 is the topic, 1 the user name, 2 the
     * time; image 0 is the moment image, 1 the avatar, 2 the target icon. The topic text and the
     * moment image share click code 3.
     */
    @Override
    public void bindMoment(MomentsAdapter.ViewHolder viewHolder, int index, MomentsInfo moment) {
        viewHolder.getText(0).setText(moment.getContent());
        momentsViewHelper.bindUser(viewHolder.getImage(1), viewHolder.getText(1), moment);
        MomentsUiUtils.bindTarget(this, viewHolder.getImage(2), viewHolder.getText(2), moment);

        // A missing first cover, or one with no URL, loads the placeholder with the same spacing
        // transform.
        CoverlInfo ci = moment.getCoverInfo(0);
        if (ci != null && ci.getUrl() != null) {
            Glide.with(this).load(ci.getUrl()).error(R.mipmap.image_place_holder).centerCrop()
                    .apply(imageOptions)
                    .into(viewHolder.getImage(0));
        } else {
            Glide.with(this).load(R.mipmap.image_place_holder).error(R.mipmap.image_place_holder).centerCrop()
                    .apply(imageOptions)
                    .into(viewHolder.getImage(0));
        }

        momentsViewHelper.bindClick(viewHolder.getImage(0), 3, index);
        momentsViewHelper.bindClick(viewHolder.getImage(1), 0, index);
        momentsViewHelper.bindClick(viewHolder.getImage(2), 2, index);
        momentsViewHelper.bindClick(viewHolder.getText(0), 3, index);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(this).inflate(R.layout.card_moments, parent, false);
    }

    /**
     * The order of addText and addImage calls defines the indices used in bindMoment.
     */
    @Override
    public View bindViews(View v, MomentsAdapter.ViewHolder viewHolder) {
        viewHolder.setItemView(v);
        viewHolder.addText((TextView) v.findViewById(R.id.moments_topic));
        viewHolder.addText((TextView) v.findViewById(R.id.moments_user_name));
        viewHolder.addText((TextView) v.findViewById(R.id.moments_time));
        viewHolder.addImage((ImageView) v.findViewById(R.id.moments_image));
        viewHolder.addImage((ImageView) v.findViewById(R.id.moments_avatar));
        viewHolder.addImage((ImageView) v.findViewById(R.id.moments_target_icon));
        return v;
    }

    private void initList() {
        // Runs at most once, because it returns once an adapter exists, and needs the binding from
        // onCreate.
        if (adapter != null || binding == null) {
            return;
        }

        moments.clear();

        if (adapter == null) {
            adapter = new MomentsAdapter<>(this, moments, this);
        }
        binding.momentsList.setAdapter(adapter);
        binding.momentsList.setLayoutManager(new GridLayoutManager(this, 2));
        // Built after the adapter because it takes the adapter and the moments list.
        momentsViewHelper = new MomentsUiUtils<>(this, moments, adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
                // Ends the pull-to-refresh indicator after a delay in milliseconds; the page
                // callbacks also finish it when data arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoments();
            }
        });
    }

    /**
     * Fills the header from the server. onFail and onError do nothing, so the header stays as laid
     * out and topic stays null.
     */
    private void loadTopicDetail() {
        if (binding == null) {
            return;
        }

        DcHttpUtils.getTopicDetail(topicId, new DcResponseCallback<TopicInfo>() {
                    @Override
                    public void onSuccess(TopicInfo topicInfo) {
                        topic = topicInfo;
                        if (topic == null) {
                            return;
                        }

                        binding.nameText.setText(topicInfo.getName());
                        binding.countText.setText(getString(R.string.topic_user_image_count,
                                topicInfo.getCountUser(), topicInfo.getCountImage()));
                        binding.infoText.setText(topicInfo.getInfo());
                        binding.followButton.setText(getString(topicInfo.getFollow() ? R.string.followed : R.string.follow));

                        // A null URL shows the default topic image instead of a remote cover.
                        loadCover(topicInfo.getUrl());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                },
                this);
    }

    /**
     * Returns without resetting while a page is loading, so callers that switch the list first
     * dispose the request and clear loading. The reset order is: re-enable load-more, clear
     * reachedEnd, go back to page 1, empty the list and adapter, then fetch.
     */
    private void refreshList() {
        if (adapter == null) {
            initList();
        }

        if (loading || adapter == null) {
            return;
        }
        binding.refreshLayout.setNoMoreData(false);
        reachedEnd = false;
        pageIndex = 1;
        moments.clear();
        adapter.reset(true);

        loadMoments();
    }

    private void loadCover(String url) {
        if (url == null) {
            Glide.with(this).load(R.mipmap.ic_circle_topic_default)
                    .error(R.mipmap.image_place_holder).centerCrop()
                    .into(binding.coverImage);
        } else {
            Glide.with(this).load(url).error(R.mipmap.image_place_holder).centerCrop()
                    .into(binding.coverImage);
        }
    }

    /**
     * A repeated tab is ignored. For example, on the first onResume tabType is -1 and currentTab
     * is 1, so tab 1 is highlighted and page 1 of tab 1 is fetched.
     */
    private void switchTab(int type) {
        if (type == tabType) {
            return;
        }

        tabType = type;
        binding.tabFirst.setTextColor(1 == type ? correctColor : inactiveColor);
        binding.tabSecond.setTextColor(2 == tabType ? correctColor : inactiveColor);

        // Cancels a page still in flight for the old tab and clears loading so that refreshList
        // does not return early.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loading = false;
            loadDisposable.dispose();
        }

        refreshList();
    }

    /**
     * Ignores taps while a follow request is still in flight. Following is sent directly, while
     * unfollowing first asks for confirmation, and the dialog's listener then sends the request.
     */
    private void toggleFollow() {
        if (topic == null) {
            return;
        }

        if (followDisposable != null && !followDisposable.isDisposed()) {
            return;
        }

        if (!topic.getFollow()) {
            DcHttpUtils.followTopic(topicId, followCallback, this);
        } else {
            showFollowDialog(null, getString(R.string.confirm_topic_unfollow),
                    false,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    followDialogListener);
        }
    }

    private void loadMoments() {
        LogUtil.d("ZY", "game getServerGames " + reachedEnd + ";" + loading);
        // Both guards still finish the refresh and load-more indicators so they do not keep
        // spinning.
        if (reachedEnd) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        if (loading) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        loading = true;
        // The response returns through this activity's own onSubscribe, onSuccess, onError and
        // onFail.
        DcHttpUtils.getMomentsList(pageIndex, pageSize, tabType,
                topicId,
                this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1101 matches the one used to start MomentsReleaseActivity; after a
        // successful post the list is cancelled and reloaded from page 1.
        if (resultCode == RESULT_OK && requestCode == 1101) {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loading = false;
                loadDisposable.dispose();
            }

            refreshList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_first:
                // currentTab is remembered so onResume can restore the same tab.
                currentTab = 1;
                switchTab(1);
                break;

            case R.id.tab_second:
                currentTab = 2;
                switchTab(2);
                break;

            case R.id.follow_button:
                toggleFollow();
                break;

            case R.id.release_button: {

                Intent intent = new Intent(this, MomentsReleaseActivity.class);
                intent.putExtra("ID", topicId);
                // NAME is null when the topic detail has not loaded.
                intent.putExtra("NAME", topic == null ? null : topic.getName());
                startActivityForResult(intent, 1101);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_topic_detail, R.string.title_activity_topic_detail);

        binding = (TopicDetailBinding) getBinding();

        topicId = getIntent().getIntExtra("ID", 0);

        imageOptions = new RequestOptions()
                .transform(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.list_separator_size)));

        loadTopicDetail();
        initList();

        currentTab = 1;

        binding.followButton.setOnClickListener(this);
        binding.tabFirst.setOnClickListener(this);
        binding.tabSecond.setOnClickListener(this);
        binding.releaseButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because switchTab ignores an unchanged tab, resuming again on the same tab does not
        // reload the list.
        switchTab(currentTab);

        Intent intent = new Intent();
        // A RESULT_OK result carrying "OBJ" = true is set on every resume.
        intent.putExtra("OBJ", true);
        setResult(RESULT_OK, intent);
    }

    int currentTab = 1;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that switchTab and onActivityResult can cancel the page in flight.
        loadDisposable = d;
    }

    /**
     * Adds the page both to moments and to the adapter. A page that is not the last moves
     * pageIndex on, e.g. from 1 to 2; the last page sets reachedEnd and marks no more data.
     */
    @Override
    public void onSuccess(BaseListInfo<MomentsInfo> baseListInfo) {
        loading = false;
        moments.addAll(baseListInfo.getList());

        adapter.addData(baseListInfo.getList(), true);

        if (!baseListInfo.getLastPage()) {
            ++pageIndex;
        } else {
            binding.refreshLayout.setNoMoreData(true);
            reachedEnd = true;
        }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // pageIndex is left unchanged on failure, so the next load retries the same page.
        loading = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFail(int code, String msg) {
        loading = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private Disposable loadDisposable = null, followDisposable = null;

    /**
     * Shared by follow and unfollow, so each success flips the local flag; the toast only appears
     * when the new state is followed.
     */
    private DcResponseCallback<String> followCallback = new DcResponseCallback<String>() {
        @Override
        public void onSuccess(String ret) {
            topic.setFollow(!topic.getFollow());
            binding.followButton.setText(getString(topic.getFollow() ? R.string.followed : R.string.follow));
            if (topic.getFollow()) {
                Toast.makeText(TopicDetailActivity.this, R.string.followed_hint,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // While this disposable is live, toggleFollow ignores further taps.
            followDisposable = d;
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onFail(int code, String msg) {

        }
    };

    /**
     * The dialog is built once with the first title, message and button texts; later calls only
     * update the cancel visibility and listener, then show it if it is hidden.
     */
    public void showFollowDialog(String title, String msg,
                               boolean isShowCancel,
                               String okBtnMsg, String cancelBtnMsg,
                               BluetoothCallback l) {

        if (followDialog == null) {
            followDialog = new ConfirmDialog(this, title, msg, cancelBtnMsg, okBtnMsg);
        }
        followDialog.setCanceledOnTouchOutside(true);

        followDialog.setShowCancel(isShowCancel);
        followDialog.setListener(l);
        if (!followDialog.isShowing()) {
            followDialog.show();
        }
    }

    private BluetoothCallback followDialogListener = new BluetoothCallback() {
        @Override
        public void onExitRequested() {
            // Confirming in the dialog sends the unfollow request, and its success flips the
            // follow state through followCallback.
            DcHttpUtils.unfollowTopic(topicId, followCallback, TopicDetailActivity.this);
        }

        @Override
        public void dismissConfirmDialog() {
        }
    };
}
