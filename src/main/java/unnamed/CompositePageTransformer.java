package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * This class helps take multiple {@link ViewPager2.PageTransformer} and apply them as one.
 */
public final class CompositePageTransformer implements ViewPager2.PageTransformer {
    /**
     * Applied in the order they were added.
     */
    public final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();

    @Override
    public void transformPage(View page, float position) {
        for (ViewPager2.PageTransformer transformer : transformers)
            transformer.transformPage(page, position);
    }

    /**
     * Add a new {@link ViewPager2.PageTransformer} to the list of transformers
     * that apply when this one does
     */
    public void addTransformer(ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
    }
}
