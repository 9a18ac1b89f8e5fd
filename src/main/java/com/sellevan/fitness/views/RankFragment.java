/*
 * Shows a ranking list for one period, taken from the fragment arguments. The list is filtered by
 * a type and a sort that both default to 1 and can be changed later through setFilter.
 * onCreateView builds the recycler list with an empty-state layout and makes the first request.
 * Each later filter change asks again, and a successful result replaces the whole list. The
 * fragment binds each row itself, writing the rank, the nickname and a value whose wording depends
 * on the sort.
 */
package com.sellevan.fitness.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.sport.RankingInfo;

import io.reactivex.disposables.Disposable;

/**
 * The sport ranking of one period (0 today, 1 this week, 3 this month, 4 all time), by the type
 * and sort the ranking screen has chosen.
 */
public class RankFragment extends Fragment implements BaseAdapterContract.ViewHolderCallback<RankingInfo> {
    private int period;
    private int type = 1;
    private int sort = 1;
    private BaseAdapterContract<RankingInfo> adapter;

    /** For the fragment manager, which gives a recreated page its arguments back. */
    public RankFragment() {
    }

    public RankFragment(int period) {
        Bundle arguments = new Bundle();
        arguments.putInt("period", period);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // period comes from the arguments, so a fragment recreated through the no-argument
        // constructor keeps it.
        period = requireArguments().getInt("period");
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        RecyclerView list = view.findViewById(R.id.event_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseAdapterContract<>(R.layout.item_rank, this);
        adapter.setEmptyView(R.layout.item_list_empty);
        list.setAdapter(adapter);
        load();
        return view;
    }

    /** Shows the ranking again for the type and sort given. */
    public void setFilter(int type, int sort) {
        this.type = type;
        this.sort = sort;
        // Before the view exists, the new filter is only stored. onCreateView's first load then
        // uses it, so the request is not sent twice.
        if (adapter != null) {
            load();
        }
    }

    private void load() {
        // Always the first page of 50 entries, with no paging beyond it. Failures and errors are
        // ignored, leaving the list as it was.
        DcHttpUtils.getSportRankLst(1, 50, type, period, sort, new DcResponseCallback<BaseListInfo<RankingInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<RankingInfo> result) {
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
        }, this);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, RankingInfo item, int position) {
        holder.setText(R.id.rank_number, String.valueOf(item.getRank()));
        holder.setText(R.id.rank_name, item.getNickName());
        // Sort 3 formats the value as a speed and every other sort as a jump count. The current
        // sort is read at bind time.
        holder.setText(R.id.rank_value, getString(sort == 3 ? R.string.rank_value_speed : R.string.rank_value_jumps, item.getValue()));
    }
}
