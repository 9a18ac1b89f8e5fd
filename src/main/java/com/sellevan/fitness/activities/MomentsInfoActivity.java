/*
 * Shows one moment in detail: a header with its author, text, topic, attachments and liked-by
 * avatars, above a paged, pull-to-refresh list of comments, with a bottom bar for liking and
 * commenting. The moment arrives as the serializable "OBJ" extra. onCreate builds the list and the
 * header, and each onResume re-fetches the moment and restarts the comment list from page 1.
 * Server calls go through DcHttpUtils, and their callbacks update the shared moments object, the
 * comments list and the adapter together, so comment rows and list entries stay index-aligned.
 * Follow, like and comment changes go back to the caller through setResultMoments under the same
 * "OBJ" key.
 */
package com.sellevan.fitness.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.databinding.MomentsBinding;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.dialog.CommentInputDialog;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CommentInfo;
import com.sellevan.fitness.entities.CoverlInfo;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.entities.MomentsLikeInfo;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.CommentInputListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.MomentsUiUtils;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The activity is its own adapter row binder, click listener, comment-page callback and
 * comment-dialog listener, so `this` is passed in each of those roles.
 */
public class MomentsInfoActivity extends BaseActivity implements BaseAdapterContract.ViewHolderCallback<CommentInfo>, View.OnClickListener, DcResponseCallback<BaseListInfo<CommentInfo>>, CommentInputListener {
    /**
     * Lets the anonymous callbacks reach the activity, because `this` inside them is the callback
     * object.
     */
    MomentsInfoActivity hostActivity = this;
    MomentsBinding binding;
    private RecyclerView commentList;
    /**
     * Set from the intent in bindHeaderData and replaced by the fresh copy in reloadMoments;
     * nearly every method dereferences it, so it must be set before any request starts.
     */
    MomentsInfo moments = null;
    /**
     * Mirrors the adapter's data rows one to one; the tags set in onBindItem index into this list,
     * so every add or remove is applied to both.
     */
    List<CommentInfo> comments = new ArrayList<>();
    /**
     * True while a comment request is in flight; requestCommentPage, loadMoreComments and
     * refreshComments return early while it is set, and every response path clears it.
     */
    private boolean loading = false;
    /**
     * Next page to request; advanced only when a returned page is not the last, and reset to 1 by
     * refreshComments.
     */
    private int page = Constants.FIRST_PAGE;
    private int pageSize = Constants.PAGE_SIZE;
    /**
     * Set once the server marks a page as the last; it stops further page requests until
     * refreshComments clears it.
     */
    private boolean lastPageReached = false;
    private BaseAdapterContract<CommentInfo> commentAdapter = null;
    TextView followButton;
    private LinearLayout headerView = null;
    private LinearLayout likeAvatarsLayout = null;
    private TextView likeCountView = null;
    private CommentInputDialog commentDialog = null;
    private List<MomentsLikeInfo> likeList = null;
    /**
     * Each Disposable holds the current subscription for one kind of request, so a new request of
     * that kind disposes the older one first and only the newest response updates the screen.
     */
    private Disposable commentDisposable = null;
    private Disposable likeDisposable = null;
    private Disposable likesListDisposable = null;
    private ConfirmDialog deleteDialog = null;

    /**
     * Order matters here: binding must exist before initHeader builds the adapter and the refresh
     * listeners, and initHeader must run before bindHeaderData, which reads headerView and
     * likeCountView. The comment list is not loaded here; onResume, which follows onCreate, starts
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.moments, R.string.moments_details);

        binding = (MomentsBinding) getBinding();
        initHeader();

        bindHeaderData();

        binding.commentSend.setOnClickListener(this);
        binding.commentInput.setOnClickListener(this);
    }


    /**
     * Inflates the header against the RecyclerView's parent only to get layout params
     * (attachToRoot is false), then hands it to the adapter as a header row. commentList must be
     * assigned before setupCommentList sets its adapter, and the adapter must exist before
     * addHeaderView. The header's notification bar is always hidden on this screen.
     */
    private void initHeader() {
        View root = getLayoutInflater().inflate(R.layout.moments_header, (ViewGroup) binding.commentRecyclerView.getParent(), false);
        headerView = root.findViewById(R.id.pdh_header);
        headerView.findViewById(R.id.pdh_action_follow_user).setOnClickListener(this);
        headerView.findViewById(R.id.pdh_topic).setOnClickListener(this);
        headerView.findViewById(R.id.pdh_user_icon).setOnClickListener(this);
        headerView.findViewById(R.id.pdh_user_name).setOnClickListener(this);
        headerView.findViewById(R.id.pdh_subtitle).setOnClickListener(this);
        headerView.findViewById(R.id.pdh_notification_bar).setVisibility(View.GONE);

        likeAvatarsLayout = root.findViewById(R.id.pdh_like_user_avatars_list);
        likeCountView = root.findViewById(R.id.pdh_like_user_count);

        commentList = binding.commentRecyclerView;
        commentList.setLayoutManager(new LinearLayoutManager(this));

        setupCommentList();

        commentAdapter.addHeaderView(root);
    }

