/*
 * Posts a message as a notification on the push_message channel. Tapping it opens the message
 * through MessageNavigator's intent, and setAutoCancel removes the notification once it is tapped.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.MsgDataBean;

/** Shows a pushed message as a notification; tapping it opens the message. */
public class NotificationHelper {
    public static final String CHANNEL_ID = "push_message";

    public static void showNotification(Context context, MsgDataBean.RecordsDTO message, boolean fromApp) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every call; creating a channel that already exists keeps the settings the user
        // gave it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The message id is used as both the PendingIntent request code and the notification id. A
        // message with a known id therefore replaces its own earlier notification, and
        // FLAG_UPDATE_CURRENT refreshes the intent's extras. All messages with a null id share 0.
        int id = message.getId() == null ? 0 : message.getId();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                MessageNavigator.createIntent(context, message, fromApp),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Re-posting under the same id updates the notification already shown instead of adding
        // another.
        manager.notify(id, builder.build());
    }
}
