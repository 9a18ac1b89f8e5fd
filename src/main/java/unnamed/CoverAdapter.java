package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sellevan.fitness.bean.CoverInfo;

import java.util.List;

/**
 * A list of pictures, one data-bound row per cover.
 */
public class CoverAdapter extends BindingAdapter {

    public CoverAdapter(Context context, List<?> list, int layoutId, int variableId) {
        // There is no clicker, so a cover does not react to taps.
        super(context, list, layoutId, variableId, null);
    }

    /** Replaces all pictures; null empties the list. */
    public void setData(List<?> items) {
        setList(items);
    }

    /** The row's binding keeps no picture: each goes into its iv_goods here. */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This assumes the row binding is an ItemDisGoodsDetailBindingBase and every item is a
        // CoverInfo; anything else throws ClassCastException.
        ImageLoader2.loadImage(((ItemDisGoodsDetailBindingBase) holder.binding).ivGoods, ((CoverInfo) list.get(position)).getUrl());
    }
}
