/*
 * Runs StepService under Robolectric with a step-counter sensor added to the shadow SensorManager.
 * Starting the service must put it in the foreground with a notification. The two readings that
 * follow, 1200 and then 1242, must give 42 steps, and "42 steps" must also be the text of
 * notification 1001. The first reading is taken as the baseline, so steps count from it rather
 * than from zero.
 */
package com.sellevan.fitness.utils.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void runsInForegroundAndCountsStepsFromTheFirstSensorValue() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before the service is created, so the service can find a step
        // counter when it starts.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        StepService service = Robolectric.buildService(StepService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);

        // TYPE_STEP_COUNTER reports a running total since boot, so the count here is the
        // difference 1242 - 1200 = 42.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{1200f}).setTimestamp(1).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{1242f}).setTimestamp(2).build());
        assertEquals(42, service.getSteps());
        // 1001 is the id the service is expected to update its foreground notification under.
        Notification updated = shadowOf(service.getSystemService(android.app.NotificationManager.class))
                .getNotification(1001);
        assertEquals("42 steps", updated.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
