/*
 * Lists the events of one status, held in the fragment arguments. onCreateView builds the list and
 * its click handling but sends no request. onResume calls load each time the page shows, and a
 * successful callback replaces the adapter's whole list. load and callback are protected, so a
 * subclass can change the query while still filling the same adapter. A tap starts the event
 * detail screen with the event, its position and a flag.
 */
package com.sellevan.fitness.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.AcDetailActivity;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.ActivityInfo;
import com.sellevan.fitness.entities.BaseListInfo;

import io.reactivex.disposables.Disposable;

/**
 * The events the user has signed up for in one status; a tap opens the event. The list is asked
 * for again each time the page shows, so a sign-up or cancel made on the event is seen.
 */
public class UserActivityFragment extends Fragment implements BaseAdapterContract.ViewHolderCallback<ActivityInfo> {
    /**
     * Stored with putSerializable, so the bundle carries it when the fragment is recreated; set
     * again in onCreateView.
     */
    private AppConfig.ActivityStatus status;
    protected BaseAdapterContract<ActivityInfo> adapter;

    /** For the fragment manager, which gives a recreated page its arguments back. */
    public UserActivityFragment() {
    }

    public UserActivityFragment(AppConfig.ActivityStatus status) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("status", status);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        status = (AppConfig.ActivityStatus) requireArguments().getSerializable("status");
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        RecyclerView list = view.findViewById(R.id.event_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseAdapterContract<>(R.layout.item_event, this);
        adapter.setEmptyView(R.layout.item_list_empty);
        // The click looks the event up by position at tap time and passes that position on as
        // well.
        adapter.setOnItemClickListener((a, v, position) -> open(adapter.getItem(position), position));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /** Asks for the events of the page: the user's in its status. */
    protected void load() {
        // Only the first page of 50 events is asked for; the status's status value selects which
        // of the user's events come back.
        DcHttpUtils.getJoinActivityLst(1, 50, null, status.status, callback(), this);
    }

    protected DcResponseCallback<BaseListInfo<ActivityInfo>> callback() {
        return new DcResponseCallback<BaseListInfo<ActivityInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<ActivityInfo> result) {
                // Failures leave the current list untouched, since onFail and onError do nothing.
                adapter.setList(result.getList());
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
        };
    }

    private void open(ActivityInfo event, int position) {
        Intent intent = new Intent(getContext(), AcDetailActivity.class);
        intent.putExtra("detail", event);
        // is_myac is true whenever the page was built with a status, which holds for every page
        // created through the status constructor.
        intent.putExtra("is_myac", status != null);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, ActivityInfo event, int position) {
        holder.setText(R.id.event_name, event.getName());
        // Status 1 reads ongoing, 0 reads not started, and any other value reads ended, so an
        // unknown status shows as ended.
        holder.setText(R.id.event_status, event.getStatus() == 1 ? R.string.string_status_ongoing
                : event.getStatus() == 0 ? R.string.string_status_notstarted : R.string.string_status_end);
        holder.setText(R.id.event_amount, getString(R.string.event_amount, event.getAmount(), event.getMaxUsers()));
        // The first cover image is used. A missing or empty cover list gives a null address, and
        // the event's own placeholder is shown instead.
        String cover = event.getCoverImages() == null || event.getCoverImages().isEmpty() ? null : event.getCoverImages().get(0).getUrl();
        Glide.with(this).load(cover).placeholder(event.getPlaceHolder()).error(event.getPlaceHolder()).into((ImageView) holder.getView(R.id.event_cover));
    }
}
