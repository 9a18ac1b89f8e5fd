/*
 * Full-screen picture pager. newInstance copies the covers and the start index into the fragment.
 * onCreateView builds a horizontal RecyclerView whose snap helper makes each swipe settle on one
 * picture, and each page loads its cover's URL through ImageLoader2. A tap on any page calls
 * dismiss. release empties the list and closes the dialog only when it is attached.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.bean.CoverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the tapped one; a tap closes it.
 */
public class BigImageDialog extends DialogFragment {
    /**
     * The dialog's own list. newInstance copies into it with addAll, so later adds or removes on
     * the caller's list do not change the pages.
     */
    public List<CoverInfo> covers = new ArrayList<>();
    /**
     * Index of the first page shown. onCreateView checks it against covers, so a value out of
     * range leaves the pager at page 0.
     */
    public int position;

    public static BigImageDialog newInstance(List<CoverInfo> covers, int position) {
        BigImageDialog dialog = new BigImageDialog();
        // A null list leaves covers empty, which gives a pager with no pages.
        if (covers != null) {
            dialog.covers.addAll(covers);
        }
        dialog.position = position;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The black fullscreen theme without a title gives the pager the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView pager = new RecyclerView(inflater.getContext());
        pager.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        // Snapping makes a fling stop on exactly one page instead of between two.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each page fills the pager, so only one picture shows at a time, and FIT_CENTER
                // keeps the whole picture visible.
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                ImageLoader2.loadImage((ImageView) holder.itemView, covers.get(index).getUrl());
            }

            @Override
            public int getItemCount() {
                return covers.size();
            }
        });
        // With 3 covers and position 3, the check fails and the pager stays at page 0, as it also
        // does for an empty list.
        if (position >= 0 && position < covers.size()) {
            pager.scrollToPosition(position);
        }
        return pager;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Drops the pictures and closes the dialog if it shows. */
    public void release() {
        covers.clear();
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state. The
        // isAdded check skips it when the fragment is not attached.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
