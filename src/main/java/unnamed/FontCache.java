/*
 * Loads typefaces from a font provider and caches them under a key built from the request id and
 * the style. fetchFontResult does the blocking work: it checks typefaceCache, fetches the font
 * entries, reduces their statuses to one code with getStatusCode, and builds and caches a Typeface
 * on success. requestFontAsync runs that fetch on an executor, and concurrent requests for the
 * same key share one fetch through pendingCallbacks, guarded by lock. requestFont either fetches
 * on the caller's thread or blocks on fontExecutor up to a timeout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FontCache {
    /**
     * Only fetchFontResult fills this, and only with non-null typefaces. Each request path reads
     * it first, so a hit never reaches the provider.
     */
    public static final LruCache2<String, Typeface> typefaceCache = new LruCache2<>(16);

    /**
     * Callbacks waiting on an in-flight async fetch, keyed like the cache. While a key is present,
     * a fetch for it is already running. Read and written only while holding lock.
     */
    public static final SimpleArrayMap<String, ArrayList<ResultCallback5<FontResult>>>
            pendingCallbacks = new SimpleArrayMap<>();

    /**
     * Used for requestFont's timed fetches, and by requestFontAsync when the caller passes no
     * executor.
     */
    public static final ExecutorService fontExecutor =
            ThreadPools.createExecutor(
                    "fonts-androidx",
                    10,
                    10000);

    public static final Object lock = new Object();

    /**
     * Example: id "abc" with style 1 gives "abc-1", so the same request in two styles is cached
     * separately.
     */
    public static String createCacheKey(FontRequest request, int style) {
        return request.getId() + "-" + style;
    }

    @SuppressLint("WrongConstant")
    public static int getStatusCode(FontContract.FontProviderResult providerResult) {
        // A non-zero provider status becomes -2 if it is 1 and -3 otherwise. No fonts gives 1.
        // Otherwise the first font with a non-zero code decides: negative codes become -3 and
        // positive ones pass through. Example: provider status 0 with font codes [0, 2] returns 2.
        int resultStatusCode = providerResult.getStatusCode();
        int source;
        if (resultStatusCode != 0) {
            if (providerResult.getStatusCode() != 1) {
                source = -3;
            } else {
                source = -2;
            }
            return source;
        }

        FontContract.FontEntryInfo[] fonts = providerResult.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }

        source = 0;
        for (FontContract.FontEntryInfo font : fonts) {
            int fontResultStatusCode = font.getResultCode();
            if (fontResultStatusCode != 0) {
                if (fontResultStatusCode < 0) {
                    source = -3;
                } else {
                    source = fontResultStatusCode;
                }
                return source;
            }
        }

        return 0;
    }


    /**
     * Shared by both request paths. Code -1 means the provider package was not found, -3 means no
     * typeface could be built, and other non-zero codes come from getStatusCode.
     */
    public static FontResult fetchFontResult(
            final String cacheKey,
            final Context context,
            final FontRequest request,
            final int style) {
        Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        final FontContract.FontProviderResult providerResult;
        try {
            providerResult = FontProviderFetcher.fetchFonts(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }

        final int resultCode = getStatusCode(providerResult);
        if (resultCode != 0) {
            return new FontResult(resultCode);
        }

        Typeface builderTypeface =
                FontTypefaceCompat.createFromFontInfo(
                        context, null, providerResult.getFonts(), style);

        // A null typeface is not cached, so a later call retries the fetch.
        if (builderTypeface != null) {
            typefaceCache.put(cacheKey, builderTypeface);
            return new FontResult(builderTypeface);
        } else {
            return new FontResult(-3);
        }
    }

    /**
     * Returns the typeface only on a cache hit, after calling back synchronously. Otherwise it
     * returns null, and the callback fires later when the fetch completes.
     */
    public static Typeface requestFontAsync(
            final Context context,
            final FontRequest request,
            final int style,
            Executor executor,
            final FontCallback2 callback) {
        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            callback.onResult(new FontResult(typeface));
            return typeface;
        }
        ResultCallback5<FontResult> newCallback =
                new ResultCallback5<FontResult>() {
                    @Override
                    public void accept(FontResult future) {
                        callback.onResult(future);
                    }
                };
        // Checking and registering under one lock means only the first caller for a key starts a
        // fetch. Later callers append their callback and return.
        synchronized (lock) {
            ArrayList<ResultCallback5<FontResult>> pendingReplies = pendingCallbacks.get(cacheKey);
            if (pendingReplies != null) {
                pendingReplies.add(newCallback);
                return null;
            }

            ArrayList<ResultCallback5<FontResult>> newPendingReplies = new ArrayList<>();
            newPendingReplies.add(newCallback);
            pendingCallbacks.put(cacheKey, newPendingReplies);
        }
        Callable<FontResult> fetcher =
                new Callable<FontResult>() {
                    @Override
                    public FontResult call() {
                        return fetchFontResult(cacheKey, context, request, style);
                    }
                };
        ThreadPools.execute(
                executor == null ? fontExecutor : executor,
                fetcher,
                new ResultCallback5<FontResult>() {
                    @Override
                    public void accept(FontResult result) {
                        final ArrayList<ResultCallback5<FontResult>> pendingReplies;
                        // The key is removed before anyone is notified, so a request arriving
                        // after this point starts a new fetch or hits the cache instead of joining
                        // an already drained list.
                        synchronized (lock) {
                            pendingReplies = pendingCallbacks.get(cacheKey);
                            if (pendingReplies == null) {
                                return;
                            }
                            pendingCallbacks.remove(cacheKey);
                        }
                        // Callbacks run in registration order after the lock is released, so slow
                        // callbacks don't block other threads registering requests.
                        for (int i = 0; i < pendingReplies.size(); i++) {
                            pendingReplies.get(i).accept(result);
                        }
                    }
                });
        return null;
    }

    /**
     * Unlike requestFontAsync, this never joins pending requests, so each cache miss runs its own
     * fetch.
     */
    public static Typeface requestFont(
            final Context context,
            final FontRequest request,
            final FontCallback2 callback,
            final int style,
            final int timeoutInMillis) {
        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            callback.onResult(new FontResult(typeface));
            return typeface;
        }

        // A timeout of -1 fetches synchronously on the calling thread
        if (timeoutInMillis == -1) {
            FontResult result = fetchFontResult(cacheKey, context, request, style);
            callback.onResult(result);
            return result.typeface;
        }

        Callable<FontResult> fetcher =
                new Callable<FontResult>() {
                    @Override
                    public FontResult call() {
                        return fetchFontResult(cacheKey, context, request, style);
                    }
                };
        try {
            // Blocks the calling thread for up to timeoutInMillis.
            FontResult result = ThreadPools.submitAndWait(fontExecutor, fetcher, timeoutInMillis);
            callback.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            callback.onResult(new FontResult(-3));
            return null;
        }
    }


    /**
     * Built either from a typeface, giving code 0, or from a code alone, giving a null typeface.
     * isSuccess looks only at the code.
     */
    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return resultCode == 0;
        }
    }
}