    // Fetches the single comment that follows the loaded ones, to refill the list after a deletion
    private void loadMoreComments() {
        // Both guards still finish the refresh and load-more animations, so the refresh layout
        // does not stay in its spinning state.
        if (lastPageReached) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        if(loading) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        loading = true;
        // With a page size of 1, page number comments.size() + 1 is the item right after the
        // loaded ones. If 20 comments were loaded and one was deleted, 19 remain, and page 20 of
        // size 1 is the comment that moved up into range.
        DcHttpUtils.getCommentsList(moments.getId(), comments.size() + 1, 1, new DcResponseCallback<BaseListInfo<CommentInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseListInfo<CommentInfo> data) {
                // Appends to both the list and the adapter so their indexes stay aligned; page is
                // not advanced, because this fetch only fills a gap.
                comments.addAll(data.getList());
                commentAdapter.addData(data.getList());
                loading = false;
                LogUtil.d("ZY", "data size " + data.getList().size());
                // A last-page flag here also switches off load-more, the same way the normal page
                // callback does.
                if (data.getLastPage()) {
                    binding.refreshLayout.setNoMoreData(true);
                    lastPageReached = true;
                }
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only clears the flag and ends the animations; the gap stays until the
                // next full reload.
                loading = false;
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                loading = false;
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        }, this);
    }

    /**
     * Loads the page numbered by `page` with the normal page size; the result comes back to this
     * activity's own onSuccess, onError or onFail. When no pages remain or a request is already
     * running, it only ends the pull-to-refresh animation.
     */
    private void requestCommentPage() {
        if (lastPageReached) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        if(loading) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        loading = true;
        DcHttpUtils.getCommentsList(moments.getId(), page, pageSize, this, this);
    }

    /**
     * Builds the adapter and registers the refresh listeners once; later calls do nothing while
     * commentAdapter is set. binding must be non-null because both listeners attach to
     * binding.refreshLayout.
     */
    private void setupCommentList() {
        if( commentAdapter == null && binding != null ) {
            comments.clear();
            commentAdapter = new BaseAdapterContract<CommentInfo>(R.layout.list_item_comment, this);
            commentAdapter.setAnimationEnable(true);
            commentList.setAdapter(commentAdapter);

            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshComments();
                    // finishRefresh(2000) ends the pull animation after 2000 ms whether or not
                    // refreshComments started a request, so a pull that is ignored during loading
                    // still closes.
                    refreshLayout.finishRefresh(2000);
                }
            });

            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more calls requestCommentPage directly, which uses the page number
                    // advanced by the previous successful response.
                    requestCommentPage();
                }
            });
        }
    }

    /**
     * Rebinds the header parts that can change on the server (follow state, like and comment
     * counts) after reloadMoments swaps in a fresh object, then reloads the avatar row. Exceptions
     * are printed and ignored, so a failed bind leaves the older values on screen.
     */
    private void bindMomentsInfo() {
        try {
            // The follow button is hidden when the author's id matches the signed-in user's id,
            // compared as strings ignoring case.
            if (moments.getUserId().equalsIgnoreCase("" + UserUtils.getUserInfo(this).getId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(moments.getFollow() ? getString(R.string.follow_tab_following_title) : getString(R.string.follow_user));
            }
            // Counts of 10000 or more show a fixed string instead of the number: 9999 likes shows
            // "9999" followed by the like label, while 10000 shows the likes_count_max text.
            likeCountView.setText( (moments.getLikes() >= 10000 ? getString(R.string.likes_count_max) : ("" + moments.getLikes()))
                    + getString(R.string.like));
            MomentsUiUtils.bindMomentsLike(this, binding.likeAction, binding.likeCount, moments);
            binding.commentCount.setText( moments.getComments() >= 10000 ? getString(R.string.comments_count_max) : ("" + moments.getComments()));
            loadLikes();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the list from page 1: it clears the flags, empties both the list and the adapter,
     * and requests the first page. If a request is already running it returns without clearing
     * anything, so the current load finishes and no rows are duplicated.
     */
    private void refreshComments() {
        if( commentAdapter == null) {
            setupCommentList();
        }
        if(loading) {
            return;
        }
        if(commentAdapter == null) {
            return;
        }
        binding.refreshLayout.setNoMoreData(false);
        lastPageReached = false;
        page = 1;

        comments.clear();
        // The cast selects the Collection overload of setList; passing null empties the adapter's
        // data.
        commentAdapter.setList((Collection<CommentInfo>) null);
        requestCommentPage();
    }

    /**
     * Fetches the latest copy of the moment, replaces moments with it and rebinds. Failures are
     * ignored, and the old object stays in use.
     */
    private void reloadMoments() {
        DcHttpUtils.getMomentsById(moments.getId(), new DcResponseCallback<MomentsInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MomentsInfo data) {
                MomentsInfo old = moments;
                moments = data;
                // The list position is copied from the object received in the intent onto the new
                // one, so the moment sent back by setResultMoments still carries it.
                moments.setPosInList(old.getPosInList());
                bindMomentsInfo();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, this);

    }

    /**
     * Sets the activity result to RESULT_OK with the current moments object under "OBJ", the key
     * this screen was opened with. It runs after every successful follow, like, comment or delete,
     * so the caller gets the latest state when this screen finishes.
     */
    private void setResultMoments() {
        Intent intent = new Intent();
        intent.putExtra("OBJ", moments);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Shows a progress dialog with no buttons that cannot be dismissed by touching outside while
     * the delete request runs. On success it removes the comment at the given index from both the
     * list and the adapter. The comment object is read before the request, so the adapter removal
     * matches by object.
     */
    private void deleteComment(int position){
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.confirm), getString(R.string.deleting), null, null);
        dialog.setProgressVisible(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButtonsVisible(false);
        dialog.show();
        CommentInfo commentInfo = comments.get(position);
        LogUtil.d("ZY", "delComment " + position + ";" + commentInfo + ";" + (comments == null ? "null" : ("" + comments.size())));
        DcResponseCallback<String> callback = new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                comments.remove(position);
                commentAdapter.remove(commentInfo);
                commentAdapter.notifyDataSetChanged();
                // After the removal, one more comment is fetched to fill the end of the loaded
                // range in place of the deleted one.
                loadMoreComments();
                // The count never drops below zero: a count of 0 stays 0, and a count of 5 becomes
                // 4.
                if( moments.getComments() > 0) {
                    moments.setComments(moments.getComments() - 1);
                }
                setResultMoments();
                binding.commentCount.setText( moments.getComments() >= 10000 ? getString(R.string.comments_count_max) : ("" + moments.getComments()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                Toast.makeText(hostActivity, getString(R.string.delete_comment_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(int code, String msg) {
                dialog.dismiss();
                // The server message is shown when present; an empty one falls back to the generic
                // failure text.
                Toast.makeText(hostActivity, UserUtils.isEmpty(msg) ? getString(R.string.delete_comment_failed) : msg, Toast.LENGTH_LONG).show();
            }
        };
        DcHttpUtils.deleteMyComment(commentInfo.getId(), callback, this);
    }

    /**
     * Reads the comment index that onBindItem stored on the row container and offers deletion for
     * it. Returning false leaves the long click unconsumed.
     */
    private View.OnLongClickListener commentLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Object data = v.getTag(R.id.view_object_value);
            if (data != null && data instanceof Integer) {
                int position = Integer.parseInt(data.toString());
                showDeleteCommentDialog(position);
            }
            return false;
        }
    };

    /**
     * Shows the delete confirmation only for a valid index whose comment belongs to the signed-in
     * user. Comments with no user id, and indexes outside 0 to size - 1, are ignored silently. The
     * dialog is kept in deleteDialog and cannot be dismissed by touching outside.
     */
    private void showDeleteCommentDialog(final int position){
        if( comments == null ) {
            return;
        }
        if( position < 0 || position >= comments.size()) {
            return;
        }
        if( comments.get(position).getUserId() == null ) {
            return;
        }
        // The comment's user id is compared as text against the signed-in user's id turned into a
        // string with "" + id; unlike the follow check, this comparison is case-sensitive.
        if( !comments.get(position).getUserId().equals("" + UserUtils.getUserInfo(this).getId())) {
            return;
        }
        deleteDialog = new ConfirmDialog(this, getString(R.string.confirm),
                getString(R.string.delete_comment_title), getString(R.string.cancel), getString(R.string.delete_comment));
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setListener(new BluetoothCallback() {
            @Override
            public void dismissConfirmDialog() {
            }

            // onExitRequested is the listener callback that starts the deletion; any exception it
            // throws is swallowed.
            @Override
            public void onExitRequested() {
                try {
                    deleteComment(position);
                } catch (Exception e) {

                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Used for the grid images built by showAttachments, whose tags hold their index in the
     * attachment list. A missing or non-Integer tag makes the cast throw, and the gallery then
     * opens at the first image.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int idx = (int) v.getTag(R.id.view_object_value);
                openGallery(idx);
            } catch (Exception e) {
                e.printStackTrace();
                openGallery(0);
            }
        }
    };

    /**
     * Opens the gallery with the whole moment and the index of the image to start at.
     */
    private void openGallery(int index) {
        Intent intent = new Intent();
        intent.setClass(this, GalleryActivity.class);
        intent.putExtra("moments", moments);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Downloads the list of users who liked the moment and rebuilds the avatar row; a
     * still-pending earlier request is disposed first, so only the newest list is drawn. The JSON
     * "list" array is parsed again into MomentsLikeInfo objects and kept in likeList.
     */
    void loadLikes() {
        if( likesListDisposable != null && !likesListDisposable.isDisposed() ) {
            likesListDisposable.dispose();
        }
        DcHttpUtils.getLikeMomentsList(moments.getId(), new DcResponseCallback<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                likesListDisposable = d;
            }

            @Override
            public void onSuccess(JSONObject data) {
                JSONArray arr = data.getJSONArray("list");
                likeList =com.alibaba.fastjson.JSON.parseArray(arr.toJSONString(), MomentsLikeInfo.class);
                int smallIconSize = hostActivity.getResources().getDimensionPixelSize(R.dimen.moments_attachment_image_spacing);
                // Each icon is six times the spacing dimension in width and height, with one
                // spacing as its start margin.
                int normalIconSize = smallIconSize * 6;
                // The row's first two children are kept; every view after them was added by an
                // earlier call and is removed, so repeated loads do not stack avatars.
                int cc = likeAvatarsLayout.getChildCount();
                if( cc > 2 ) {
                    likeAvatarsLayout.removeViews(2, cc - 2);
                }
                // At most 8 icons are drawn. With 12 likes, slots 0 to 6 get avatars and slot 7
                // gets the more icon; with exactly 8 likes, all eight slots are avatars.
                for( int i = 0; i < Math.min(8, likeList.size()); i ++ ) {
                    ImageView image = new ImageView(hostActivity);
                    // The last slot shows a "more" icon when there are further likes
                    if( i == 7 && likeList.size() > 8 ) {
                        Glide.with(hostActivity)
                                .load(R.mipmap.ic_more_likes)
                                .circleCrop()
                                .placeholder(R.mipmap.icon_placeholder)
                                .into(image);
                    } else {
                        Glide.with(hostActivity)
                                .load(likeList.get(i).getAvatarUrl())
                                .circleCrop()
                                .placeholder(R.mipmap.icon_placeholder)
                                .into(image);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(normalIconSize, normalIconSize);
                    layoutParams.setMarginStart(smallIconSize);
                    likeAvatarsLayout.addView(image, layoutParams);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, this);
    }

    /**
     * Fills the header from the moment passed in the intent: author name and time, follow button,
     * content, topic, avatar, attachments, counts and like row, then wires the bottom like
     * controls. Any exception, including a missing "OBJ" extra, is printed and leaves the header
     * partly filled.
     */
    void bindHeaderData() {
        try {
            View likeUserMore = headerView.findViewById(R.id.pdh_like_user_more);
            likeUserMore.setVisibility(View.GONE);

            // This is the first assignment of moments; everything later in the activity depends on
            // it.
            moments = (MomentsInfo) getIntent().getSerializableExtra("OBJ");

            // Indexes read below: 1 is the name, 2 the time subtitle, 3 the follow button, 4 the
            // content and 5 the topic name.
            List<View> views = new ArrayList<>();
            views.add(headerView.findViewById(R.id.pdh_user_icon_2));
            views.add(headerView.findViewById(R.id.pdh_user_name));
            views.add(headerView.findViewById(R.id.pdh_subtitle));
            views.add(headerView.findViewById(R.id.pdh_action_follow_user));
            views.add(headerView.findViewById(R.id.pdh_content));
            views.add(headerView.findViewById(R.id.pdh_topic_name));

            ImageView avatar = headerView.findViewById(R.id.pdh_user_icon);
            ImageView image = headerView.findViewById(R.id.pdh_attachment_single);
            image.setOnClickListener(this);
            ((TextView) views.get(1)).setText(moments.getNickName());
            ((TextView) views.get(2)).setText(TimeFormatter.formatTime(this, moments.getCreateTime()));
            followButton = (TextView) views.get(3);
            if (moments.getUserId().equalsIgnoreCase("" + UserUtils.getUserInfo(this).getId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(moments.getFollow() ? getString(R.string.follow_tab_following_title) : getString(R.string.follow_user));
            }
            String content = moments.getContent();
            TextView contentView = (TextView) views.get(4);
            // Missing or empty content hides the text view entirely; otherwise up to 100 lines are
            // shown.
            if(content == null || content.isEmpty()) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setMaxLines(100);
                contentView.setText(content);
                contentView.setVisibility(View.VISIBLE);
            }

            View topic = headerView.findViewById(R.id.pdh_topic);
            TextView topicName = (TextView) views.get(5);

            // A null or negative topic id hides the topic row; otherwise the name is shown, and
            // tapping the row opens TopicDetailActivity through onClick.
            if( moments.getTopicId() == null || moments.getTopicId() < 0) {
                topic.setVisibility(View.GONE);
            } else {
                topic.setVisibility(View.VISIBLE);
                topicName.setText(moments.getTopicName());
            }

            // The avatar is loaded only when a URL exists; otherwise the view keeps what the
            // layout gives it.
            if (moments.getAvatarUrl() != null) {
                Glide.with(this)
                        .load(moments.getAvatarUrl())
                        .circleCrop()
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(avatar);
            }
            GridLayout grid = headerView.findViewById(R.id.pdh_attachments);
            // Grid images get commentClickListener, so tapping one opens the gallery at that
            // image's index; the single-image view uses this activity's onClick instead.
            showAttachments(moments.getAttachments(), image, grid, commentClickListener);
            likeCountView.setText( (moments.getLikes() >= 10000 ? getString(R.string.likes_count_max) : ("" + moments.getLikes()))
                    + getString(R.string.like));
            MomentsUiUtils.bindMomentsLike(this, binding.likeAction, binding.likeCount, moments);
            binding.commentCount.setText( moments.getComments() >= 10000 ? getString(R.string.comments_count_max) : ("" + moments.getComments()));
            loadLikes();
            binding.likeAction.setOnClickListener(this);
            binding.likeCount.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches every click wired in this activity by view id. Header taps open the topic or
     * author screens, and the bottom bar likes the moment, sends text or opens the input dialog.
     * Comment-row like icons and counts have no case of their own; they fall through to the final
     * tag check, which toggles the like on the comment at the tagged index. Exceptions from any
     * branch, including the throwing toggle methods, are printed and ignored.
     */
    @Override
    public void onClick(View v) {
        ViewUtils.onViewClick(v);
        LogUtil.d("ZY", "on click " + v.getId() + ";" + v.getTag());
        try {
            switch (v.getId()) {
                case R.id.pdh_action_follow_user: {
                    toggleFollow();
                    return;
                }
                case R.id.pdh_topic: {
                    Intent intent = new Intent(this, TopicDetailActivity.class);
                    intent.putExtra("ID", moments.getTopicId());
                    startActivity(intent);
                    return;
                }
                case R.id.pdh_user_icon: {
                    // The author's avatar, name and time subtitle all open the same author page,
                    // with a FansInfo built from the moment.
                    Intent intent = new Intent(this, UserDynamicActivity.class);
                    FansInfo user = new FansInfo();
                    user.setAvatarUrl(moments.getAvatarUrl());
                    user.setNickName(moments.getNickName());
                    user.setId(moments.getUserId());
                    intent.putExtra("UserInfo", user);
                    startActivity(intent);
                    return;
                }
                case R.id.pdh_subtitle: {
                    Intent intent = new Intent(this, UserDynamicActivity.class);
                    FansInfo user = new FansInfo();
                    user.setAvatarUrl(moments.getAvatarUrl());
                    user.setNickName(moments.getNickName());
                    user.setId(moments.getUserId());
                    intent.putExtra("UserInfo", user);
                    startActivity(intent);
                    return;
                }
                case R.id.pdh_user_name: {
                    Intent intent = new Intent(this, UserDynamicActivity.class);
                    FansInfo user = new FansInfo();
                    user.setAvatarUrl(moments.getAvatarUrl());
                    user.setNickName(moments.getNickName());
                    user.setId(moments.getUserId());
                    intent.putExtra("UserInfo", user);
                    startActivity(intent);
                    return;
                }
                case R.id.dcml_user_avatar: {
                    // A comment avatar carries its comment index as a tag. Without an Integer tag
                    // the switch breaks out, and the later tag check also finds nothing to do.
                    Object data = v.getTag(R.id.view_object_value);
                    if (data != null && data instanceof Integer) {
                        int position = Integer.parseInt(data.toString());
                        Intent intent = new Intent(this, UserDynamicActivity.class);
                        FansInfo user = new FansInfo();
                        user.setAvatarUrl(comments.get(position).getAvatarUrl());
                        user.setNickName(comments.get(position).getNickName());
                        user.setId(comments.get(position).getUserId());
                        intent.putExtra("UserInfo", user);
                        startActivity(intent);
                        return;
                    }
                    break;
                }
                case R.id.pdh_attachment_single: {
                    openGallery(0);
                    return;
                }
                case R.id.pdh_like_button_2:
                case R.id.pdh_like_button: {
                    toggleLike();
                    return;
                }
                case R.id.mi_comment_go: {
                    // Blank input is detected after trimming, but the untrimmed text is what gets
                    // sent.
                    if( !binding.commentInput.getText().toString().trim().isEmpty()) {
                        submitComment(binding.commentInput.getText().toString());
                    } else {
                        Toast.makeText(this, R.string.empty_comment_tip, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                case R.id.mi_comment_input: {
                    // The dialog is created once and reused; on reuse it receives the current bar
                    // text, so both inputs show the same draft.
                    if( commentDialog == null ) {
                        commentDialog = new CommentInputDialog(this, moments, binding.commentInput.getText().toString(), this);
                    } else {
                        commentDialog.setText(binding.commentInput.getText().toString());
                    }
                    if( !commentDialog.isShowing() ) {
                        commentDialog.show();
                    }
                    return;
                }
            }
            if (v.getId() == R.id.pdh_attachments) {
                openGallery(0);
                return;
            }
            // Reached for the like icons and like counts in comment rows, whose tags hold the
            // comment index.
            Object data = v.getTag(R.id.view_object_value);
            if( data != null && data instanceof Integer ) {
                toggleCommentLike(Integer.parseInt(data.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreate and each time the screen comes back, so the moment and its first comment
     * page reload every time, for example after returning from the gallery or an author page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadMoments();
        refreshComments();
    }

    /**
     * Follows or unfollows the author based on the state read before the request. On success it
     * flips the flag, updates the button text and refreshes the result; errors leave everything
     * unchanged. A null follow state makes the unboxing in if (f) throw, and onClick catches that.
     */
    void toggleFollow() throws Exception{
        Boolean f = moments.getFollow();
        DcResponseCallback<String> callback = new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data) {
                moments.setFollow(!f);
                followButton.setText(moments.getFollow() ? getString(R.string.follow_tab_following_title) : getString(R.string.follow_user));
                setResultMoments();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        };
        if (f) {
            DcHttpUtils.unfollowUser(moments.getUserId(), callback, this);
        } else {
            DcHttpUtils.followUser(moments.getUserId(), callback, this);
        }
    }

    /**
     * Likes or unlikes the moment based on its liked state before the call, first cancelling any
     * still-pending like request. On success the count moves by one in the matching direction (a
     * liked moment with 5 likes becomes unliked with 4), and the bottom bar, header count, result
     * and avatar row are all refreshed.
     */
    void toggleLike() throws Exception {
        if( likeDisposable != null && !likeDisposable.isDisposed() ) {
            likeDisposable.dispose();
        }
        Boolean a = moments.getLiked();
        DcResponseCallback<String> callback = new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                likeDisposable = d;
            }

            @Override
            public void onSuccess(String data) {
                moments.setLikes(a ? moments.getLikes() - 1 : moments.getLikes() + 1);
                moments.setLiked(!a);
                MomentsUiUtils.bindMomentsLike(hostActivity, binding.likeAction, binding.likeCount, moments);
                setResultMoments();
                likeCountView.setText( (moments.getLikes() >= 10000 ? getString(R.string.likes_count_max) : ("" + moments.getLikes()))
                        + getString(R.string.like));
                loadLikes();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        };
        if (a) {
            DcHttpUtils.unlikeMoments(moments.getId(), callback, this);
        } else {
            DcHttpUtils.likeMoments(moments.getId(), callback, this);
        }
    }

    /**
     * Posts a comment. Only an empty string is rejected here; the whitespace check lives in the
     * send branch of onClick. A still-pending post is disposed first. On success the count goes up
     * by one, the input is cleared, and the list reloads from page 1 so the new comment appears in
     * server order.
     */
    void submitComment(String comment) {
        if( comment.isEmpty()) {
            return;
        }
        if( commentDisposable != null && !commentDisposable.isDisposed() ) {
            commentDisposable.dispose();
        }
        DcHttpUtils.commentMoments(moments.getId(), comment, new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                commentDisposable = d;
            }

            @Override
            public void onSuccess(String data) {
                moments.setComments(moments.getComments() + 1);
                binding.commentCount.setText( moments.getComments() >= 10000 ? getString(R.string.comments_count_max) : ("" + moments.getComments()));
                binding.commentInput.setText("");
                setResultMoments();
                refreshComments();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, this);
    }

    /**
     * Toggles the like on the comment at the given index in comments, the same index the row tags
     * carry. The comment object and its prior liked state are captured before the request; on
     * success its count moves by one and every row is redrawn.
     */
    void toggleCommentLike(int position) throws Exception {
        CommentInfo comment =  comments.get(position);
        Boolean a = comment.getLiked();
        DcResponseCallback<String> callback = new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data) {
                comment.setLikes(a ? comment.getLikes() - 1 : comment.getLikes() + 1);
                comment.setLiked(!a);
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        };
        if (a) {
            DcHttpUtils.unlikeComments(comment.getId(), callback, this);
        } else {
            DcHttpUtils.likeComments(comment.getId(), callback, this);
        }
    }

    /**
     * Called by CommentInputDialog with the text entered there; it takes the same submitComment
     * path as the send button.
     */
    @Override
    public void onSubmit(String comment) {
        submitComment(comment);
    }

    /**
     * Picks a layout by attachment count: none hides both views, exactly one uses the large single
     * image view, and two or more fill the grid. The grid shows at most 9; with 12 attachments,
     * indexes 0 to 8 are drawn, each tagged with its index for the gallery. The grid is cleared
     * first, so rebinding does not add duplicate images.
     */
    void showAttachments(List<CoverlInfo> attachments, ImageView iconView, GridLayout grid, View.OnClickListener clickListener) {
        int iconSize = getResources().getDimensionPixelSize(R.dimen.moments_attachment_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.moments_attachment_image_spacing);
        if ( attachments == null || attachments.size() == 0) {
            iconView.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
        } else if( attachments.size() == 1) {
            iconView.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            Glide.with(this)
                    .load(attachments.get(0).getUrl())
                    .error(R.mipmap.bg_empty)
                    .placeholder(R.mipmap.bg_empty)
                    .into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            grid.removeAllViews();
            for (int i = 0; i < Math.min(attachments.size(), 9); i ++) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                ImageView image = new ImageView(this);
                Glide.with(this)
                        .load(attachments.get(i).getUrl())
                        .error(R.mipmap.bg_empty)
                        .placeholder(R.mipmap.bg_empty)
                        .into(image);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setTag(R.id.view_object_value, i);
                if (clickListener != null) {
                    image.setOnClickListener(clickListener);
                }
                grid.addView(image, layoutParams);
            }
        }
    }

    /**
     * Binds one comment row and tags its like icon, like count, avatar and container with its
     * index into comments. The adapter position counts header rows, so with the single header
     * added in initHeader, position 1 maps to comments index 0.
     */
    @Override
    public void onBindItem(BaseViewHolder holder, CommentInfo item, int position) {
        ImageView avatar = (ImageView) holder.getView(R.id.dcml_user_avatar);
        TextView userName = (TextView) holder.getView(R.id.dcml_user_name);
        MomentsUiUtils.bindUser(this, avatar, userName, item.getAvatarUrl(), item.getNickName());
        ImageView actionLike = (ImageView) holder.getView(R.id.dcml_action_like);
        TextView actionLikeCount = (TextView) holder.getView(R.id.dcml_like_count);
        MomentsUiUtils.bindLikeState(this, actionLike, actionLikeCount, item.getLiked(), item.getLikes());
        TextView subtitle = (TextView) holder.getView(R.id.dcml_subtitle);
        String subtitleText = TimeFormatter.formatTime(this, item.getCreateTime());
        subtitle.setText(subtitleText);
        String content = item.getContent();
        TextView contentView = (TextView) holder.getView(R.id.dcml_content);
        contentView.setText(content);
        LogUtil.d("ZY", "position " + position);

        // Tags hold the index in the comment list, without the header rows
        holder.getView(R.id.dcml_action_like).setTag(R.id.view_object_value, position - commentAdapter.getHeaderLayoutCount());
        holder.getView(R.id.dcml_action_like).setOnClickListener(this);
        holder.getView(R.id.dcml_like_count).setTag(R.id.view_object_value, position - commentAdapter.getHeaderLayoutCount());
        holder.getView(R.id.dcml_like_count).setOnClickListener(this);
        holder.getView(R.id.dcml_user_avatar).setTag(R.id.view_object_value, position - commentAdapter.getHeaderLayoutCount());
        holder.getView(R.id.dcml_user_avatar).setOnClickListener(this);
        holder.getView(R.id.dcml_container).setTag(R.id.view_object_value, position - commentAdapter.getHeaderLayoutCount());
        holder.getView(R.id.dcml_container).setOnLongClickListener(commentLongClickListener);
    }



    /**
     * This method and the next three are the callbacks for requestCommentPage, because the
     * activity passes itself as that request's callback.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Appends the page to both the list and the adapter and advances page unless this was the last
     * page, in which case load-more is switched off. loading is cleared only after the animations
     * have been finished.
     */
    @Override
    public void onSuccess(BaseListInfo<CommentInfo> data) {
        comments.addAll(data.getList());
        commentAdapter.addData(data.getList());
        if (!data.getLastPage()) {
            page += 1;
        } else {
            binding.refreshLayout.setNoMoreData(true);
            lastPageReached = true;
        }

        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        loading = false;
    }

    /**
     * Failures only end the animations and clear loading, so the same page is requested again on
     * the next pull or load-more.
     */
    @Override
    public void onError(Throwable e) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        loading = false;
    }

    @Override
    public void onFail(int code, String msg) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        loading = false;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Copies text typed in the dialog back into the bottom input, so the send button and a
     * reopened dialog see the same draft.
     */
    @Override
    public void onInputChanged(String content) {
        binding.commentInput.setText(content);
    }
}
