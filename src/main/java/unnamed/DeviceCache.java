/*
 * Stores string values per device id in the private source_devices_pre preferences file and keeps
 * a copy in an in-memory LRU cache. put strips line breaks and prefixes the current time with
 * "###", so a stored value looks like 1700000000000###text. storeEntry writes both stores and
 * calls trim once the preference count reaches maxEntries. Entries that leave the LRU cache are
 * kept as soft references in the map handed to MemoryCache.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeviceCache {

    public static DeviceCache instance = null;
    public SharedPreferences prefs;
    public MemoryCache memCache;
    public StringBuffer builder;
    public int maxEntries = 100;

    public DeviceCache(Context context) {
        prefs = context.getSharedPreferences("source_devices_pre", Context.MODE_PRIVATE);
        Map<String, SoftReference<String>> map = new HashMap<String, SoftReference<String>>();
        memCache = new MemoryCache(map);
    }

    /**
     * Double-checked creation under the class lock, using the context from AppContext.
     */
    public static DeviceCache getInstance() {
        if (instance == null) {
            synchronized (DeviceCache.class) {
                if (instance == null) {
                    Context context = AppContext.getInstance().getContext();
                    instance = new DeviceCache(context);
                }
            }
        }
        return instance;
    }

    public void put(String id, String value) {
        // The pattern removes every CR and LF, so a value written over several lines is stored as
        // one line.
        String text = value.replaceAll("\r|\n", "");
        builder = new StringBuffer();
        builder.append(System.currentTimeMillis());
        builder.append("###");
        builder.append(text);
        storeEntry(id, builder.toString());
    }

    public int size2() {
        return prefs.getAll().size();
    }

    public final void storeEntry(String cacheKey, String cacheContent) {
        prefs.edit().putString(cacheKey, cacheContent).apply();
        memCache.put(cacheKey, cacheContent);
        // With maxEntries at 100, the write that brings the key count to 100 runs trim. apply
        // changes the in-memory preferences right away, so size2 already counts the new key.
        if (size2() >= maxEntries) {
            trim();
        }
    }

    // Removes the older half of the stored entries, ordered by their timestamp prefix
    public final void trim() {
        Map<String, ?> all = prefs.getAll();
        if (all.size() <= 0) {
            return;
        }
        Map<String, Long> map = new HashMap<String, Long>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String value = (String) entry.getValue();
            // Values with no "###", or with "###" at index 0, are left out of the ordering and so
            // are never trimmed; a prefix that is not a number makes Long.valueOf throw
            // NumberFormatException.
            if (value.indexOf("###") > 0) {
                String time = value.substring(0, value.indexOf("###"));
                map.put(entry.getKey(), Long.valueOf(time));
            }
        }
        List<Map.Entry<String, Long>> list = new LinkedList<Map.Entry<String, Long>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> en1, Map.Entry<String, Long> en2) {
                Long it1 = en1.getValue();
                Long it2 = en2.getValue();
                return it1.compareTo(it2);
            }
        });
        if (list.size() > 0) {
            // Integer halving of the sorted list: 100 timestamped entries remove the 50 oldest, 7
            // remove 3, and a single entry removes none.
            for (int i = 0; i < list.size() / 2; ++i) {
                String key = list.get(i).getKey();
                prefs.edit().remove(key).apply();
            }
        }
    }

    public static class MemoryCache extends LruCache<String, String> {

        public Map<String, SoftReference<String>> map;

        public MemoryCache(Map<String, SoftReference<String>> map) {
            // The limit is a count of entries, an eighth of the maximum heap in bytes, because
            // sizeOf is not overridden and LruCache then counts each entry as 1.
            super((int) (Runtime.getRuntime().maxMemory() / 8));
            this.map = map;
        }

        public void putSoft(boolean a, String b, String c, String d) {
            if (c != null) {
                SoftReference<String> ref = new SoftReference<String>(c);
                map.put(b, ref);
            }
        }

        /**
         * LruCache calls this for evictions, removals and replacements; the old value c is kept as
         * a soft reference under key b, and a null c is skipped.
         */
        @Override
        public void entryRemoved(boolean a, String b, String c, String d) {
            putSoft(a, b, c, d);
        }
    }
}
