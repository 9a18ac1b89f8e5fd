/*
 * Keeps listeners grouped by an integer code as weak references, so being registered does not keep
 * a listener alive. addListener creates a code's set on first use. removeListener removes the
 * given listener and also purges entries whose referent has been collected.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ListenerRegistry {
    /**
     * WeakReference keeps identity equals, so adding the same listener twice stores two entries
     * under that code.
     */
    public HashMap<Integer, HashSet<WeakReference<Listener>>> listeners;

    public ListenerRegistry() {
        new SparseIntArray();
        listeners = new HashMap<>();
    }

    public interface Listener {

	}
    public void addListener(int code, Listener listener) {
        HashSet<WeakReference<Listener>> set = listeners.get(code);
        if (set == null) {
            set = new HashSet<>();
            listeners.put(code, set);
        }
        set.add(new WeakReference<Listener>(listener));
    }
    public void removeListener(int code, Listener listener) {
        HashSet<WeakReference<Listener>> set = listeners.get(code);
        if (set == null) {
            return;
        }
        // Also drops references whose listener has been collected.
        List<WeakReference<Listener>> purger = new ArrayList<>();
        Iterator<WeakReference<Listener>> itr = set.iterator();
        while (itr.hasNext()) {
            WeakReference<Listener> next = itr.next();
            Listener w = next.get();
            // Matches are compared by identity and gathered first, then removed together with
            // removeAll, so the set is never changed during iteration.
            if (w == null || w == listener) {
                purger.add(next);
            }
        }
        set.removeAll(purger);
    }

}
