/*
 * Background service that opens doors on three triggers: an explicit DIRE_EXECUTE intent, the
 * screen turning on (trigger 4) and a shake picked up by the accelerometer (trigger 2). Device
 * configs are kept per device type in memory and in ACache. For each trigger, preferences record
 * which type it uses, and that record is written from the config's openMode bits when INIT_DATA
 * arrives. openDoor checks the config, may leave a running TriggerThread alone, and otherwise
 * replaces it with a new OpenWorker and TriggerThread sharing one ShakeState. Each start resets a
 * 2500 ms cooldown that throttles later triggers.
 */
package com.torsano.accesscontrol.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.torsano.accesscontrol.AccessManager;
import com.torsano.accesscontrol.callback.Notice;
import com.torsano.accesscontrol.credential.DoorCredential;
import com.torsano.accesscontrol.model.DeviceConfig;
import com.torsano.accesscontrol.model.HouseDevice;
import com.torsano.accesscontrol.receiver.ScreenStateReceiver;
import com.torsano.accesscontrol.store.NoticeDispatcher;
import com.torsano.accesscontrol.task.OpenWorker;
import com.torsano.accesscontrol.task.ShakeState;
import com.torsano.accesscontrol.task.TaskListener;
import com.torsano.accesscontrol.task.TriggerThread;
import com.torsano.core.helper.ACache;
import com.torsano.core.helper.LogHelper;

public class DeviceService extends Service implements ScreenStateReceiver.ScreenStateListener{

    private boolean serviceStarted;
    /**
     * Set from SCREEN_OPEN intents and read when the screen turns on.
     */
    private volatile boolean screenOpenDoor;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not alive.
     */
    private static Service instance;

    /**
     * In-memory copy of the ACache entries "config_<type>", keyed by device type.
     */
    private SparseArray<DeviceConfig> configs = new SparseArray<>();
    private SensorManager sensorManager;

    /**
     * Last accelerometer reading; isShake measures the change against it.
     */
    private float lastAccelX;
    private float lastAccelY;
    private float lastAccelZ;

    /**
     * Replaced in onCreate by the stored sensitivity; 6000 or more disables shake detection.
     */
    private int shakeThreshold = 1000;

    /**
     * Time of the last sensor event that passed the 120 ms gap check.
     */
    private long lastShakeTime;

    /**
     * Start time of the last open thread; isCooldownElapsed measures from here.
     */
    private long lastOpenTime;

    private SharedPreferences prefs;

    private ScreenStateReceiver screenReceiver;

    private TriggerThread openThread;
    /**
     * Maps a trigger (2 or 4) to the device type it opens, mirroring the preferences
     * "typeOfOpenMode_<trigger>".
     */
    private SparseArray<Integer> openModes = new SparseArray<>();
    /**
     * Holds the result of registerListener, so a failed registration is tried again on the next
     * call.
     */
    private boolean sensorRegistered;

    private int loadThreshold() {
        int shakeSensitityValue = prefs.getInt("pref_adjust_sensitivity", 3000);
        return thresholdFor(shakeSensitityValue);
    }

    /**
     * Example: sensitivity 3000 gives 3000, 5000 gives 1000, and 0 gives 6000, which
     * onSensorChanged treats as disabled.
     */
    private int thresholdFor(int shakeSensitityValue) {
        return 5000 - shakeSensitityValue + 1000;
    }

    private final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            long now = System.currentTimeMillis();
            long t = now - lastShakeTime;
            // Events closer than 120 ms to the last accepted one are dropped, so the t passed to
            // isShake is at least 120 and never zero.
            if (t < 120 || shakeThreshold >= 6000) {
                return;
            }
            lastShakeTime = now;

