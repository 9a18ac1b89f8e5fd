package unnamed;

import android.content.Context;
import android.content.Intent;

import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.ui.my.MessageDetailActivity;

/** Opens a message on its detail screen, which reads it from the extra MSG_DATA_KEY. */
public class MessageNavigator {

    /**
     * @param fromApp true when started from one of the app's screens; otherwise (a notification,
     *                a service) the screen opens in a new task
     */
    public static Intent createIntent(Context context, MsgDataBean.RecordsDTO message, boolean fromApp) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("MSG_DATA_KEY", message);
        if (!fromApp) {
            // Starting an activity from a context that is not an activity needs a new task, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openMessage(Context context, MsgDataBean.RecordsDTO message, boolean fromApp) {
        // fromApp must be false whenever context is not an activity.
        context.startActivity(createIntent(context, message, fromApp));
    }
}
