/*
 * Counts steps for as long as the service lives and shows the count in its ongoing notification.
 * onCreate sets up the notification channel, goes to the foreground and subscribes to the step
 * counter sensor. After that, each sensor event updates the count and re-posts the notification
 * under the same id, which replaces the one already shown. The count comes from instance fields,
 * so a new instance of the service starts again from zero.
 */
package com.sellevan.fitness.utils.stepcounter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.sellevan.fitness.R;

/**
 * The background step counter started by the splash screen. It runs in the foreground and shows the
 * steps counted by the phone's step sensor since it started in its notification.
 */
public class StepService extends Service implements SensorEventListener {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "step_counter";

    private SensorManager sensorManager;
    /**
     * Below zero means no reading yet; the sensor's totals are never negative, so -1 can't clash
     * with a real reading.
     */
    private float baseline = -1;
    private int steps;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel has to exist before startForeground posts a notification on it; low
        // importance keeps it silent.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.step_channel_name), NotificationManager.IMPORTANCE_LOW));
        startForeground(NOTIFICATION_ID, buildNotification());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On a phone with no step counter the service still runs, but the notification stays at 0
        // steps.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system restarts the service if it kills it; the new instance takes a
        // fresh baseline.
        return START_STICKY;
    }

    public int getSteps() {
        return steps;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step counter reports the total since boot; the first value is the starting point.
        if (baseline < 0) {
            baseline = event.values[0];
        }
        // For example, a first event of 5230 sets the baseline, so the count is 0; a later event
        // of 5242 gives 12.
        steps = (int) (event.values[0] - baseline);
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private Notification buildNotification() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.step_count, steps))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            // Stops sensor events from reaching a destroyed service.
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
