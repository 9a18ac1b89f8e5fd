/*
 * Lists the user's recent sport records on a titled page. The adapter is created in onCreateView,
 * and the list is filled once there. It can be filled again by calling refreshRecords from
 * outside. The ListView shows the empty view whenever the adapter has no rows.
 */
package com.sellevan.fitness.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.RecordAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.sport.RecordInfo;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * The Report page of the older home screen, under the title HomeActivity gives it ("title"
 * argument): the user's latest sessions, newest first.
 */
public class ReportFragment extends Fragment {
    private RecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(requireArguments().getString("title"));
        adapter = new RecordAdapter(getContext(), new ArrayList<>());
        ListView list = view.findViewById(R.id.record_list_view);
        list.setEmptyView(view.findViewById(R.id.empty_view));
        list.setAdapter(adapter);
        refreshRecords();
        return view;
    }

    /** Shows the records again (after a new one was saved). */
    public void refreshRecords() {
        // Before the view exists there is no adapter, so a call made that early does nothing;
        // onCreateView loads the list anyway.
        if (adapter == null) {
            return;
        }
        // Only the first page is requested, at 20 records per page.
        DcHttpUtils.getRecordLst(null, 1, 20, null, null, new DcResponseCallback<BaseListInfo<RecordInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<RecordInfo> result) {
                // Replaces the rows instead of appending, so repeated refreshes don't duplicate
                // records.
                adapter.updateData(result.getList(), true);
            }

            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        }, this);
    }
}
