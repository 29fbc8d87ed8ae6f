/*
 * Reports whether the device has a hardware step counter that the sensor service can provide.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Whether the device counts steps itself (the pedometer services start only then).
 */
public class StepCountModeDispatcher {

    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // All three checks must pass; the null test on the sensor manager comes before
        // getDefaultSensor, so a missing service gives false.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                && sensorManager != null
                && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }
}
