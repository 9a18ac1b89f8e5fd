/*
 * Lists courses of one class type in a ListView, loading one page after another. The type comes
 * from the fragment's arguments. The first page loads when the view is built, and each further
 * page loads when the list is scrolled to its last row. The loading and lastPage flags let only
 * one request run at a time and stop requests once the server reports the last page. The courses
 * list holds every course loaded so far, so a tapped position can be turned into its course.
 */
package com.sellevan.fitness.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.LessonSummaryActivity;
import com.sellevan.fitness.adapter.CourseAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CourseInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the server's courses: the first tab lists the courses of class type 1, the other
 * those of type 2, page by page as the list scrolls to its end; a tap opens the course's summary.
 */
public class CourseListFragment extends Fragment {
    private final List<CourseInfo> courses = new ArrayList<>();
    private CourseAdapter adapter;
    private View emptyView;
    /**
     * The next page to request; it moves on only after a page arrives.
     */
    private int page = 1;
    private boolean loading;
    private boolean lastPage;

    /**
     * Needed so the system can recreate the fragment; the arguments set by the other constructor
     * are kept across recreation.
     */
    public CourseListFragment() {
    }

    public CourseListFragment(boolean first) {
        Bundle args = new Bundle();
        // Type 1 for the first tab, type 2 for any other.
        args.putInt("type", first ? 1 : 2);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course_list, container, false);
        ListView list = root.findViewById(R.id.lv_courses);
        emptyView = root.findViewById(R.id.empty_view);
        adapter = new CourseAdapter(requireContext(), courses, true, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(requireContext(), LessonSummaryActivity.class);
            // Sends both the position and the course itself to the summary screen.
            intent.putExtra("position", position);
            intent.putExtra("detail", courses.get(position));
            startActivity(intent);
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // True when the last row is on screen; for example first 15, visible 5, total 20.
                // The check for zero skips the empty list before the first page comes in. onScroll
                // fires often, so load() filters out the repeats.
                if (total > 0 && first + visible >= total) {
                    load();
                }
            }
        });
        load();
        return root;
    }

    private void load() {
        // Prevents duplicate requests while one is running, and any request after the last page.
        if (loading || lastPage) {
            return;
        }
        loading = true;
        // Falls back to type 1 when the fragment has no arguments.
        int type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        DcHttpUtils.getCourseLst(page, type, null, new DcResponseCallback<BaseListInfo<CourseInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<CourseInfo> result) {
                loading = false;
                // Kept here for the tap lookup by position and for the empty check.
                courses.addAll(result.getList());
                adapter.addData(result.getList(), true);
                lastPage = result.getLastPage();
                page++;
                // The empty view shows only when no course at all has been loaded.
                emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int code, String message) {
                loading = false;
                emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled the same way as server failures: loading is cleared so a
                // later scroll can try again.
                onFail(0, null);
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
