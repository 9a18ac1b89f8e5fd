/*
 * Wraps a NormalDialog and passes it the styled message once, in the constructor, through the
 * inherited s call.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.flyco.dialog.widget.NormalDialog;

/** A NormalDialog whose message is styled text. */
public class SpannableMessageDialog extends NormalDialog {

    public SpannableMessageDialog(Context context, SpannableStringBuilder message) {
        super(context);
        s(message);
    }
}
