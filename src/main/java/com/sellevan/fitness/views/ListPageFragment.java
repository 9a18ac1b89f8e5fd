/*
 * Shared base of the user-page list tabs. A subclass supplies where the rows come from (load),
 * what a row shows (describe), what a tap does (open) and the empty message. onCreateView reads
 * the user id from the arguments and builds the list and its adapter. onResume then calls
 * refreshData, which replaces the rows with the first page. The fragment is the adapter's
 * ItemBinder, so createItemView and bindItem fill each row from describe's three strings.
 */
package com.sellevan.fitness.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.FansAdapter;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * A tab of a user's pages: the first page of one of the user's lists (moments, topics, follows or
 * fans), loaded again each time the tab shows, a row a picture and two lines; a tap opens the row.
 * userId null means the signed-in user.
 */
public abstract class ListPageFragment<T> extends Fragment implements FansAdapter.ItemBinder<T> {
    /**
     * Null until onCreateView reads it from the arguments.
     */
    protected String userId;
    private FansAdapter<T> adapter;
    private TextView emptyText;

    /** For the fragment manager, which gives a recreated page its arguments back. */
    protected ListPageFragment() {
    }

    protected ListPageFragment(String userId) {
        // The id is kept in the arguments, not only in the field, so that a fragment recreated
        // through the no-argument constructor, as after a rotation, gets it back.
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    /** Asks the backend for page page of the list. */
    protected abstract void load(int page, int size, DcResponseCallback<BaseListInfo<T>> callback);

    /** The row's picture address, title and second line. */
    protected abstract String[] describe(T item);

    protected abstract void open(T item);

    protected abstract int emptyTextId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userId = requireArguments().getString("userId");
        View root = inflater.inflate(R.layout.fragment_list_page, container, false);
        ListView list = root.findViewById(R.id.page_list);
        emptyText = root.findViewById(R.id.page_empty);
        emptyText.setText(emptyTextId());
        adapter = new FansAdapter<>(getContext(), new ArrayList<>(), this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData() {
        // refreshData may be called before the view exists. With no adapter yet there is nothing
        // to fill, and onResume loads once the view is built.
        if (adapter == null) {
            return;
        }
        load(Constants.FIRST_PAGE, Constants.PAGE_SIZE, new DcResponseCallback<BaseListInfo<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseListInfo<T> data) {
                // The page replaces the rows instead of appending to them, so loading again on
                // every resume does not duplicate them.
                adapter.clearItems(false);
                adapter.addItems(data.getList(), true);
                emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int code, String message) {
                // A failed or errored request keeps the previous rows and only shows the empty
                // text.
                emptyText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                emptyText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public View createItemView(FansAdapter.ItemViewHolder holder) {
        View view = View.inflate(getContext(), R.layout.item_list_page, null);
        holder.setItemView(view);
        // Views are registered in order: image 0, text 0 for the title and text 1 for the second
        // line. These are the indices bindItem reads.
        holder.addImageView(view.findViewById(R.id.row_image));
        holder.addTextView(view.findViewById(R.id.row_title));
        holder.addTextView(view.findViewById(R.id.row_subtitle));
        return view;
    }

    @Override
    public void bindItem(FansAdapter.ItemViewHolder holder, int position, T item) {
        // describe must return at least three strings: the picture address, the title and the
        // second line.
        String[] text = describe(item);
        Glide.with(this).load(text[0]).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder)
                .into(holder.getImageView(0));
        holder.getTextView(0).setText(text[1]);
        holder.getTextView(1).setText(text[2]);
    }
}
