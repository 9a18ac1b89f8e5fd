/*
 * Shows a paged list of a user's fans or of the users they follow, chosen by the is_fans extra,
 * and lets the viewer follow or unfollow each row or open that person's dynamic page. onResume,
 * pull-to-refresh and the empty view's reload all call refresh, which cancels the pending request,
 * clears the rows and calls loadMore. Each list reply appends rows, advances page unless the
 * server marks the last page, and shows or hides the empty view. fansList, selectedPosition and
 * disposable are shared by the list, follow and unfollow callbacks, so a follow or unfollow reply
 * always updates the row tapped last.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.FansAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.databinding.FansListBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.ReloadCallback;
import com.sellevan.fitness.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity
        implements FansAdapter.ItemBinder<FansInfo>, View.OnClickListener, ReloadCallback {
    /**
     * True lists fans through fansList, false lists follows through followsList; it also decides
     * how rows are drawn and what a successful unfollow does to a row.
     */
    private boolean isFans = false;
    /**
     * Backing rows; the adapter is built on this list, and positions taken from view tags index
     * into it.
     */
    List<FansInfo> fansList = new ArrayList<>();
    FansAdapter adapter;
    FansListBinding binding;

    /**
     * Next page to request; refresh sets it to 1, and each reply that is not the last page
     * increments it.
     */
    private int page = Constants.FIRST_PAGE;
    private int pageSize = Constants.PAGE_SIZE;
    private boolean lastPage;
    /**
     * Holds whichever request subscribed most recently: a page load, a follow or an unfollow, so
     * disposing it cancels that one.
     */
    private Disposable disposable = null;
    /**
     * Row whose follow button was tapped last, -1 before any tap; every callback bounds-checks it
     * before use.
     */
    private int selectedPosition = -1;
    /**
     * Built on the first showDialog call and reused for every later one.
     */
    private ConfirmDialog dialog = null;
    /**
     * Set when fansInfo names a user whose id differs from the current user's id; it switches the
     * title to a his/her label.
     */
    private boolean isSelf = false;
    /**
     * User whose lists are shown; when null, the requests are sent with a null user id.
     */
    private FansInfo fansInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFans = getIntent().getBooleanExtra("is_fans", false);
        fansInfo = (FansInfo)getIntent().getSerializableExtra("FansInfo");
        //是当前的用户，标题显示“我的粉丝”；不是当前的用户，标题显示“他的粉丝”或者“她的粉丝”
        UserInfo userInfo = UserUtils.getUserInfo(this);
        // The current user's numeric id is turned into a String by concatenation so it can be
        // compared with the String id in fansInfo.
        if(fansInfo != null && fansInfo.getId() != null&&userInfo!=null && !fansInfo.getId().equals(""+userInfo.getId())){
            isSelf = true;
        }
        if(isSelf){
            Integer gender = fansInfo.getGender();
            // Gender value 2 (female) picks label_her; any other value picks label_his. getGender
            // reads a missing gender as 0.
            int wordId = gender == 2? R.string.label_her:R.string.label_his;
            String title = getString(wordId)+getString(R.string.label_the_fans);
            setContentLayout(R.layout.fans_list, -1);
            setTitle(title);
        }else{
            setContentLayout(R.layout.fans_list, isFans ? R.string.title_fan : R.string.title_follow);
        }
        // setupList uses binding.recyclerView and binding.refreshLayout, so it has to run after
        // this cast.
        binding = (FansListBinding) getBinding();
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, including right after
        // onCreate.
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            setupList();
        }

        // Cancelling the earlier request keeps its reply from appending an old page to the list
        // cleared below.
        if (disposable != null && !disposable.isDisposed()) {
            //cancel previous request here ...
            disposable.dispose();
        }

        if (adapter != null) {
            page = 1;
            fansList.clear();
            adapter.clearItems(true);
            // Turns load-more back on after an earlier last page switched it off.
            binding.refreshLayout.setNoMoreData(false);
            loadMore();
        }
    }

    /**
     * Stops the refresh and load-more indicators, then shows the empty view when fansList has no
     * rows; it returns true in that case so the list callback skips adding rows to the adapter.
     */
    private boolean setEmptyVisibleOrGone() {
        hideLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (fansList == null || fansList.size() == 0) {
            setEmptyVisible(true);
            return true;
        } else {
            setEmptyVisible(false);
            return false;
        }
    }

    private void setEmptyVisible(boolean emptyVisible) {
        if (emptyVisible) {
            binding.refreshLayout.setVisibility(View.GONE);
            // The empty view gets this activity as its ReloadCallback, so its reload action goes
            // to onReload and then refresh.
            UserUtils.showEmptyView(this, binding.refreshLayout.getParent(), R.mipmap.icon_no_data,
                    R.string.title_no_data, R.dimen.empty_icon_width, R.dimen.empty_icon_height, this);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            UserUtils.hideEmptyView(this, binding.refreshLayout.getParent());
        }
    }

    /**
     * Does its work once; later calls return at once because the adapter exists. The adapter takes
     * this activity as its ItemBinder, so rows are built by createItemView and bindItem.
     */
    private void setupList() {
        if (this.adapter != null) {
            return;
        }
        fansList.clear();
        if (this.adapter == null)
            this.adapter = new FansAdapter<>(this, fansList, this);
        binding.recyclerView.setAdapter(this.adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Loads the next page: the fans in the fans mode, else the users followed.
     */
    private void loadMore() {
        requestFansList();
    }

    /**
     * On success it marks the tapped row as followed, redraws the list and shows a prompt; errors
     * and failures change nothing on screen.
     */
    private DcResponseCallback<String> followCallback = new DcResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            if(fansList != null && selectedPosition>=0 && selectedPosition< fansList.size()){
                fansList.get(selectedPosition).setFollow(true);
                adapter.notifyDataSetChanged();
                Toast.makeText(FansListActivity.this, R.string.prompt_followed,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onFail(int code, String message) {

        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * In follows mode the row leaves both the list and the adapter, and the empty view appears
     * once no rows remain; in fans mode the row stays and only its follow flag is cleared, so its
     * button reads not followed.
     */
    private DcResponseCallback<String> unfollowCallback = new DcResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            if(fansList != null && selectedPosition>=0 && selectedPosition< fansList.size()){
                if(!isFans){
                    fansList.remove(selectedPosition);
                    adapter.removeItem(selectedPosition);
                    adapter.notifyDataSetChanged();
                    if(fansList.size() == 0){
                        setEmptyVisibleOrGone();//加载不出来，显示空布局，或者加载出来，处理有数据的布局
                    }
                }else{
                    fansList.get(selectedPosition).setFollow(false);//用户数据修改
                    adapter.updateItem(selectedPosition, fansList.get(selectedPosition));//刷新改item，这个item的数据已经修改
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onFail(int code, String message) {

        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Builds a callback for one page and sends it, with the current page, pageSize and the target
     * user's id, to either the fans or the follows request.
     */
    private void requestFansList() {
        showLoading();
        DcResponseCallback<BaseListInfo<FansInfo>> listCallback =
                new DcResponseCallback<BaseListInfo<FansInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<FansInfo> data) {
                // Rows go into fansList first so that setEmptyVisibleOrGone sees them; the adapter
                // only receives them when the list is not empty.
                fansList.addAll(data.getList());
                if (!setEmptyVisibleOrGone()) {
                    adapter.addItems(data.getList(), true);
                }

                // On the last page load-more is turned off and page stays as it is; otherwise page
                // moves on, so a first page that is not the last leads the next load-more to ask
                // for page 2.
                if (data.getLastPage()) {
                    lastPage = true;
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    lastPage = false;
                    page++;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load still stops the indicators, and it shows the empty view only when
                // no rows were loaded before.
                setEmptyVisibleOrGone();
            }

            @Override
            public void onFail(int code, String message) {
                setEmptyVisibleOrGone();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onComplete() {

            }
        };
        String userId = fansInfo == null?null:fansInfo.getId();
        if (isFans) {
            DcHttpUtils.fansList(page, pageSize, userId, listCallback, this);
        } else {
            DcHttpUtils.followsList(page, pageSize, userId, listCallback, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        try{
            // The position comes from the tag bindItem set; a missing tag or an index past the
            // list throws, the catch below prints it, and the tap has no effect.
            int position = (Integer) view.getTag(R.id.position);
            switch (view.getId()) {
                case R.id.follow://关注、取消关注
                    Boolean isFollowd = fansList.get(position).getFollow();
                    selectedPosition = position;
                    // A null follow flag makes the tap do nothing, although bindItem draws such a
                    // row as followed.
                    if(isFollowd==null){
                        return;
                    }
                    // Not followed: the follow request is sent at once. Followed: a confirm dialog
                    // comes first, and its listener unfollows the row at selectedPosition.
                    if(!isFollowd){
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        DcHttpUtils.followUser(fansList.get(position).getId(), followCallback,FansListActivity.this);
                    }else if(isFollowd){
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        showDialog(null, getString(R.string.prompt_sure_unfollow),false, getString(R.string.btn_yes),getString(R.string.btn_cancel),
                                dialogListener);
                    }
                    break;
                case R.id.fans_name:
                case R.id.photo:
                    // Taps on the name or the avatar open UserDynamicActivity with the row's
                    // FansInfo under the UserInfo key.
                    Intent intent = new Intent(this, UserDynamicActivity.class);
                    intent.putExtra("UserInfo", fansList.get(position));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When the dialog calls onExitRequested, it unfollows the row at selectedPosition, but only if
     * that index is still inside the list.
     */
    private BluetoothCallback dialogListener = new BluetoothCallback(){

        @Override
        public void onExitRequested() {
            if(fansList != null && selectedPosition>=0 && selectedPosition< fansList.size()){
                DcHttpUtils.unfollowUser(fansList.get(selectedPosition).getId(), unfollowCallback,FansListActivity.this);
            }
        }

        @Override
        public void dismissConfirmDialog() {
        }
    };

    /**
     * Views are registered in this order, so text view 0 is the name, text view 1 the follow
     * button and image view 0 the avatar; bindItem relies on these indexes.
     */
    @Override
    public View createItemView(FansAdapter.ItemViewHolder holder) {
        View view = View.inflate(this, R.layout.fans_item, null);
        holder.setItemView(view);
        holder.addTextView((TextView) view.findViewById(R.id.fans_name));
        holder.addImageView((ImageView) view.findViewById(R.id.photo));
        holder.addTextView((TextView) view.findViewById(R.id.follow));
        return view;
    }

    @Override
    public void bindItem(FansAdapter.ItemViewHolder holder, int position, FansInfo fans) {

        // In follows mode every row is someone the user follows, so the button always reads
        // followed; in fans mode a null flag is drawn as followed too.
        if (!isFans) {
            holder.getTextView(1).setVisibility(View.VISIBLE);
            holder.getTextView(1).setText(R.string.title_followed);
        } else {
            holder.getTextView(1).setVisibility(View.VISIBLE);
            if (fans.getFollow() == null || fans.getFollow()) {
                holder.getTextView(1).setText(R.string.title_followed);
            } else {
                holder.getTextView(1).setText(R.string.title_not_followed);
            }
        }
        holder.getTextView(0).setText(fans.getNickName());
        String avatarUrl = fans.getAvatarUrl();
        // When there is no avatar URL, no image load is started for this row.
        if (avatarUrl != null) {
            Glide.with(this)
                    .load(avatarUrl)
                    .error(R.mipmap.header_icon_default)
                    .circleCrop()
                    .error(R.mipmap.header_icon_default)
                    .into(holder.getImageView(0));
        }

        // The position tag lets the shared onClick find the row; it is set again on every bind
        // because row views are reused.
        holder.getTextView(0).setTag(R.id.position, position);
        holder.getTextView(0).setOnClickListener(this);
        holder.getTextView(1).setTag(R.id.position, position);
        holder.getTextView(1).setOnClickListener(this);
        holder.getImageView(0).setTag(R.id.position, position);
        holder.getImageView(0).setOnClickListener(this);
    }
    /**
     * Creates the dialog only on first use, so the title, message and button texts of that call
     * remain; later calls replace only the cancel setting and the listener, then show the dialog
     * unless it is already showing.
     */
    public void showDialog(String title, String message, boolean bSuppress, String okBtn,String cancelBtn,
                           BluetoothCallback listener) {
        if (dialog == null) {
            dialog = new ConfirmDialog(this, title, message, cancelBtn, okBtn);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setShowCancel(bSuppress);
        dialog.setListener(listener);
        if(!dialog.isShowing()){
            dialog.show();
        }

    }

    @Override
    public void onReload() {
        refresh();
    }
}
