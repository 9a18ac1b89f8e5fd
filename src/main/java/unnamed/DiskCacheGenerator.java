/*
 * Looks for disk-cached data for each of the decode helper's cache keys in turn. It starts a fetch
 * with the first model loader that builds load data for the cached file and has a matching load
 * path. The key and loader indexes are kept between calls, so each later startNext resumes with
 * the next loader and then the next key. The fetcher's result comes back through onDataReady or
 * onLoadFailed and is forwarded to the ready callback as DATA_DISK_CACHE under the key whose file
 * was found. cancel stops whichever fetch is current.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DiskCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final DecodeHelper<?> helper;
    public final List<Key> cacheKeys;
    //当前缓存key的下标
    public int sourceIndex = -1;
    public Key currentKey;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    //缓存文件
    public File cacheFile;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DiskCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    //依次查找各缓存key对应的磁盘文件，找到能加载该文件的loader后开始加载；开始加载返回true
    @Override
    public boolean startNext() {
        // Moves to the next key while there is no loader list yet or the current one is used up.
        // Keys without a cache file are skipped.
        while (modelLoaders == null || !hasModelLoader()) {
            sourceIndex++;

            // Once every key has been tried, returns false and does not start a fetch.
            if (sourceIndex >= cacheKeys.size()) {
                return false;
            }
            //通过key从磁盘缓存获取缓存文件
            Key sourceKey = cacheKeys.get(sourceIndex);
            DataCacheKey originalKey =
                    new DataCacheKey(sourceKey, helper.getSignature());
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.currentKey = sourceKey;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        // Cleared first so a pass that starts nothing does not leave the previous attempt's load
        // data in place.
        loadData = null;
        boolean started = false;
        while (!started && hasModelLoader()) {
            // The index advances before the check, so the next startNext call tries the following
            // loader instead of repeating this one.
            loadData = modelLoaders.get(modelLoaderIndex++).buildLoadData(cacheFile,
                    helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed twice, as both the source key and the key that was attempted.
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
                currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Read once into a local because the volatile field can be replaced by startNext while
        // this runs.
        ModelLoader.LoadData<?> local = loadData;

        if (local != null) {
            local.fetcher.cancel();
        }
    }

    public final boolean hasModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }
}
