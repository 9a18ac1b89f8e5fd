/*
 * Lists the user's messages with pull-to-refresh and load-more. initView builds the adapter,
 * observes the view model, loads the cached list and calls readAllMessages. Each messages value
 * goes to onMessagesLoaded, which ends the refresh or load animation and then replaces or appends
 * the adapter's rows depending on isRefreshing; load-more sets that flag to false and reads from
 * the network, while refreshList sets it back to true. Item taps go through MessageItemHandler,
 * and a true logoutResult sets the unread count held by RecommendRepository to zero.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.viewmodel.MyViewModel;

import java.util.ArrayList;

import unnamed.ActivityMessagesBinding;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.CommonBindingAdapter;
import unnamed.MessageNavigator;
import unnamed.RecommendRepository;

public class MessagesActivity extends BaseActivity<ActivityMessagesBinding, MyViewModel> {
    public CommonBindingAdapter adapter;
    /**
     * True makes the next messages result replace the list and false appends it; it stays false
     * after a load-more until refreshList runs.
     */
    public boolean isRefreshing = true;

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessagesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messages;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        initAdapter();
        viewModel.messages.observe(this, this::onMessagesLoaded);
        viewModel.logoutResult.observe(this, this::clearUnreadCount);
        // Once the server has cleared them, the list reloads (empty).
        viewModel.messagesClearedResult.observe(this, cleared -> {
            if (cleared) {
                refreshList();
            }
        });
        // An updated record posted to selectedMessage replaces its row in the adapter, and null is
        // ignored.
        viewModel.selectedMessage.observe(this, data -> {
            if (data != null) {
                adapter.updateItem(data);
            }
        });
        initRefreshLoadMore();

        // 获取数据
        viewModel.loadMessages(isRefreshing, CacheStrategy.ONLY_CACHE);
        viewModel.readAllMessages();
    }

    public final void clearUnreadCount(boolean result) {
        if (!result) {
            return;
        }
        HomeRecommendBean data = RecommendRepository.getInstance().getValue();
        // The shared recommend data gets a count of 0 and is posted back through postRecommend.
        data.setCount(0);
        RecommendRepository.getInstance().postRecommend(data);
    }

    public final void onMessagesLoaded(MsgDataBean msgDataBean) {
        // The spinners are stopped before the null and empty checks, so a null or empty result
        // still ends them.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (null == msgDataBean) {
            return;
        }
        // An empty page stops paging; on a refresh it also clears the list, while on load-more the
        // rows already shown stay.
        if (CollectionUtils.isEmpty(msgDataBean.getRecords())) {
            binding.refreshLayout.setNoMoreData(true);
            if (isRefreshing) {
                adapter.setList(null);
            }
            return;
        }

        if (isRefreshing) {
            adapter.setList(msgDataBean.getRecords());
        } else {
            adapter.addList(msgDataBean.getRecords());
        }

        // Paging stops once the adapter holds at least the reported total, e.g. 25 rows against a
        // total of 25.
        binding.refreshLayout.setNoMoreData(
            adapter.getList().size() >= msgDataBean.getTotal()
        );
    }

    public final void initRefreshLoadMore() {
        // 设置下拉刷新重载
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshList());

        // 设置上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            // Load-more always reads from the network, never from the cache.
            viewModel.loadMessages(isRefreshing, CacheStrategy.ONLY_NETWORK);
        });
    }

    public void initAdapter() {
        adapter = new CommonBindingAdapter(
            new ArrayList<>(),
            R.layout.item_message,
            BR.item,
            new MessageItemHandler()
        );
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void deleteAll() {
        // The empty check comes before the fast-click check, so the no-data toast shows even on
        // rapid taps.
        if (CollectionUtils.isEmpty(adapter.getList())) {
            ToastUtils.showLong(R.string.no_data);
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        viewModel.clearMessages();
    }

    /**
     * 刷新信息提示列表
     */
    public void refreshList() {
        isRefreshing = true;
        viewModel.readAllMessages();
    }

    public class MessageItemHandler {
        public void openDetail(MsgDataBean.RecordsDTO message) {
            // Both handlers show an error toast for a null record and drop rapid repeat taps
            // before acting.
            if (null == message) {
                ToastUtils.showLong(R.string.tip_data_error);
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            MessageNavigator.openMessage(MessagesActivity.this, message, true);
        }

        public void deleteMessage(MsgDataBean.RecordsDTO message) {
            if (null == message) {
                ToastUtils.showLong(R.string.tip_data_error);
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            viewModel.markMessageRead(message);
        }
    }
}
