package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/** Helps handle text drag-and-drop and paste operations. */
public final class TextDropPasteHelper {
    /**
     * Static entry points used once handleDrop has decided this helper owns the drop; both always
     * report the drop as handled.
     */
    public static final class DropHandler {
        /**
         * Handles a drag-and-drop operation on a {@link TextView}.
         *
         * @param event Our drop {@link DragEvent}.
         * @param view The {@link TextView} that received the drop.
         * @param activity An activity used to request URI permissions related to the drop.
         * @return Whether this method has handled the drop request.
         */
        public static boolean handleDropOnTextView(DragEvent event, TextView view, Activity activity) {
            // Permissions are requested before the clip data is passed on, so the listener can
            // open content URIs carried by the drop.
            activity.requestDragAndDropPermissions(event);
            int offset = view.getOffsetForPosition(event.getX(), event.getY());
            // The batch edit groups the caret move and the inserted content into one edit. The
            // finally block ends it even if the listener throws, which keeps begin and end calls
            // balanced.
            view.beginBatchEdit();
            try {
                // Moving the caret to the drop point makes the content land where the user
                // released it, not at the old cursor. This cast requires the view's text to be
                // Spannable.
                Selection.setSelection((Spannable) view.getText(), offset);
                // 3 marks drag-and-drop as the content source
                ContentHelper.performReceiveContent(
                        view,
                        new ContentPayload.Builder(event.getClipData(), 3).build());
            } finally {
                view.endBatchEdit();
            }
            return true;
        }

        /**
         * Handles a drag-and-drop operation on a regular {@link View}.
         *
         * @param event The drop {@link DragEvent}.
         * @param view The {@link View} that received the drop.
         * @param activity An activity used to request URI permissions related to the drop.
         * @return Whether this method has handled the drop request.
         */
        public static boolean handleDropOnView(DragEvent event, View view, Activity activity) {
            activity.requestDragAndDropPermissions(event);
            ContentHelper.performReceiveContent(
                    view, new ContentPayload.Builder(event.getClipData(), 3).build());
            return true;
        }
    }

    /**
     * Returns true if the drag-and-drop event was handled.
     *
     * @param view The view that received the drag event.
     * @param event The drag event.
     */
    public static boolean handleDrop(View view, DragEvent event) {
        // From API 31 the platform sends drops to receive-content listeners itself, so this helper
        // only acts on API 24 to 30.
        if (Build.VERSION.SDK_INT >= 31) {
            return false;
        }
        // Activity.requestDragAndDropPermissions needs API 24.
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        // A non-null local state means the drag started in this process. Such drags are left to
        // default handling.
        if (event.getLocalState() != null) {
            return false;
        }

        if (ContentHelper.getOnReceiveContentListener(view) == null) {
            return false;
        }

        // Without an activity no URI permissions can be requested, so the drop is declined.
        Activity activity = findActivity(view);
        if (activity == null) {
            String message = "Can't handle drop: no activity: view=" + view;
            return false;
        }

        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            // At drag start a TextView returns false so its own drag handling stays in charge.
            // Other views return true so they keep receiving events up to the drop.
            return !(view instanceof TextView);
        } else if (event.getAction() == DragEvent.ACTION_DROP) {
            return view instanceof TextView
                    ? DropHandler.handleDropOnTextView(event, (TextView) view, activity)
                    : DropHandler.handleDropOnView(event, view, activity);
        }
        return false;
    }

    /**
     * Routes paste menu actions below API 31 to the view's receive-content listener. Returns true
     * for paste and paste-as-plain-text whenever a listener exists, even with an empty clipboard,
     * so the action counts as consumed.
     */
    public static boolean handlePaste(TextView view, int id) {
        if (Build.VERSION.SDK_INT >= 31) {
            return false;
        }
        if (ContentHelper.getOnReceiveContentListener(view) != null
                && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            ClipboardManager clipboard =
                    (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // Source 1 is the clipboard; flag 1 is set for a plain-text paste.
                ContentPayload.Builder builder = new ContentPayload.Builder(clip, 1);
                // Only plain paste gets flag 0; any other accepted id sets 1.
                builder.setFlags(id != android.R.id.paste ? 1 : 0);
                ContentHelper.performReceiveContent(view, builder.build());
            }
            return true;
        }
        return false;
    }

    /** Traverses the context hierarchy looking for the enclosing activity, if present. */
    public static Activity findActivity(View view) {
        // Unwraps ContextWrapper layers until an Activity appears. Returns null when the chain
        // ends on a context that is neither.
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