            // When the cooldown has passed, a new open starts for the shake type. Otherwise a
            // running thread in status 4 is handed the shake.
            if (screenReceiver.isScreenOn() && isShake(event, t)) {
                if (isCooldownElapsed()) {
                    triggerByMode(2);
                } else if (null != openThread && openThread.getStatus() == 4) {
                    openThread.trigger(2);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void triggerOpen(final int trigger, final DeviceConfig config){
        openDoor(trigger, config, true);
    }

    private void openDoor(final int trigger, final DeviceConfig config, boolean notice){
        // A missing config is ignored silently, with no notice.
        if (null == config) {
            return;
        }
        // Trigger 4 gives up without a notice; every other trigger reports the missing login or
        // house.
        if (TextUtils.isEmpty(config.getDid())) {
            if (trigger != 4) {
                NoticeDispatcher.dispatch(Notice.NO_LOGIN, null, config);
            }
            return;
        }
        if (config instanceof HouseDevice && config.getAreaInfos().isEmpty()) {
            if (trigger != 4) {
                NoticeDispatcher.dispatch(Notice.NO_HOUSE, null, config);
            }
            return;
        }
        // A still-running thread for the same useDevice is kept when the new config has type 1 and
        // either has the same type or was triggered by screen (4) or shake (2). In the same-type
        // case it also takes the new openMode if it was itself started by trigger 4. Any other
        // case cancels the thread and restarts.
        if (null != openThread && !openThread.isFinished()) {
            DeviceConfig current = openThread.getShakeState().getDevice();
            if (current.getUseDevice() == config.getUseDevice()) {
                int currentType = current.getType();
                int targetType = config.getType();
                if (targetType == 1) {
                    if (currentType == targetType) {
                        if (current.getTriggerMode() == 4) {
                            current.setOpenMode(config.getOpenMode());
                        }
                        return;
                    }
                    if (config.getTriggerMode() == 4) {
                        return;
                    }
                    if (config.getTriggerMode() == 2) {
                        return;
                    }
                }
            }
        }
        DoorCredential credential = null;
        // Type 1 configs must be HouseDevice instances, or this cast throws.
        if (config.getType() == 1) {
            credential = new DoorCredential((HouseDevice) config);
        }
        if (null != openThread) {
            openThread.cancel();
            openThread = null;
        }
        // Stored on the config so a later openDoor call can read it from the running thread's
        // device.
        config.setTriggerMode(trigger);
        // The worker and the thread share this state, and openDoor later reads the running device
        // back through it.
        final ShakeState shakeState = new ShakeState();
        final OpenWorker worker = new OpenWorker(this, config, shakeState);
        worker.setCredential(credential);
        openThread = new TriggerThread(this, config, shakeState, worker);
        openThread.setCredential(credential);
        // Ending the trigger thread also cancels its worker.
        openThread.setListener(new TaskListener() {
            @Override
            public void onFinished() {
                worker.cancel();

            }
        });

        worker.start();

        openThread.start();
        // Restarts the cooldown used by isCooldownElapsed.
        lastOpenTime = System.currentTimeMillis();
    }

    /**
     * Example: a type 1 config with openMode 6 has bits 2 and 4 set, so both shake and screen-on
     * then open type 1; openMode 1 records no trigger.
     */
    private void saveConfig(DeviceConfig config) {
        String cacheKey = "config_" + config.getType();
        ACache.get(this).put(cacheKey, config);
        configs.put(config.getType(), config);
        saveOpenMode(config, 4);
        saveOpenMode(config, 2);
    }

    private void saveOpenMode(DeviceConfig config, int trigger) {
        if ((config.getOpenMode() & trigger) > 0) {
            String modeKey = "typeOfOpenMode_" + trigger;
            prefs.edit().putInt(modeKey, config.getType()).apply();
            openModes.put(trigger, config.getType());
        }
    }

    private boolean isShake(SensorEvent event, long t) {
        float xAccel = event.values[0];
        float yAccel = event.values[1];
        float zAccel = event.values[2];
        float delta = xAccel - lastAccelX;
        float deltaY = yAccel - lastAccelY;
        float deltaZ = zAccel - lastAccelZ;
        lastAccelX = xAccel;
        lastAccelY = yAccel;
        lastAccelZ = zAccel;

        // Length of the acceleration change divided by elapsed ms, times 10000. A change of 45
        // over 150 ms gives exactly 3000, the default threshold.
        double d = Math.sqrt(delta * delta + deltaY * deltaY + deltaZ * deltaZ) / t * 10000;
        if (d >= shakeThreshold) {
            Log.d("AccessControl", "d -> " + d + ", shakeTriggerThreshold->" + shakeThreshold);
            return true;
        }
        return false;
    }

    private void triggerByMode(int mode) {
        // Holding the service lock makes resolving the config and starting the open one step for
        // concurrent triggers.
        synchronized (this) {
            triggerOpen(mode, getConfig(getOpenMode(mode)));
        }
    }

    public static Service getInstance() {
        return instance;
    }

    private void removeConfig(int type) {
        configs.remove(type);
        String cacheKey = "config_" + type;
        ACache.get(this).remove(cacheKey);
    }

    /**
     * Falls back to ACache without putting the result back in memory, and returns null when
     * neither holds the type.
     */
    private DeviceConfig getConfig(int type) {
        DeviceConfig config = configs.get(type);
        if (null == config) {
            String cacheKey = "config_" + type;
            config = (DeviceConfig) ACache.get(this).getAsObject(cacheKey);
        }
        return config;
    }

    private int getOpenMode(int trigger) {
        Integer mode = openModes.get(trigger);
        if (null == mode) {
            String modeKey = "typeOfOpenMode_" + trigger;
            // A trigger with no recorded type defaults to type 1.
            mode = prefs.getInt(modeKey, 1);
        }
        return mode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("torsano", Context.MODE_PRIVATE);
        screenOpenDoor = prefs.getBoolean("pref_screen_open_door", true);
        // Created here, but only registered once onStartCommand runs.
        screenReceiver = new ScreenStateReceiver();
        shakeThreshold = loadThreshold();
    }

    private void stopTask() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the manager, both listeners and any running thread, and resets serviceStarted so a
        // new start registers again.
        AccessManager.getInstance(this).stop();
        unregisterScreenReceiver();
        unregisterShakeSensor();
        if (null != openThread) {
            openThread.cancel();
            openThread = null;
        }
        serviceStarted = false;
        instance = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers the receiver and sensor only once for each life of the service.
        if (!serviceStarted) {
            registerScreenReceiver();
            registerShakeSensor();
            serviceStarted = true;
        }
        if (null != intent) {
            String action = intent.getAction();
            // An intent without an action, such as the one onTaskRemoved sends, only makes sure
            // the listeners are registered.
            if (action == null) {
                return START_STICKY;
            }
            LogHelper.log("executeAction ", action);
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "com.torsano.accesscontrol.action.INIT_DATA":
                        saveConfig((DeviceConfig) intent.getSerializableExtra("init_config"));
                        break;
                    case "com.torsano.accesscontrol.action.DIRE_EXECUTE":
                        int type = intent.getIntExtra("execute_type", 1);
                        // Type 3 skips the cooldown, type 1 uses the stored config, and other
                        // types use the config in the extra. Example: type 2 sent 1000 ms after
                        // the last open is ignored. from_lock opens with trigger 4, so a missing
                        // login or house stays silent.
                        if ((type == 3) || isCooldownElapsed()) {
                            if (type == 1) {
                                DeviceConfig config = getConfig(type);
                                if (intent.getBooleanExtra("from_lock", false)) {
                                    openDoor(4, config, false);
                                } else {
                                    triggerOpen(1, config);
                                }
                            } else {
                                triggerOpen(1, (DeviceConfig) intent.getSerializableExtra("init_config"));
                            }
                        }
                        break;
                    case "com.torsano.accesscontrol.action.CLEAR_CONFIG":
                        // Removes the config only; the recorded trigger types in preferences stay
                        // as they are.
                        removeConfig(intent.getIntExtra("execute_type", 1));
                        break;
                    case "com.torsano.accesscontrol.action.MODIFY_SENSITIVITY":
                        // Uses the "init_config" extra as the sensitivity and does not write it to
                        // preferences.
                        shakeThreshold = thresholdFor(intent.getIntExtra("init_config", 3000));
                        break;
                    case "com.torsano.accesscontrol.action.SCREEN_OPEN":
                        screenOpenDoor = intent.getBooleanExtra("init_config", true);
                        // Falls through to default, which only breaks.
                        prefs.edit().putBoolean("pref_screen_open_door", screenOpenDoor).apply();
                    default:
                        break;
                }
            }
        }

