/*
 * Shows the user's own lessons as a paged, pull-to-refresh list: favourited lessons when the
 * "is_fav" extra is true, lessons being learned otherwise. onCreate picks the title, empty text
 * and button label for that mode, and setupList wires the adapter and the refresh and load-more
 * listeners. Every onResume calls refresh, which resets paging and the list before loadData sends
 * the fav or learn request. Request callbacks append the results and then either advance the page
 * or mark the last page. updateEmptyState clears the loading flag and switches between the list
 * and the empty view.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.CourseAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.config.Constants;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.databinding.ActivityMyLessonsBinding;

import java.util.ArrayList;
import java.util.List;

public class MyLessonsActivity
        extends BaseActivity {
    ActivityMyLessonsBinding binding;
    CourseAdapter adapter;
    /**
     * Read once in onCreate. It chooses between loadFavCourses and loadLearnCourses and sets the
     * adapter's mode.
     */
    private boolean isFav = false;
    /**
     * Holds every page loaded since the last refresh. The item click listener reads it by list
     * position, and refresh clears it.
     */
    List<CourseInfo> courses = new ArrayList<>();

    /**
     * Set when the server reports its final page. updateEmptyState passes it to setNoMoreData so
     * the load-more footer stops offering more.
     */
    private boolean lastPage;
    /**
     * True from loadData until a success, fail or error callback reaches updateEmptyState. While
     * it is set, refresh and load-more do not start a second request.
     */
    private boolean loading = false;

    /**
     * Next page to request. refresh sets it back to 1, and each successful page that is not the
     * last increments it.
     */
    private int page = Constants.FIRST_PAGE;

    private int pageSize = Constants.PAGE_SIZE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFav = getIntent().getBooleanExtra("is_fav", false);
        setContentLayout(R.layout.activity_my_lessons, isFav ? R.string.my_fav_lessons : R.string.my_learn_lessons);
        binding = (ActivityMyLessonsBinding) getBinding();
        // In both modes the button opens the server lesson list; only its label differs.
        binding.btnAction.setOnClickListener(this::onButton);
        if (isFav) {
            binding.tvEmpty.setText(R.string.no_favs);
            binding.btnAction.setText(R.string.browser_servers);
        } else {
            binding.tvEmpty.setText(R.string.no_lessons);
            binding.btnAction.setText(R.string.attend_lesson);
        }
        // Only wires the list here; the first request comes from refresh in onResume.
        setupList();
    }

    /**
     * Opens the lesson summary for the tapped row, passing the course at that position and the
     * position itself, with request code 201.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent detailIntent = new Intent();
            detailIntent.setClass(MyLessonsActivity.this, LessonSummaryActivity.class);
            detailIntent.putExtra("is_my", true);
            detailIntent.putExtra("position", position);
            detailIntent.putExtra("detail", courses.get(position));
            startActivityForResult(detailIntent, 201);
        }
    };

    private void setupList() {
        // Makes setupList run once. refresh may also call it, and the listeners must not be
        // registered twice.
        if (adapter != null) {
            return;
        }
        courses.clear();
        if (adapter == null) {
            adapter = new CourseAdapter(this, courses, true, isFav);
        }
        binding.lvCourses.setAdapter(adapter);
        binding.lvCourses.setOnItemClickListener(itemClickListener);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignores load-more gestures while a request is running, so the same page is not
                // fetched twice.
                if (!loading) {
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // The flag is raised before the request. It is cleared only in updateEmptyState, which
        // onSuccess, onFail and onError all call.
        loading = true;
        showLoading();

        if (isFav) {
            loadFavCourses();
        } else {
            loadLearnCourses();
        }
    }

    private void refresh() {
        // Makes sure the adapter exists before it is reset.
        if (adapter == null) {
            setupList();
        }
        // A refresh that arrives while a page is loading is dropped instead of restarting the
        // paging.
        if (loading || adapter == null) {
            return;
        }
        // Resets the page number, last-page flag, accumulated courses, adapter and no-more-data
        // footer, then requests the first page.
        page = 1;
        lastPage = false;
        courses.clear();
        adapter.reset(true);
        binding.refreshLayout.setNoMoreData(false);

        loadData();
    }

    /**
     * Returns true when no courses are loaded, and callers append to the adapter only when it
     * returns false. It runs on success, fail and error, so it is the one place where loading is
     * cleared and the refresh and load-more animations stop.
     */
    private boolean updateEmptyState() {
        hideLoading();

        loading = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // When empty, the list is hidden and the no-more-data state is left as it was.
        if (courses == null || courses.size() == 0) {
            binding.refreshLayout.finishRefresh();
            binding.lvCourses.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            return true;
        } else {
            binding.refreshLayout.setNoMoreData(lastPage);
            binding.lvCourses.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            return false;
        }
    }

    private void loadFavCourses() {
        DcHttpUtils.getFavCourseLst(page, pageSize, new DcResponseCallback<BaseListInfo<CourseInfo>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(BaseListInfo<CourseInfo> result) {
                // Courses are appended before updateEmptyState so a non-empty page is not reported
                // as empty. For example, a first page of 10 items makes the size 10,
                // updateEmptyState returns false, and the adapter receives those 10 items.
                courses.addAll(result.getList());
                if(!updateEmptyState()) {
                    binding.emptyView.setVisibility(View.GONE);
                    adapter.addData(result.getList(), true);
                }

                // updateEmptyState has already run with the old lastPage value, so
                // setNoMoreData(true) is applied here directly.
                if (result.getLastPage()) {
                    lastPage = true;
                    binding.refreshLayout.setNoMoreData(true);
                    return;
                } else {
                    // The page advances only when more pages exist.
                    page++;
                }
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the page and course list stay unchanged, so the next refresh or
                // load-more requests the same page again.
                updateEmptyState();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                updateEmptyState();
            }

        }, MyLessonsActivity.this);
    }

    private void loadLearnCourses() {
        DcHttpUtils.getLearnCourseLst(page, pageSize, new DcResponseCallback<BaseListInfo<CourseInfo>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(BaseListInfo<CourseInfo> result) {
                // Same flow as the favourites request. Here a page that is not the last also
                // clears lastPage.
                courses.addAll(result.getList());
                if(!updateEmptyState()) {
                    binding.emptyView.setVisibility(View.GONE);
                    adapter.addData(result.getList(), true);
                }

                if (result.getLastPage()) {
                    lastPage = true;
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    lastPage = false;
                }
            }

            @Override
            public void onFail(int code, String message) {
                updateEmptyState();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors are treated like a server failure: the loading state
                // is cleared and the empty view is shown if nothing is loaded.
                updateEmptyState();
            }

        }, MyLessonsActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen becomes visible again, for example
        // after returning from the lesson summary or the server lesson list.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onButton(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ServerLessonsActivity.class);
        startActivity(intent);
    }
}
