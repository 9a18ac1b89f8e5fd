/*
 * Builds Typeface objects from system families, font files and downloadable font provider results.
 * File-based work goes to one TypefaceCompatBaseImpl subtype, chosen once by API level in the
 * static initializer. Typefaces made from resources are stored in a 16-entry LRU cache keyed by
 * resource package, id and style. getCachedTypeface reads the same keys, so every put and get goes
 * through createFontKey. createFromFontFamilyResult is the central path: provider results first
 * try an installed family name and otherwise fetch through FontProvider, while file results are
 * built directly, and the outcome is reported to the optional ResourcesFontCallback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helper for accessing features in {@link Typeface}.
 */
@SuppressLint("NewApi")
public class FontTypefaceCompat {
    /**
     * Chosen once per process by the static block at the end of the class.
     */
    public static TypefaceCompatBaseImpl impl;
    public static final LruCache2<String, Typeface> fontCache = new LruCache2<>(16);

    /**
     * Adapts FontProvider's callback to ResourcesFontCallback, passing success and failure through
     * unchanged and dropping them when no callback was given.
     */
    public static class FontCallbackAdapter extends FontProvider.FontCallback {

        @Nullable
        public ResourceFonts.ResourcesFontCallback callback;

        public FontCallbackAdapter(@Nullable ResourceFonts.ResourcesFontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }
    }