        return START_STICKY;
    }

    private void registerShakeSensor() {
        if (sensorRegistered) {
            return;
        }
        if (null == sensorManager) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        // Game-rate accelerometer updates drive onSensorChanged.
        sensorRegistered = sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    private void unregisterShakeSensor() {
        if (!sensorRegistered) {
            return;
        }
        sensorManager.unregisterListener(shakeListener);
        sensorRegistered = false;
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
        // The listener is attached only after registration, and unregisterScreenReceiver clears it
        // first.
        screenReceiver.setListener(this);
    }

    private void unregisterScreenReceiver() {
        if (null == screenReceiver) {
            return;
        }

        screenReceiver.setListener(null);
        unregisterReceiver(screenReceiver);
    }

    @Override
    public void onScreenOn() {
        // Shake detection resumes with the screen. A screen-on open uses trigger 4 when enabled
        // and the cooldown allows. stopForeground is skipped for the manufacturer named in the
        // check.
        registerShakeSensor();
        if (screenOpenDoor && isCooldownElapsed()) {
            triggerByMode(4);
        }
        if (!(Build.MANUFACTURER.contains("OPPO"))) {
            stopForeground(true);
        }
    }

    @Override
    public void onScreenOff() {
        // The accelerometer listener is dropped while the screen is off.
        unregisterShakeSensor();
        if (!(Build.MANUFACTURER.contains("OPPO"))) {
            stopTask();
        }
    }

    public boolean isCooldownElapsed() {
        // lastOpenTime starts at 0, so the first check passes. Math.abs also counts a clock set
        // backwards by more than 2500 ms as elapsed.
        return Math.abs(System.currentTimeMillis() - lastOpenTime) > 2500;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Restarts the service with an action-less intent, so only the listener setup in
        // onStartCommand runs.
        Intent intent = new Intent(this, DeviceService.class);
        startService(intent);
    }

    @Override
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }
}
