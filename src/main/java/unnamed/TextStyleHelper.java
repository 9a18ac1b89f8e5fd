/*
 * Keeps a TextPaint styled from a Material TextAppearance and caches the width of measured text.
 * It notifies a weakly held host view when either needs a redraw. setTextAppearance applies the
 * measure state, then the host's drawable state, then the draw state, and marks the width stale.
 * The font callback marks the width stale again and invalidates the host when a font fails or
 * arrives unresolved, and getTextWidth measures again only while widthDirty is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class TextStyleHelper {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextAppearance textAppearance;
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int i) {
            // The font outcome can change the width, so the width is marked stale and the host, if
            // still alive, is redrawn.
            TextStyleHelper.this.widthDirty = true;
            TextStateHost view = TextStyleHelper.this.viewRef.get();
            if (view != null) {
                view.invalidateView();
            }

        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolved) {
            // Only an unresolved font triggers a new measurement and a redraw.
            if (!fontResolved) {
                TextStyleHelper.this.widthDirty = true;
                TextStateHost view = TextStyleHelper.this.viewRef.get();
                if (view != null) {
                    view.invalidateView();
                }

            }
        }
    };
    public boolean widthDirty = true;
    public float textWidth;
    /**
     * Held weakly so the helper does not keep the host alive; every use checks for null.
     */
    public WeakReference<TextStateHost> viewRef = new WeakReference<>(null);

    public TextStyleHelper(TextStateHost view) {
        setView(view);
    }

    public TextPaint getPaint() {
        return paint;
    }

    /**
     * The cache is not keyed on the text: once clean, it returns the width of whatever was last
     * measured. Callers must set widthDirty when the text changes.
     */
    public float getTextWidth(String textContent) {
        if (widthDirty) {
            textWidth = measureWidth(textContent);
            widthDirty = false;
        }
        return textWidth;
    }

    public final float measureWidth(CharSequence charSequence) {
        // A null text measures as 0.
        return charSequence == null ? 0.0f : paint.measureText(charSequence, 0, charSequence.length());
    }

    public TextAppearance getTextAppearance() {
        return textAppearance;
    }

    public void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Passing the same instance does nothing. Passing null clears the appearance without
        // touching the paint or the cached width, but still redraws the host.
        if (TextStyleHelper.this.textAppearance != textAppearance) {
            TextStyleHelper.this.textAppearance = textAppearance;
            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, paint, fontCallback);
                TextStateHost view = viewRef.get();
                if (view != null) {
                    // The host's state is copied into the paint before updateDrawState so the text
                    // colour is chosen for that state.
                    paint.drawableState = view.getState();
                }

                textAppearance.updateDrawState(context, paint, fontCallback);
                widthDirty = true;
            }

            TextStateHost view = viewRef.get();
            if (view != null) {
                view.invalidateView();
                view.onStateChange(view.getState());
            }
        }
    }

    public void setWidthDirty(boolean widthDirty) {
        this.widthDirty = widthDirty;
    }

    public void setView(TextStateHost view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Requires a non-null textAppearance; called before one is set, this throws
     * NullPointerException.
     */
    public void refreshFont(Context context) {
        this.textAppearance.updateDrawState(context, paint, fontCallback);
    }

    /**
     * Contract for the host view: redraw, report its drawable state, and react to a state change.
     */
    public interface TextStateHost {

        void invalidateView();

        int[] getState();

        boolean onStateChange(int[] stateSet);
    }
}
