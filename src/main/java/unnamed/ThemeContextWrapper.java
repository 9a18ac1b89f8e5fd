/*
 * Wraps a Context so its Resources come from VectorTintResources or TintingResources, keeping one
 * wrapper per base context. Wrappers are held in a static list of weak references guarded by
 * sLock. wrap first drops cleared entries, then returns an existing wrapper with the same base
 * context or creates and caches a new one. With VectorTintResources the wrapper owns a theme
 * copied from the base; otherwise theme calls go to the base.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {
    public static final Object sLock = new Object();
    /**
     * Weak references let unused wrappers be collected; their dead entries are pruned on the next
     * wrap.
     */
    public static ArrayList<WeakReference<ThemeContextWrapper>> sContextCache;
    public final Resources mResources;
    public final Resources.Theme mTheme;

    public static Context wrap(Context context) {
        if (shouldWrap(context)) {
            synchronized (sLock) {
                if (sContextCache == null) {
                    sContextCache = new ArrayList<>();
                } else {
                    // Iterating backwards keeps the indices of unvisited entries valid while
                    // removing.
                    for (int i = sContextCache.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper> ref = sContextCache.get(i);
                        if (ref == null || ref.get() == null) {
                            sContextCache.remove(i);
                        }
                    }
                    for (int i = sContextCache.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper> ref = sContextCache.get(i);
                        ThemeContextWrapper wrapped = ref != null ? ref.get() : null;
                        // The identity comparison means wrapping the same context twice returns
                        // the same wrapper while it is reachable, but an equal yet distinct
                        // context gets its own.
                        if (wrapped != null && wrapped.getBaseContext() == context) {
                            return wrapped;
                        }
                    }
                }
                ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
                sContextCache.add(new WeakReference<>(wrapper));
                return wrapper;
            }
        }
        return context;
    }

    public static boolean shouldWrap(Context context) {
        // Contexts that are already wrapped or already tint-capable come back unchanged. So do all
        // contexts on API 21 and later unless VectorTintResources reports support.
        return !(context instanceof ThemeContextWrapper) &&
                !(context.getResources() instanceof TintingResources) &&
                !(context.getResources() instanceof VectorTintResources) &&
                (Build.VERSION.SDK_INT < 21 || VectorTintResources.isSupported());
    }

    public ThemeContextWrapper(Context base) {
        super(base);
        if (VectorTintResources.isSupported()) {
            this.mResources = new VectorTintResources(this, base.getResources());
            // The new Resources need their own theme; copying the base theme keeps the attributes
            // already applied.
            this.mTheme = this.mResources.newTheme();
            this.mTheme.setTo(base.getTheme());
            return;
        }
        this.mResources = new TintingResources(this, base.getResources());
        // A null theme makes getTheme and setTheme fall through to the base context.
        this.mTheme = null;
    }

    @Override // android.content.ContextWrapper
    public Resources.Theme getTheme() {
        return this.mTheme == null ? super.getTheme() : this.mTheme;
    }

    @Override // android.content.ContextWrapper
    public void setTheme(int resid) {
        if (this.mTheme == null) {
            super.setTheme(resid);
        } else {
            // Passing true lets the style override attributes the copied theme already holds.
            this.mTheme.applyStyle(resid, true);
        }
    }

    @Override // android.content.ContextWrapper
    public Resources getResources() {
        return this.mResources;
    }

    @Override // android.content.ContextWrapper
    public AssetManager getAssets() {
        // Assets come from the wrapped Resources so they match what getResources returns.
        return this.mResources.getAssets();
    }
}
