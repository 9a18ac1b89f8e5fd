/*
 * Applies check-mark styling to one CheckedTextView. loadFromAttributes reads the check-mark
 * drawable and tint attributes from XML, and the setters store a tint list or mode together with a
 * flag, then re-apply. applyCheckMarkTint wraps and mutates the current check mark, applies
 * whichever tint parts were set, syncs its state and installs it back on the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CheckedTextViewCompat;

public class CheckedTextViewHelper {
    public ColorStateList mCheckMarkTintList = null;
    public PorterDuff.Mode mCheckMarkTintMode = null;
    /**
     * These flags record that a tint value was set at all, so a deliberately set null list or mode
     * is still applied rather than ignored.
     */
    public boolean mHasCheckMarkTint = false;
    public boolean mHasCheckMarkTintMode = false;
    public boolean mSkipNextApply;
    public final CheckedTextView mView;

    public CheckedTextViewHelper(CheckedTextView checkedTextView) {
        this.mView = checkedTextView;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.mView.getContext(), attrs, R.styleable.CheckedTextView, defStyleAttr, 0);
        CheckedTextView view = this.mView;
        // Records the resolved attribute data on the view for attribute inspection.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.CheckedTextView, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            boolean checkMarkSet = false;
            // checkMarkCompat wins when it resolves. A zero resource id or a NotFoundException
            // leaves checkMarkSet false, so android:checkMark is tried next.
            if (a.hasValue(R.styleable.CheckedTextView_checkMarkCompat)) {
                int resourceId = a.getResourceId(R.styleable.CheckedTextView_checkMarkCompat, 0);
                if (resourceId != 0) {
                    try {
                        this.mView.setCheckMarkDrawable(AppCompatResources.getDrawable(this.mView.getContext(), resourceId));
                        checkMarkSet = true;
                    } catch (Resources.NotFoundException e) {
                        // fall back to android:checkMark below
                    }
                }
            }
            if (!checkMarkSet && a.hasValue(R.styleable.CheckedTextView_android_checkMark)) {
                int resourceId = a.getResourceId(R.styleable.CheckedTextView_android_checkMark, 0);
                if (resourceId != 0) {
                    this.mView.setCheckMarkDrawable(AppCompatResources.getDrawable(this.mView.getContext(), resourceId));
                }
            }
            if (a.hasValue(R.styleable.CheckedTextView_checkMarkTint)) {
                CheckedTextViewCompat.setCheckMarkTintList(this.mView, a.getColorStateList(R.styleable.CheckedTextView_checkMarkTint));
            }
            if (a.hasValue(R.styleable.CheckedTextView_checkMarkTintMode)) {
                // A missing or unrecognised mode value falls back to the null default passed to
                // parseTintMode.
                CheckedTextViewCompat.setCheckMarkTintMode(this.mView,
                        DrawableUtils.parseTintMode(a.getInt(R.styleable.CheckedTextView_checkMarkTintMode, -1), null));
            }
        } finally {
            // The finally block recycles the typed array even when a read or drawable load throws.
            a.recycle();
        }
    }

    public void setSupportCheckMarkTintList(ColorStateList colorStateList) {
        this.mCheckMarkTintList = colorStateList;
        this.mHasCheckMarkTint = true;
        applyCheckMarkTint();
    }

    public ColorStateList getSupportCheckMarkTintList() {
        return this.mCheckMarkTintList;
    }

    public void setSupportCheckMarkTintMode(PorterDuff.Mode mode) {
        this.mCheckMarkTintMode = mode;
        this.mHasCheckMarkTintMode = true;
        applyCheckMarkTint();
    }

    public PorterDuff.Mode getSupportCheckMarkTintMode() {
        return this.mCheckMarkTintMode;
    }

    public void applyCheckMarkTint() {
        Drawable a = CheckedTextViewCompat.getCheckMarkDrawable(this.mView);
        // With no check mark, or with neither tint part set, the current drawable is left
        // untouched.
        if (a != null) {
            if (this.mHasCheckMarkTint || this.mHasCheckMarkTintMode) {
                // Wrapping and mutating gives this view its own drawable, so tinting it does not
                // alter others that share the same constant state.
                Drawable mutate = DrawableCompat.wrap(a).mutate();
                if (this.mHasCheckMarkTint) {
                    DrawableCompat.setTintList(mutate, this.mCheckMarkTintList);
                }
                if (this.mHasCheckMarkTintMode) {
                    DrawableCompat.setTintMode(mutate, this.mCheckMarkTintMode);
                }
                // A stateful tint picks its colour from the drawable state, so copying the view's
                // current state shows the right colour before the next state change.
                if (mutate.isStateful()) {
                    mutate.setState(this.mView.getDrawableState());
                }
                // The wrapped drawable replaces the original so the tint takes effect.
                this.mView.setCheckMarkDrawable(mutate);
            }
        }
    }

    // Toggles the flag, so the tint is applied on every other call.
    public void skipNextApply() {
        // Starting from false, the first call applies and sets the flag, the second only clears
        // it, and the third applies again.
        if (this.mSkipNextApply) {
            this.mSkipNextApply = false;
        } else {
            this.mSkipNextApply = true;
            applyCheckMarkTint();
        }
    }
}
