/*
 * Keeps one shared normal dialog and one shared loading dialog in static fields. Each show method
 * builds a dialog only when its field is null, otherwise it reconfigures and reshows the existing
 * one. Button callbacks default to dismissNormal(). The sticky flag makes dismissNormal() leave
 * the dialog up unless it is forced. Dismissing nulls the field, so the next show call builds a
 * fresh dialog.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.WindowManager;

import com.flyco.dialog.widget.NormalDialog;
import com.sellevan.fitness.R;
import com.sellevan.fitness.widget.LoadingDialog;

public class DialogHelper {
    /**
     * Non-null from showLoading until a dismissLoading that finds it showing.
     */
    public static LoadingDialog loadingDialog;

    /**
     * Shared by every normal-dialog variant. A show call while one exists reuses that instance,
     * along with the Context it was built with.
     */
    public static NormalDialog normalDialog;
    /**
     * While true, dismissNormal() without force leaves the dialog up. A forced dismiss clears it,
     * and so do the variants that set it to false before delegating.
     */
    public static boolean sticky;

    public static boolean dismissNormal() {
        return dismissNormal(false);
    }

    /**
     * Mode 0 removes the dismiss listener first, so dismissing does not fire it; any other mode
     * lets it run. The sticky flag is ignored here. Returns true whenever a dialog existed.
     */
    public static boolean dismissDialog(int mode) {
        if (normalDialog != null) {
            if (mode == 0) {
                normalDialog.setOnDismissListener(null);
            }
            if (normalDialog.isShowing()) {
                normalDialog.dismiss();
            }
            normalDialog = null;
            return true;
        }
        return false;
    }

    public static boolean dismissNormal(boolean force) {
        if (normalDialog != null) {
            // Example: with sticky true and force false, nothing changes and false is returned.
            // With force true, sticky is reset, the dialog is dismissed and nulled, and true is
            // returned.
            if (!sticky || force) {
                sticky = false;
                if (normalDialog.isShowing()) {
                    normalDialog.dismiss();
                }
                normalDialog = null;
                return true;
            }
            return false;
        }
        return false;
    }

    public static LoadingDialog showLoading(Context context, String message, boolean isCancel) {
        // An existing loading dialog is reused with its first message and cancel setting; the new
        // arguments then have no effect. An empty or null message is replaced by a built-in
        // default text.
        if (null == loadingDialog) {
            if (TextUtils.isEmpty(message)) {
                message = "请稍候...";
            }
            loadingDialog = new LoadingDialog(context, message, isCancel);
            WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
            // dimAmount runs from 0 (no dimming) to 1 (opaque black), so 0.02 leaves the screen
            // behind almost undimmed.
            lp.dimAmount = 0.02f;
            loadingDialog.getWindow().setAttributes(lp);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // On a reused instance this avoids calling show() a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public static void dismissLoading() {
        // A loading dialog that exists but is not showing is kept, so the next showLoading reuses
        // it.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            // dismiss() can throw IllegalArgumentException when the dialog's window is no longer
            // attached. The exception is swallowed and the field is still cleared.
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
            loadingDialog = null;
        }
    }

    public static void showConfirmDialog(Context mContext, SpannableStringBuilder message, OnButtonClickListener listener) {
        if (normalDialog == null) {
            // The message is passed only to a newly built dialog; an existing normalDialog is
            // reused as it is.
            normalDialog = new SpannableMessageDialog(mContext, message);
        }
        String confirm = mContext.getString(R.string.confirm);
        String cancel = mContext.getString(R.string.cancel);
        normalDialog.y(1).p(2).v(mContext.getString(R.string.app_name))
                .x(16).w(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color))
                .t(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9))
                .q(cancel, confirm).r(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color), ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9))
                .m(new DialogShowAnimation()).f(new DialogDismissAnimation()).show();
        normalDialog.setCancelable(true);
        normalDialog.setCanceledOnTouchOutside(true);

        // A null listener becomes dismissNormal(), which still honours the sticky flag.
        if (listener == null) {
            listener = () -> {
                dismissNormal();
            };
        }
        // The first callback always calls dismissNormal(); the second is the caller's listener or
        // its default.
        normalDialog.u(() -> {
            dismissNormal();
        }, listener);
    }

    public static void showDialog(Context mContext, String title, OnButtonClickListener listener) {
        // Sticky is cleared first, so dismissNormal() can close this dialog.
        sticky = false;
        showDialogWithListener(mContext, title, true, "", listener, null);
    }

    public static void showSimpleDialog(Context mContext, String title, boolean cancelable, String buttonText) {
        if (normalDialog == null) {
            normalDialog = new NormalDialog(mContext);
        }
        // An empty button text falls back to the cancel string.
        if (StringUtils.isEmpty(buttonText)) {
            buttonText = mContext.getString(R.string.cancel);
        }
        normalDialog.s(title).y(1).p(1)
                .v(mContext.getString(R.string.app_name))
                .x(16).w(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color))
                .t(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9)).q(buttonText)
                .r(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9)).m(new DialogShowAnimation()).f(new DialogDismissAnimation()).show();

        normalDialog.setCancelable(cancelable);
        normalDialog.setCanceledOnTouchOutside(cancelable);
        // The callback passed here does nothing.
        normalDialog.u(() -> {

        });
    }

    /**
     * Leaves sticky as the caller set it. The dismiss handler is attached only when it is
     * non-null, so a handler set by an earlier call stays on the reused dialog.
     */
    public static void showDialogWithListener(Context mContext, String title, boolean cancelable, String buttonText, OnButtonClickListener listener, DialogInterface.OnDismissListener handler) {
        if (normalDialog == null) {
            normalDialog = new NormalDialog(mContext);
        }
        if (StringUtils.isEmpty(buttonText)) {
            buttonText = mContext.getString(R.string.cancel);
        }
        normalDialog.s(title).y(1).p(1)
                .v(mContext.getString(R.string.app_name))
                .x(16).w(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color))
                .t(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9)).q(buttonText)
                .r(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9)).m(new DialogShowAnimation()).f(new DialogDismissAnimation()).show();

        normalDialog.setCancelable(cancelable);
        normalDialog.setCanceledOnTouchOutside(cancelable);
        if (handler != null) {
            normalDialog.setOnDismissListener(handler);
        }
        if (listener == null) {
            listener = () -> {
                dismissNormal();
            };

        }
        normalDialog.u(listener);
    }

    public static void showDialogSticky(Context mContext, String title, boolean cancelable, String buttonText, OnButtonClickListener listener, boolean sticky) {
        // This stores the flag before delegating, because showDialogWithListener does not change
        // it.
        DialogHelper.sticky = sticky;
        showDialogWithListener(mContext, title, cancelable, buttonText, listener, null);
    }

    public static void showDialogStickyListener(Context mContext, String title, boolean cancelable, String buttonText, OnButtonClickListener listener, boolean sticky, DialogInterface.OnDismissListener handler) {
        DialogHelper.sticky = sticky;
        showDialogWithListener(mContext, title, cancelable, buttonText, listener, handler);
    }

    public static void showTwoButtonDialog(Context mContext, String title, OnButtonClickListener confirmListener, OnButtonClickListener cancelListener) {
        sticky = false;
        showDialogFull(mContext, title, true, "", confirmListener, "", cancelListener, null);
    }

    public static void showTwoButtonDialogWithText(Context mContext, String title, String leftText, OnButtonClickListener confirmListener, String rightText, OnButtonClickListener cancelListener) {
        sticky = false;
        showDialogFull(mContext, title, true, leftText, confirmListener, rightText, cancelListener, null);
    }

    public static void showTwoButtonDialogSticky(Context mContext, String title, String leftText, OnButtonClickListener confirmListener, String rightText, OnButtonClickListener cancelListener, boolean sticky) {
        DialogHelper.sticky = sticky;
        // The sticky two-button variant always passes cancelable as false, whatever flag it is
        // given.
        showDialogFull(mContext, title, false, leftText, confirmListener, rightText, cancelListener, null);
    }

    public static void showTwoButtonDialogListener(Context mContext, String title, boolean cancelable, OnButtonClickListener confirmListener, OnButtonClickListener cancelListener, DialogInterface.OnDismissListener handler) {
        sticky = false;
        showDialogFull(mContext, title, cancelable, "", confirmListener, "", cancelListener, handler);
    }

    /**
     * Empty left and right texts fall back to "cancel" and "confirm" (the callers put the
     * declining action on the left); each null listener falls back to dismissNormal().
     */
    public static void showDialogFull(Context mContext, String title, boolean cancelable, String leftText, OnButtonClickListener confirmListener, String rightText, OnButtonClickListener cancelListener, DialogInterface.OnDismissListener handler) {
        if (normalDialog == null) {
            normalDialog = new NormalDialog(mContext);
        }
        if (StringUtils.isEmpty(leftText)) {
            leftText = mContext.getString(R.string.cancel);
        }
        if (StringUtils.isEmpty(rightText)) {
            rightText = mContext.getString(R.string.confirm);
        }
        normalDialog.s(title).y(1).p(2)
                .v(mContext.getString(R.string.app_name))
                .x(16).w(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color))
                .t(ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9))
                .q(leftText, rightText).r(ContextCompat.getColor(mContext, R.color.exclusive_text_title_color), ContextCompat.getColor(mContext, R.color.exclusive_text_color_2_9))
                .m(new DialogShowAnimation()).f(new DialogDismissAnimation()).show();

        normalDialog.setCancelable(cancelable);
        normalDialog.setCanceledOnTouchOutside(cancelable);
        if (handler != null) {
            normalDialog.setOnDismissListener(handler);
        }
        // Each null listener is replaced on its own, so one button can keep a custom action while
        // the other only dismisses.
        if (confirmListener == null) {
            confirmListener = () -> {
                dismissNormal();
            };
        }
        if (cancelListener == null) {
            cancelListener = () -> {
                dismissNormal();
            };
        }
        normalDialog.u(confirmListener, cancelListener);
    }
}