    /**
     * Creates a typeface from the given family and style. Below API 21 the font files of the
     * family are tried first.
     *
     * @param context The base {@link Context} against which the call is done
     * @param family The {@link Typeface} to create from
     * @param weight the style passed to {@link Typeface#create(Typeface, int)}
     * @return The created {@link Typeface}.
     */
    @NonNull
    public static Typeface createWeightedTypeface(@NonNull Context context, @Nullable Typeface family, int weight) {
        final Context appContext = context;
        // A null context is rejected explicitly because the non-null annotation is not enforced at
        // runtime.
        if (appContext == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Below API 21 the family's font files are tried through impl. If that yields nothing,
        // platform Typeface.create is used, which is also the only path on newer releases.
        if (Build.VERSION.SDK_INT < 21) {
            Typeface newFont = createFromSystemTypeface(appContext, family, weight);
            if (newFont != null) {
                return newFont;
            }
        }
        return Typeface.create(family, weight);
    }

    /**
     * Creates a typeface from the given font entries.
     */
    @Nullable
    public static Typeface createFromFontInfo(@NonNull final Context context,
                                              @Nullable CancellationSignal cancellationSignal, @NonNull FontProvider.FontEntryInfo[] fonts,
                                              int weight) {
        // Unlike the resource-based paths, this result is neither cached nor reported to a
        // callback.
        return impl.createFromFontFamilyFiles(context, cancellationSignal, fonts, weight);
    }

    /**
     * Creates a typeface from a font family entry and caches it under the resource id and style.
     *
     * @param context The application context
     * @param familyResult The font family entry
     * @param resources The resources to load from
     * @param id The resource id
     * @param style The base style.
     * @param handler A handler to be processed callbacks or {@code null} if callback will be called on
     *                calling thread
     * @param isRequestFromLayoutInflater true if the request is from LayoutInflater, otherwise false
     * @return a Typeface instance
     */
    @Nullable
    public static Typeface createFromFontFamilyResult(@NonNull Context context,
                                                      @Nullable FontResourceEntries.FontFamilyResult familyResult, @NonNull Resources resources, int id,
                                                      int style, @Nullable ResourceFonts.ResourcesFontCallback fontCallback,
                                                      @Nullable Handler handler, boolean isRequestFromLayoutInflater) {
        Typeface typeface;
        if (familyResult instanceof FontResourceEntries.ProviderResult) {
            FontResourceEntries.ProviderResult providerResult = (FontResourceEntries.ProviderResult) familyResult;
            // An installed family with the same name is used first. A hit returns before the cache
            // write at the end, so it is not stored under the resource key.
            typeface = createFromFamilyName(providerResult.getFamilyName());
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface, handler);
                }
                return typeface;
            }
            else {
                boolean isBlockingFetch;
                int timeout;
                // From LayoutInflater, the blocking choice and timeout come from the provider
                // entry, which blocks when its status code is 0. Otherwise the fetch blocks only
                // when there is no callback to receive a later result, and the timeout is passed
                // as -1.
                if (isRequestFromLayoutInflater) {
                    isBlockingFetch = providerResult.getStatusCode() == 0;
                    timeout = providerResult.getTimeout();
                }
                else {
                    isBlockingFetch = fontCallback == null;
                    timeout = -1;
                }
                // The handler given to FontProvider is whatever ResourcesFontCallback.getHandler
                // returns for the caller's handler, which may be null.
                Handler newHandler = ResourceFonts.ResourcesFontCallback.getHandler(handler);
                final ResourceFonts.ResourcesFontCallback resourcesCallbackWrapper =
                        (ResourceFonts.ResourcesFontCallback) fontCallback;
                // Only a non-null value returned directly by this call is cached below; results
                // delivered later through the adapter are only forwarded, not cached.
                typeface = FontProvider.getFont(context, providerResult.getFonts(), style,
                        isBlockingFetch, timeout, newHandler /* handler */,
                        new FontCallbackAdapter(resourcesCallbackWrapper));
            }
        }
        else {
            // Any result that is not a provider result is cast to FilesResult, so a null
            // familyResult also ends up on this path.
            typeface = impl.createFromFontInfo(context, (FontResourceEntries.FilesResult) familyResult, resources,
                    style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.onFontRetrieved(typeface, handler);
                }
                else {
                    // A null typeface is reported as a failure with reason code -3.
                    fontCallback.onFontRetrievalFailed(-3, handler);
                }
            }
        }
        if (typeface != null) {
            // Both branches meet here, and only non-null results are cached.
            fontCache.put(createFontKey(resources, id, style), typeface);
        }
        return typeface;
    }
  
    @Nullable
    public static Typeface createFromResourcesFontFile(@NonNull Context context,
                                                       @NonNull Resources resources, int id, String path, int style) {
        // Follows the same caching rule as createFromFontFamilyResult: only a non-null typeface is
        // stored.
        Typeface typeface = impl.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            String key = createFontKey(resources, id, style);
            fontCache.put(key, typeface);
        }
        return typeface;
    }

    public static String createFontKey(@NonNull Resources resources, int id, int style) {
        // Joins the resource package name, id and style with hyphens. For example, package pkg, id
        // 42 and style 1 give pkg-42-1, so the same font resource loaded in another style gets its
        // own entry.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    @Nullable
    public static Typeface getCachedTypeface(@NonNull Resources resources, int id, int style) {
        return fontCache.get(createFontKey(resources, id, style));
    }

    @Nullable
    public static Typeface createFromSystemTypeface(@NonNull Context context,
                                                     @Nullable Typeface family,
                                                     int weight) {
        // Without font files from impl for this family, null is returned, and
        // createWeightedTypeface then falls back to Typeface.create.
        final FontResourceEntries.FilesResult systemFontResult = impl.getFontFilesResult(family);
        if (systemFontResult == null) {
            return null;
        }
        return impl.createFromFontInfo(context, systemFontResult, context.getResources(),
                weight);
    }

    @Nullable
    public static Typeface createFromFamilyName(@Nullable String familyName) {
        if (familyName != null && !familyName.isEmpty()) {
            final Typeface specifiedTypeface = Typeface.create(familyName, Typeface.NORMAL);
            final Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // Typeface.create falls back to the default font for an unknown name, so a result
            // equal to the default is treated as not installed and null is returned.
            if (specifiedTypeface != null && !specifiedTypeface.equals(defaultTypeface)) {
                return specifiedTypeface;
            }
        }
        return null;
    }

    static {
        // Checked from newest to oldest, so the first matching branch wins. API 24 and 25 use
        // TypefaceApi21Builder only when its font family check passes; otherwise they fall through
        // to the API 21 implementation.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceApi29Impl();
        }
        else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceApi28Impl();
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceApi26Impl();
        }
        else if (Build.VERSION.SDK_INT >= 24 && TypefaceApi21Builder.isFontFamilyAvailable()) {
            impl = new TypefaceApi21Builder();
        }
        else if (Build.VERSION.SDK_INT >= 21) {
            impl = new TypefaceCompatApi21Impl();
        }
        else {
            impl = new TypefaceCompatBaseImpl();
        }
    }
}
