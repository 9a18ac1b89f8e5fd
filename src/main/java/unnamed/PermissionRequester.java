/*
 * Checks each permission first: those already granted become granted Permission values at once.
 * Only the missing ones go to a system request, made through a retained headless fragment added
 * under TAG. The fragment turns the system's answer into Permission values on a PublishSubject,
 * which requestEach emits after the granted ones. requestEachCombined collects all of them into a
 * single Permission, and request maps that to its granted flag.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment of the activity. request gives one
 * result for all permissions, requestEach one Permission per permission, requestEachCombined one
 * Permission that sums them up.
 */
public class PermissionRequester {
    public static final String TAG = "PermissionRequester";

    public final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /** true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        // Emits once, after every permission has an answer, because it builds on
        // requestEachCombined.
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        List<Permission> granted = new ArrayList<>();
        for (String name : permissions) {
            // An already-granted permission is never asked again, and its rationale flag is false.
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(name, true, false));
            } else {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // Nothing to ask: emits the granted values and completes without touching the
            // fragment.
            return Observable.fromIterable(granted);
        }
        RequestFragment fragment = fragment();
        PublishSubject<Permission> results = PublishSubject.create();
        // One fragment holds a single pending subject. A second requestEach before the first
        // answer replaces it, and the first subject then receives nothing.
        fragment.pending = results;
        // The result handler does not check this request code.
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        // Granted values come first, followed by the asked ones in the order the system reports
        // them. The subject is hot, so only those subscribed when the answer arrives receive it.
        return Observable.fromIterable(granted).concatWith(results);
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        // buffer waits for one value per permission and emits them as one list. If the stream
        // completes earlier, buffer emits the shorter list, and a call with no permissions fails
        // because buffer needs a count above zero. For example, CAMERA granted and RECORD_AUDIO
        // denied without rationale give one Permission named "android.permission.CAMERA,
        // android.permission.RECORD_AUDIO", with granted false and rationale false.
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission permission : list) {
                names.append(names.length() == 0 ? "" : ", ").append(permission.name);
                // granted holds only if every permission was granted, and rationale holds if any
                // one of them asks for a rationale.
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Reuses the fragment already added under TAG, so repeated requests share it and its
        // pending field.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it immediately.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * The answer for one permission, or in requestEachCombined a summary whose name lists several.
     */
    public static class Permission {
        public final String name;
        public final boolean granted;
        public final boolean shouldShowRequestPermissionRationale;

        public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    public static class RequestFragment extends Fragment {
        /**
         * Subject of the request now in flight; requestEach sets it, and the result handler clears
         * it.
         */
        PublishSubject<Permission> pending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained so the fragment, and with it pending, survives an activity re-creation
            // while the system dialog is open.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A result that arrives with no pending subject is dropped.
            if (pending == null) {
                return;
            }
            PublishSubject<Permission> results = pending;
            // Cleared before emitting, so each subject receives exactly one answer.
            pending = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // The rationale is looked up only for denied permissions and is always false for
                // granted ones.
                results.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            // Completing lets concatWith and buffer finish. An interrupted request that reports no
            // permissions completes after only the granted values.
            results.onComplete();
        }
    }
}
