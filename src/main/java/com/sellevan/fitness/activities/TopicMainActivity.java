/*
 * Shows topics page by page, filtered by a category column, and either opens a topic's detail
 * screen or hands the chosen topic back to the caller. On creation it requests the category list,
 * which fills a second adapter, and starts loading the first page of topics. The activity is also
 * the row binder for topics, the callback for topic-list requests and the reload target of the
 * empty view. The fields loading, noMore and page hold the paging state: refresh resets them,
 * loadTopics checks and sets them, and the success, fail and error callbacks update them.
 * selectedType decides which request is sent: -1 asks for recommended topics, and any other value
 * is an index into the type adapter.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.FansAdapter;
import com.sellevan.fitness.listener.ReloadCallback;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.databinding.ActivityTopicMainBinding;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.TopicInfo;
import com.sellevan.fitness.entities.TopicTypeInfo;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.views.IconSpan;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TopicMainActivity extends BaseActivity implements FansAdapter.ItemBinder<TopicInfo>, View.OnClickListener,
        DcResponseCallback<BaseListInfo<TopicInfo>>, AdapterView.OnItemClickListener, ReloadCallback {
    ActivityTopicMainBinding binding;

    TopicMainActivity self = this;

    /**
     * Mirrors the rows shown in topicList; onItemClick reads topics from it by position, so
     * onSuccess appends each page both here and to the adapter to keep the two in step.
     */
    List<TopicInfo> topics = new ArrayList<>();

    private FansAdapter<TopicInfo> topicAdapter;

    private FansAdapter<TopicTypeInfo> typeAdapter;

    private boolean loading = false;
    private int page = Constants.FIRST_PAGE;
    private int pageSize = Constants.PAGE_SIZE;
    private boolean noMore = false;
    /**
     * -1 stands for the overall entry; otherwise it is a position in typeAdapter, and the type row
     * binder compares it with each row's position to choose the highlight.
     */
    int selectedType = -1;
    int selectedColor = Color.rgb(5, 200, 134);
    int unselectedColor = Color.rgb(149, 149, 149);
    /**
     * Set from the boolean extra "CHOOSE"; when true, tapping a topic returns its ID and NAME as
     * the result and closes the screen instead of opening the detail view.
     */
    boolean chooseMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_topic_main, R.string.topic_main);
        binding = (ActivityTopicMainBinding) getBinding();
        chooseMode = getIntent().getBooleanExtra("CHOOSE", false);
        // loadTypes is asynchronous, but refresh can run right away because selectedType is still
        // -1 and the recommended request does not need typeAdapter.
        loadTypes();
        initList();
        refresh();
        binding.allButton.setOnClickListener(this);
        binding.allText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    private void loadTypes(){
        if(binding == null){
            return;
        }
        DcHttpUtils.getTopicTypeList(new DcResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Reads the "list" array of the response as type entries; a null or empty list
                // shows the empty view, whose reload goes back through onReload.
                List<TopicTypeInfo> types = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), TopicTypeInfo.class);
                if(types == null||types.size()==0){
                    setEmptyState(true);
                }else {
                    setEmptyState(false);
                    FansAdapter.ItemBinder<TopicTypeInfo> binder = new FansAdapter.ItemBinder<TopicTypeInfo>() {
                        @Override
                        public View createItemView(FansAdapter.ItemViewHolder viewHolder) {
                            View item = View.inflate(self, R.layout.item_topic_type, null);
                            viewHolder.setItemView(item);
                            viewHolder.addTextView((TextView)item.findViewById(R.id.type));
                            viewHolder.addImageView((ImageView)item.findViewById(R.id.selectedBar));
                            return item;
                        }

                        @Override
                        public void bindItem(FansAdapter.ItemViewHolder viewHolder, int position, TopicTypeInfo trampolineGame) {
                            viewHolder.getTextView(0).setText(trampolineGame.getName());
                            // Only the row whose position equals selectedType is highlighted, so
                            // while the overall entry is selected (-1) every type row is drawn
                            // unselected.
                            if(selectedType == position){
                                viewHolder.getTextView(0).setTextColor(selectedColor);
                                viewHolder.getTextView(0).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                viewHolder.getImageView(0).setVisibility(View.VISIBLE);
                            }else {
                                viewHolder.getTextView(0).setTextColor(unselectedColor);
                                viewHolder.getTextView(0).setBackgroundColor(Color.parseColor("#FAFAFA"));
                                viewHolder.getImageView(0).setVisibility(View.INVISIBLE);
                            }
                        }
                    };
                    typeAdapter = new FansAdapter<>(self, types, binder);
                    binding.typeList.setAdapter(typeAdapter);
                    // A type tap is never the overall entry, so isOverall is false; the redraw
                    // removes the highlight from the previously selected row.
                    binding.typeList.setOnItemClickListener((parent, view, position, id) -> {
                        selectType(position, false);
                        typeAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                setEmptyState(true);
            }

            @Override
            public void onError(Throwable e) {
                setEmptyState(true);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        }, this);
    }

    /**
     * Builds the list first if that has not been done; the second null check covers the case where
     * initList could not build the adapter because binding is still null.
     */
    private void refresh() {
        if(topicAdapter == null){
            initList();
        }
        // While a request is in flight a refresh does nothing, which is why selectType cancels the
        // pending request and clears loading before calling this.
        if (loading) {
            return;
        }
        if(topicAdapter == null){
            return;
        }
        // Resets paging so loadTopics starts again from page 1 with an empty list and load-more
        // enabled again.
        binding.refreshLayout.setNoMoreData(false);
        noMore = false;
        page = 1;
        topics.clear();
        topicAdapter.clearItems(true);
        loadTopics();
    }

    private void setEmptyState(boolean isEmpty){
        if(isEmpty){
            binding.contentLayout.setVisibility(View.GONE);
            UserUtils.showEmptyView(this, binding.contentLayout.getParent(), getString(R.string.empty_tips), this);
        }else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            UserUtils.hideEmptyView(this, binding.contentLayout.getParent());
        }
    }

    /**
     * Both early exits close the refresh and load-more indicators so that a pull gesture never
     * stays stuck while no request is sent.
     */
    private void loadTopics() {
        LogUtil.d("ZY", "game getServerGames " + noMore + ";" + loading);
        if (noMore) {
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
        if(selectedType == -1){
            DcHttpUtils.getTopicRecommendList(page, pageSize, this, this);
        }else {
            // Only reached after a type row was tapped, which requires typeAdapter to exist, so
            // the selected entry's id filters the request.
            DcHttpUtils.getTopicListByType(page, pageSize, typeAdapter.getItem(selectedType).getId(),this, this);
        }
    }

    private void initList(){
        // Runs its body once; later calls find topicAdapter set and leave the adapter and
        // listeners alone.
        if(topicAdapter == null && binding != null){
            topics.clear();
            if (topicAdapter == null) {
                topicAdapter = new FansAdapter<>(this, topics, this);
            }
            binding.topicList.setAdapter(topicAdapter);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refresh();
                    // Also schedules the pull indicator to close after 2000 ms, in case no
                    // callback closes it sooner.
                    refreshLayout.finishRefresh(2000);
                }
            });
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadTopics();
                }
            });
            binding.topicList.setOnItemClickListener(this);
        }
    }

    @Override
    public View createItemView(FansAdapter.ItemViewHolder viewHolder) {
        View item = View.inflate(this, R.layout.item_topic, null);
        viewHolder.setItemView(item);
        viewHolder.addTextView((TextView) item.findViewById(R.id.topic));
        viewHolder.addTextView((TextView) item.findViewById(R.id.participants));
        return item;
    }

    @Override
    public void bindItem(FansAdapter.ItemViewHolder viewHolder, int position, TopicInfo topic) {
        // The second text view holds the participant count, formatted through a string resource.
        viewHolder.getTextView(1).setText(getString(R.string.join_how_many_people, topic.getCountUser()));
        int iconResId = -1;
        String content = "#" + topic.getName() + "#";
        // The hot icon takes precedence: a topic with heats 600 and newly 1 shows hot, while one
        // with heats 500 and newly 1 shows the new tag.
        if(topic.getHeats()>500){
            iconResId = R.mipmap.hot;
        }else if(topic.getNewly() == 1){
            iconResId = R.mipmap.new_tag;
        }
        if(iconResId == -1){
            viewHolder.getTextView(0).setText(content);
        }else {
            // The icon replaces the last of the two trailing spaces
            SpannableString str = new SpannableString(content + "  ");
            // For a name "Run", content is "#Run#" (5 chars), the padded text has 7 chars, and the
            // span covers index 6 to 7.
            int spanStart = (content + "  ").length();
            Drawable drawable = getResources().getDrawable(iconResId);
            // The icon is drawn as a square, with topic_tag_height used for both width and height.
            drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.topic_tag_height), getResources().getDimensionPixelSize(R.dimen.topic_tag_height));
            IconSpan span = new IconSpan(drawable);
            str.setSpan(span, spanStart-1, spanStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.getTextView(0).setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        // Choosing the overall entry sets selectedType to -1, then redraws the type rows so no
        // type stays highlighted.
        if(v.getId() == R.id.all){
            selectType(-1, true);
            if(typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dc response callback
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Keeps the latest request's Disposable so that selectType can cancel a load for the
        // previous type.
        disposable = d;
    }

    private Disposable disposable = null;

    @Override
    public void onSuccess(BaseListInfo<TopicInfo> topicBaseListInfo) {
        loading = false;
        topics.addAll(topicBaseListInfo.getList());
        topicAdapter.addItems(topicBaseListInfo.getList(), true);
        // While more pages remain, page moves on so the next load-more asks for the following
        // page; after the last page, noMore makes later load-mores only close the indicators.
        if (!topicBaseListInfo.getLastPage()) {
            page++;
        } else {
            binding.refreshLayout.setNoMoreData(true);
            noMore = true;
        }
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onFail(int code, String msg) {
        // Clears loading so the next pull or load-more can try again; page is not advanced, so a
        // retry asks for the same page.
        loading = false;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        loading = false;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Item click
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight onto topics because onSuccess appends each page to it in the same
        // order as the adapter.
        if(chooseMode){
            Intent intent = new Intent();
            intent.putExtra("ID", topics.get(position).getId());
            intent.putExtra("NAME", topics.get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("ID", topics.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sets an OK result carrying OBJ=true; in choose mode a topic tap replaces it
        // with the ID and NAME result before finishing.
        Intent intent = new Intent();
        intent.putExtra("OBJ", true);
        setResult(RESULT_OK, intent);
    }

    /**
     * Select one type or select overall
     * @param index position of the type, or -1 for overall
     */
    private void selectType(int index, boolean isOverall){
        // Selecting the entry that is already selected is a no-op, so repeated taps send no
        // duplicate request.
        if(index == selectedType){
            return;
        }
        selectedType = index;
        binding.allText.setTextColor(isOverall?selectedColor:unselectedColor);
        binding.allIndicator.setVisibility(isOverall?View.VISIBLE: View.INVISIBLE);
        if(isOverall){
            binding.allText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else {
            binding.allText.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }

        // Cancels a pending request for the old selection and clears loading; otherwise refresh
        // would return early and results for the old type could be appended.
        if(disposable != null && !disposable.isDisposed()){
            loading = false;
            disposable.dispose();
        }
        refresh();
    }

    @Override
    public void onReload() {
        loadTypes();
        refresh();
    }
}
