package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The base of the app's dialog fragments (share sheet, pickers). */
public class BaseDialogFragment extends DialogFragment {

    /** Shows the dialog unless it is already added. */
    public void showDialog(FragmentManager manager, String tag) {
        // Without this guard, a second show of an added fragment would throw.
        if (isAdded()) {
            return;
        }
        show(manager, tag);
    }

    /** Closes the dialog if it is showing. */
    public void dismissDialog() {
        if (isAdded()) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            dismissAllowingStateLoss();
        }
    }
}
