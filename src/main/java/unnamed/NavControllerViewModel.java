package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

// Keeps one ViewModelStore per UUID
public class NavControllerViewModel extends ViewModel {
    /**
     * Ignores modelClass and always builds a NavControllerViewModel, so it is only usable for that
     * class.
     */
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new NavControllerViewModel();
        }
    };

    public final HashMap<UUID, ViewModelStore> viewModelStores = new HashMap<>();

    /**
     * ViewModelProvider returns the instance already held by this store or creates one, so each
     * ViewModelStore has exactly one.
     */
    public static NavControllerViewModel getInstance(ViewModelStore viewModelStore) {
        return new ViewModelProvider(viewModelStore, FACTORY).get(NavControllerViewModel.class);
    }

    /**
     * Removes and clears the ViewModelStore kept for the passed UUID.
     *
     * @param uuid the store's id
     */
    public void clearStore(UUID uuid) {
        // An unknown uuid does nothing. A known one is removed from the map before its store is
        // cleared.
        ViewModelStore viewModelStore = viewModelStores.remove(uuid);
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
    }

    /**
     * Returns the ViewModelStore kept for the given id, creating it when there is none.
     *
     * @param backStackEntryId the store's id.
     * @return the ViewModelStore kept for the given id.
     */
    @NonNull
    public ViewModelStore getStore(@NonNull UUID backStackEntryId) {
        // Repeated calls with the same id return the same store until clearStore or onCleared
        // drops it.
        ViewModelStore viewModelStore = viewModelStores.get(backStackEntryId);
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
            viewModelStores.put(backStackEntryId, viewModelStore);
        }
        return viewModelStore;
    }

    @Override
    public void onCleared() {
        // Clears every held store before emptying the map, so no store is dropped with its
        // ViewModels still alive.
        for (ViewModelStore store : viewModelStores.values()) {
            store.clear();
        }
        viewModelStores.clear();
    }

    @NonNull
    @Override
    public String toString() {
        // The output looks like "NavControllerViewModel{1a2b3c} ViewModelStores (id1, id2)", with
        // ids in HashMap iteration order.
        final StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        sb.append(Integer.toHexString(System.identityHashCode(this)))
                .append("} ViewModelStores (");
        Iterator<UUID> viewModelStoreIterator = viewModelStores.keySet().iterator();
        while (viewModelStoreIterator.hasNext()) {
            sb.append(viewModelStoreIterator.next());
            if (viewModelStoreIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
