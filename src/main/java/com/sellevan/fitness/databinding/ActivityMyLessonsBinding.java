/*
 * Binds a SmartRefreshLayout, a course ListView, an empty-state view with its text, and an action
 * Button from the given root, once in the constructor.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityMyLessonsBinding extends DcBinding {
    public final SmartRefreshLayout refreshLayout;
    public final ListView lvCourses;
    public final View emptyView;
    public final TextView tvEmpty;
    public final Button btnAction;

    public ActivityMyLessonsBinding(View root) {
        super(root);
        // This id is refreshLayout in camel case, unlike refresh_layout in other bindings.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        lvCourses = root.findViewById(R.id.lv_courses);
        emptyView = root.findViewById(R.id.empty_view);
        tvEmpty = root.findViewById(R.id.tv_empty);
        btnAction = root.findViewById(R.id.btn_action);
    }
}
