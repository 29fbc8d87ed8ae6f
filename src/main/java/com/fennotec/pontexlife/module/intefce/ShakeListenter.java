/*
 * Turns a strong accelerometer reading, or a direct call from a button, into one door-open
 * request. It checks the login, takes the first stored device key, sends the open record on a
 * background task and plays a sound file chosen by the result. start registers the listener only
 * when shake-to-open is on, and stop unregisters it. Two guards limit requests: lastShake keeps
 * counted shakes more than two seconds apart, and opening blocks a new request until the previous
 * one's result has arrived.
 */
package com.fennotec.pontexlife.module.intefce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.login.DeviceBean;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.module.service.open.OkeyOpneService;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * One-key door opening (一键开门): a shake of the phone (while shake-to-open is on) or the home
 * page's button opens the first door the user holds a key for (the keys AsyBaseOpenUtils.initOpen
 * kept), records the opening with the server and plays the open sound.
 */
public class ShakeListenter implements SensorEventListener {

    /**
     * The acceleration one axis must exceed, in m/s². Gravity alone gives about 9.8 on an axis, so
     * tilting the phone never counts, while a jolt reading, say, 18 on x does.
     */
    private static final float SHAKE_THRESHOLD = 17f;
    /**
     * Milliseconds between counted shakes. After one at 10 000 ms, one at 11 500 ms is ignored (1
     * 500 is not more than 2 000), and one at 12 001 ms opens again.
     */
    private static final long MIN_INTERVAL = 2000;

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final SensorManager sensorManager;
    /**
     * The time of the last shake that started an opening. Its starting value of 0 lets the first
     * shake always pass the interval check.
     */
    private long lastShake;
    /**
     * Set just before the task starts and cleared in onPostExecute, so a shake or button press in
     * between returns at once.
     */
    private boolean opening;

    public ShakeListenter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // A null activity leaves this null, which makes start and stop do nothing.
        this.sensorManager = activity == null ? null : (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        // The shake-to-open setting is read only here, so a change takes effect at the next start
        // call.
        if (sensorManager == null || !NDSharedPref.getshakeOpne()) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer gets no listener, but startopen can still be called
        // directly.
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each axis is tested on its own, not the length of the whole vector.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (Math.abs(x) > SHAKE_THRESHOLD || Math.abs(y) > SHAKE_THRESHOLD || Math.abs(z) > SHAKE_THRESHOLD) {
            // Only shakes that pass the threshold move lastShake, so small movements never push
            // the next opening back.
            if (now - lastShake > MIN_INTERVAL) {
                lastShake = now;
                startopen();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Opens the door: a visitor is sent to log in; a user without keys is told so.
     */
    public void startopen() {
        // The opening check drops repeated shakes and taps while a request is still pending.
        if (activity == null || opening) return;
        if (!SystemUtils.isLogined()) {
            activity.startActivity(new Intent(activity, LogindialogAty.class));
            return;
        }
        // Only the first stored key is used, in whatever order the list holds.
        List<DeviceBean> devices = NDSharedPref.getOkeyOpen();
        if (devices.isEmpty()) {
            NDToast.showToast("暂无可用的门禁钥匙");
            return;
        }
        final DeviceBean device = devices.get(0);
        opening = true;
        new AsyncTask<Void, Void, ReturnOwnerSign>() {
            @Override
            protected ReturnOwnerSign doInBackground(Void... voids) {
                // Runs off the main thread, passing the device's serial and "1" to the open-record
                // call.
                return OkeyOpneService.Open_the_door_to_recordf(device.getDevSn(), "1");
            }

            @Override
            protected void onPostExecute(ReturnOwnerSign result) {
                // Cleared before the result is checked, so a failed opening also allows an
                // immediate retry.
                opening = false;
                if (SystemUtils.validateData2(result)) {
                    NDToast.showToast("开门成功");
                    playVoice("open.mp3");
                } else {
                    NDToast.showToast("开门失败，请重试");
                    playVoice("close.mp3");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void playVoice(String name) {
        // If the sound file is missing, nothing plays and nothing is shown.
        File voice = new File(Constant.OPEN_VOICE_PATH + name);
        if (!voice.exists()) return;
        MediaPlayer player = new MediaPlayer();
        try {
            // Each call makes its own player, and the player releases itself once playback ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.setDataSource(voice.getPath());
            // prepare loads the file synchronously on the calling thread, which is the main thread
            // when called from onPostExecute.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // If setup or playback fails, the player is released here, since the completion
            // listener will never fire.
            player.release();
            if (LogUtils.isDebug) e.printStackTrace();
        }
    }
}
