package com.fennotec.pontexlife.module.service.sports.speedupsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Counts steps from the accelerometer where the device has no step sensor: a step is a rise of the
 * acceleration's magnitude through a threshold above gravity, at most one each 250 ms.
 * CURRENT_STEP is today's count, shared with the step service.
 */
public class StepDetector implements SensorEventListener {

    public static int CURRENT_STEP = 0;

    private static final float THRESHOLD = 11.5f;
    private static final long MIN_INTERVAL = 250;

    private boolean above;
    private long lastStep;

    public StepDetector(Context context) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        long now = event.timestamp / 1000000;
        if (magnitude > THRESHOLD && !above && now - lastStep >= MIN_INTERVAL) {
            CURRENT_STEP++;
            lastStep = now;
        }
        above = magnitude > THRESHOLD;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
