/*
 * Shows the user's medals in a grid that is filled page by page from the server, with a header
 * line giving the medal count and a detail dialog for a tapped medal. onCreate binds the layout,
 * shows a count of 0, then calls refreshMedals. refreshMedals wires the views once through
 * setupViews, resets the paging state and starts both the first list page and the count request.
 * loadMedalList is the only place that fetches pages, and the isLoading and isLastPage flags
 * decide whether it runs. Each page is appended to medalList, which the click handler reads by
 * position, and is also passed to the adapter.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.MedalAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.MedalInfo;
import com.sellevan.fitness.config.Constants;
import com.sellevan.fitness.databinding.ActivityUserMedalBinding;
import com.sellevan.fitness.dialog.MedalDetailDialog;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UserMedalActivity extends BaseActivity {

    private ActivityUserMedalBinding binding;
    private MedalAdapter adapter;
    /**
     * Medals loaded so far, in page order; the click handler looks items up here by grid position,
     * so it has to hold the same items in the same order as the adapter.
     */
    private ArrayList<MedalInfo> medalList = new ArrayList<>();

    /**
     * True from the moment a page request starts until any of its outcomes; while set, both
     * refresh and load-more are ignored.
     */
    private boolean isLoading = false;
    /**
     * Set once the server reports the last page and cleared only by refreshMedals.
     */
    private boolean isLastPage = false;
    /**
     * Page number the next request asks for.
     */
    private int pageIndex = Constants.FIRST_PAGE;
    private int pageSize = Constants.PAGE_SIZE;

    /**
     * Created on the first tap and reused for every later tap.
     */
    private MedalDetailDialog medalDialog = null;

    /**
     * Runs its body only once: the adapter check makes later calls return before any listener is
     * registered again.
     */
    private void setupViews() {
        if (adapter != null) {
            return;
        }

        medalList.clear();
        if (adapter == null) {
            adapter = new MedalAdapter(this, medalList);
        }

        binding.gvMedals.setAdapter(adapter);
        binding.gvMedals.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                if (medalDialog == null) {
                    medalDialog = new MedalDetailDialog(UserMedalActivity.this);
                }

                medalDialog.setMedalInfo(medalList.get(index));
                // If the dialog is already open, only its content is replaced.
                if (medalDialog.isShowing() == false) {
                    medalDialog.show();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshMedals();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMedalList();
            }
        });
    }

    private void refreshMedals() {
        if (adapter == null) {
            setupViews();
        }

        if (isLoading) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // Re-enables load-more, which the last-page branch of loadMedalList turned off.
        binding.refreshLayout.setNoMoreData(false);
        isLastPage = false;
        pageIndex = 1;
        medalList.clear();

        // The adapter's own data is cleared as well as medalList, so the first page starts from an
        // empty grid.
        adapter.clearData(true);

        loadMedalList();

        // The count request runs independently of the list request and updates only the header.
        loadMedalCount();
    }

    /**
     * A null value, an error or a failure all show a count of 0.
     */
    private void loadMedalCount() {
        DcHttpUtils.getMedalCount(new DcResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                showMedalCount(value == null ? 0 : value);
            }

            @Override
            public void onError(Throwable e) {
                showMedalCount(0);
            }

            @Override
            public void onFail(int errCode, String message) {
                showMedalCount(0);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    private void loadMedalList() {
        // Both guards still call finishLoadMore so the load-more footer stops spinning when no
        // request is sent.
        if (isLastPage) {
            binding.refreshLayout.finishLoadMore();
            return;
        }

        if (isLoading) {
            binding.refreshLayout.finishLoadMore();
            return;
        }

        showLoading();
        // Set before the request so that repeated pull or scroll events in the meantime are
        // dropped.
        isLoading = true;

        DcHttpUtils.getMedalLst(pageIndex, pageSize, new DcResponseCallback<BaseListInfo<MedalInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<MedalInfo> value) {
                isLoading = false;
                binding.refreshLayout.finishLoadMore();
                hideLoading();

                medalList.addAll(value.getList());

                adapter.addData(value.getList(), true);

                // For example, with page 1 not last, pageIndex becomes 2; on the last page it
                // stays put and load-more is switched off.
                if (value.getLastPage() == false) {
                    pageIndex++;
                } else {
                    binding.refreshLayout.setNoMoreData(true);
                    isLastPage = true;
                }

                // Ends the pull-to-refresh indicator, whether this load came from a refresh or
                // from load-more.
                binding.refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(Throwable e) {
                // pageIndex and isLastPage are left unchanged, so the next load-more asks for the
                // same page again.
                isLoading = false;
                binding.refreshLayout.finishLoadMore();
                hideLoading();
                binding.refreshLayout.finishRefresh(true);
            }

            @Override
            public void onFail(int errCode, String message) {
                isLoading = false;
                binding.refreshLayout.finishLoadMore();
                hideLoading();
                binding.refreshLayout.finishRefresh(true);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    void showMedalCount(int num) {
        // The count is formatted into the string resource, and the result is rendered as HTML.
        String temp = getResources().getString(R.string.sub_content_gain_medals, num);
        binding.tvMedalCount.setText(Html.fromHtml(temp));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitleText(R.layout.activity_user_medal, null, true);
        binding = (ActivityUserMedalBinding) getBinding();

        medalList.clear();
        showMedalCount(medalList.size());

        refreshMedals();
    }
}
