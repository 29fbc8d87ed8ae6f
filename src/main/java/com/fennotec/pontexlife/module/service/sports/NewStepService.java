/*
 * Background step counter. A worker thread picks a sensor source and accumulates today's steps in
 * the static StepDetector.CURRENT_STEP, and a chained timer plus a broadcast receiver keep calling
 * save(), which reconciles that count with the owner's row in the local store. isNewDay() resets
 * the row when the date changes and uploads the count. At start and after login the service
 * fetches the server count and keeps the larger of server and local. It binds to
 * StepLinsterService, which binds back, and each side restarts the other when its connection
 * drops.
 */
package com.fennotec.pontexlife.module.service.sports;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.fennotec.androidsdk.db.UserStepData;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.androidsdk.db.impl.StepImpl;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.sports.ReturnSelectBean;
import com.fennotec.pontexlife.module.intefce.UdpteStepInterfrace;
import com.fennotec.pontexlife.module.service.sports.speedupsensor.StepDetector;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewStepService extends Service implements SensorEventListener, UdpteStepInterfrace {

    /**
     * Connection to StepLinsterService; the same instance is used for every bind and rebind, and
     * onDestroy unbinds it.
     */
    private MyServiceConnection myServiceConnection;
    //计步传感器类型 0-counter 或者 1-detector
    private static int stepSensor = -1;
    //每次第一次启动记步服务时是否从系统中获取了已有的步数记录
    private static boolean hasRecord = false;
    //系统中获取到的已有的步数
    private static int hasStepCount = 0;
    //上一次的步数
    private static int prviousStepCount = 0;
    //广播接收器，监听屏幕、关机及时间变化
    private BroadcastReceiver mBatInfoReceiver;
    /**
     * Created only on the accelerometer path; it stays null when a hardware step sensor is used.
     */
    private StepDetector stepDetector;
    /**
     * Date string, in getTodayDate format, of the day the count belongs to. Only initTodayData
     * sets it, and isNewDay compares it with today to detect a date change.
     */
    private static String CURRENTDATE = "";
    //传感器管理器
    private SensorManager sensorManager;
    /**
     * Current one-shot timer; startTimeCount replaces it each cycle, so onDestroy cancels only the
     * latest one.
     */
    private TimeCount time;
    //歩数保存间隔时间
    private static int duration = 30000;
    /**
     * Local store holding the owner's step row (date and count), read and written by
     * initTodayData, save and SelectStuep.
     */
    private StepImpl user = new SpLiteDb(this);
    /**
     * Clients get this Messenger's binder in onBind, and MessenerHandler answers their requests on
     * the looper of the thread that built it.
     */
    private Messenger messenger = new Messenger(new MessenerHandler());
    /**
     * Notification id shared by this service's foreground notification and by InnerService, which
     * cancels it.
     */
    public static int NOTION_ID = 17;
    private NotificationManager nm;
    private NotificationCompat.Builder builder;

    private boolean ischange = false;

    @Override
    public void UdpteStep(boolean isdo) {
        ischange = isdo;
        LogUtils.i("登录监听:", ischange);
        // Only a true value, and only for a logged-in user, triggers a fresh server fetch for the
        // owner id.
        if (isdo) {
            if (SystemUtils.isLogined()) {
                SelectStuep(NDSharedPref.getOwnerid());
            }
        }
    }

    /**
     * Raw hardware counter reading, reported to clients; it is updated only in step-counter mode
     * and stays 0 with the other sources.
     */
    private static int sumsteup = 0;

    /**
     * Started right after the outer service enters the foreground. It goes foreground with the
     * same NOTION_ID, then 100 ms later leaves the foreground, cancels that id and stops itself.
     * Its immediate startForeground call is what makes the startForegroundService start on Android
     * O and later acceptable.
     */
    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                startForeground(NOTION_ID, builder.build());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(NOTION_ID);
                        InnerService.this.stopSelf();
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * A request with what == 0 gets a reply with what == 1 and a bundle holding today's count
     * under "step" and the raw counter under "sumsteup". The sender must fill replyTo, and only a
     * RemoteException from the reply is caught. Other codes go to the default handler.
     */
    private class MessenerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        Messenger messenger = msg.replyTo;
                        Message message = Message.obtain(null, 1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("step", StepDetector.CURRENT_STEP);
                        bundle.putInt("sumsteup", sumsteup);
                        message.setData(bundle);
                        messenger.send(message);
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Setup runs in this order: sensor registration on a worker thread, the save timer, today's
     * count from the local row, a server fetch when an owner id other than "0" is stored, the
     * receiver, then foreground mode. One try covers everything, so a failure skips all later
     * steps and is only printed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            myServiceConnection = new MyServiceConnection();
            //开启计步线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startStepDetector();
                }
            }).start();
            //开启计时器
            startTimeCount();
            initTodayData();
            if (NDSharedPref.getOwnerid() != null && !NDSharedPref.getOwnerid().equals("0")) {
                SelectStuep(NDSharedPref.getOwnerid());
            }
            //初始化广播
            initBroadcastReceiver();
            // Below API 18 a bare Notification is used; otherwise updateNotification builds a real
            // one and also starts InnerService.
            if (android.os.Build.VERSION.SDK_INT < 18) {
                startForeground(NOTION_ID, new Notification());
            } else {
                updateNotification("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    //计步传感器监听回调
    @Override
    public void onSensorChanged(SensorEvent event) {
        //下面代码判断当前的传感器类型
        if (stepSensor == 0) {
            //获取从开机到现在系统的记步数目
            int tempStep = (int) event.values[0];
            sumsteup = tempStep;
            //第一次进入获取系统已有步数
            if (!hasRecord) {
                // In counter mode the reading is a running total that does not start at zero, so
                // the first reading after start or after a reset only sets the baseline and adds
                // no steps.
                hasRecord = true;
                hasStepCount = tempStep;
            } else {
                //取从刚开机计步到现在系统中的计步数量
                int thisStepCount = tempStep - hasStepCount;
                //与上一次记录相比的步数变化量
                int curStep = thisStepCount - prviousStepCount;
                //根据当前步数如果比上一次记步要大于等于零说明正常计步
                if (thisStepCount >= 0 && curStep >= 0) {
                    //所以计步显示的步数应该是上一次步数加上系统传回来的步数变化量
                    StepDetector.CURRENT_STEP += (thisStepCount - prviousStepCount);
                    // Storing the offset makes the next event add only the new steps: with
                    // baseline 5000, readings 5003 and then 5010 add 3 and then 7. A reading below
                    // the baseline or below this offset, such as after a counter reset, takes the
                    // else branch. That branch clears all tracking, so the next reading becomes a
                    // fresh baseline.
                    prviousStepCount = thisStepCount;
                } else {
                    //每次第一次启动记步服务时是否从系统中获取了已有的步数记录
                    hasRecord = false;
                    //上一次的步数
                    prviousStepCount = 0;
                    //初始步数
                    hasStepCount = 0;
                }
            }
        } else if (stepSensor == 1) {
            //步行检测器每检测到一步累加一次
            if (event.values[0] == 1.0) {
                // Each step-detector event reports a single step, so it adds exactly one.
                StepDetector.CURRENT_STEP++;
            }
        }
    }

    /**
     * Runs on every start request: it binds the companion service and, for a logged-in user,
     * refreshes the count from the server. START_STICKY asks the system to recreate the service
     * after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindService(new Intent(NewStepService.this, StepLinsterService.class), myServiceConnection, Context.BIND_IMPORTANT);
        if (SystemUtils.isLogined()) {
            SelectStuep(NDSharedPref.getOwnerid());
        }
        return START_STICKY;
    }

    /**
     * When the companion's connection drops, this starts the companion again (as a foreground
     * service on Android O and later) and rebinds it. It mirrors the connection StepLinsterService
     * holds back to this service.
     */
    class MyServiceConnection implements ServiceConnection {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("castiel", "yuancheng");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(NewStepService.this, StepLinsterService.class));
                else
                    startService(new Intent(NewStepService.this, StepLinsterService.class));
                bindService(new Intent(NewStepService.this, StepLinsterService.class), myServiceConnection, Context.BIND_IMPORTANT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广播接收器
     */
    private void initBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //关机广播
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // 当长按电源键弹出“关机”对话或者锁屏时系统会发出这个广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // The system sends TIME_TICK once a minute, so a save and a day check run every minute
        // while this receiver is registered.
        filter.addAction(Intent.ACTION_TIME_TICK);
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // Sets a longer save interval while the screen is off. startTimeCount reads
                    // duration only when it builds the next timer, so the change applies from the
                    // next cycle.
                    duration = 60000;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    duration = 30000;
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    // Power-dialog and shutdown broadcasts only persist the count.
                    save();
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                    save();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    // Date and clock changes persist the count first, then let isNewDay reset and
                    // upload as needed.
                    save();
                    isNewDay();
                } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                    save();
                    isNewDay();
                } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                    save();
                    isNewDay();
                }
            }

        };
        registerReceiver(mBatInfoReceiver, filter);
    }


    /**
     * Resets the day's data when the clock reads 00:00 or the date no longer matches CURRENTDATE.
     * Uploads the count for non-tourist users when the clock reads 22:00 or the date differs.
     * Because TIME_TICK drives it once a minute, each HH:mm match fires about once a day.
     */
    private void isNewDay() {
        String time = "00:00";
        if (time.equals(new SimpleDateFormat("HH:mm").format(new Date())) || !CURRENTDATE.equals(getTodayDate())) {
            initTodayData();
            LogUtils.i("数据初始化了", "!!!!!!");
        }
        // 每天22:00或日期变化时上传步数
        if ("22:00".equals(new SimpleDateFormat("HH:mm").format(new Date())) || !CURRENTDATE.equals(getTodayDate())) {
            if (!SystemUtils.isTourist()) {
                // The upload helper takes the partner id first and the count second; the partner
                // id sent here is empty.
                update("", String.valueOf(StepDetector.CURRENT_STEP));
            }
        }
    }

    /**
     * 保存记步数据
     */
    private void save() {
        // Reconciles the in-memory count with the owner's stored row. For a row dated today, a
        // lower count is raised to the stored one (count 900, row 1200, count becomes 1200);
        // otherwise the row is rewritten (count 1350 writes 1350). For a row from another day,
        // both row and count reset to 0 under today's date. With no row, a 0 row is inserted and
        // the count set to 0.
        int tempStep = StepDetector.CURRENT_STEP;
        try {
            // Its result is discarded and any exception from it is ignored.
            user.selectsall();
        } catch (Exception e) {
        }
        try {
            UserStepData data = user.getUserid(NDSharedPref.getOwnerid());
            if (data != null) {
                // A stored step that is not a number throws here and is caught below, before the
                // row or the count changes.
                int step = Integer.parseInt(data.getStep());
                if (data.getToday().equals(getTodayDate())) {
                    if (tempStep < step) {
                        StepDetector.CURRENT_STEP = step;
                    } else {
                        UserStepData data1 = new UserStepData();
                        data1.setId(data.getId());
                        data1.setStep(String.valueOf(tempStep));
                        data1.setToday(data.getToday());
                        data1.setUserid(NDSharedPref.getOwnerid());
                        user.UdpteStep(data1);
                    }
                } else {
                    UserStepData data1 = new UserStepData();
                    data1.setId(data.getId());
                    data1.setStep("0");
                    StepDetector.CURRENT_STEP = 0;
                    data1.setToday(getTodayDate());
                    data1.setUserid(NDSharedPref.getOwnerid());
                    user.UdpteStep(data1);
                }
            } else {
                UserStepData data1 = new UserStepData();
                data1.setStep("0");
                data1.setToday(getTodayDate());
                data1.setUserid(NDSharedPref.getOwnerid());
                StepDetector.CURRENT_STEP = 0;
                user.InsertStep(data1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-shot countdown of duration milliseconds whose 1 s ticks do nothing. On finish it saves
     * and starts a fresh timer, so saves repeat every duration ms: 30 000 by default, 60 000 once
     * the screen turns off.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总的时间，第二个是时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时过程中调用
        }

        @Override
        public void onFinish() {
            time.cancel();
            save();
            startTimeCount();
        }

    }

    //用来计步服务的通知
    private void updateNotification(String msg) {
        // Builds a minimum-priority ongoing notification whose tap launches the activity in
        // intent1 and puts this service in the foreground with it. It then starts InnerService,
        // whose onCreate calls startForeground as the foreground start on Android O and later
        // requires.
        try {
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
            Intent intent1 = new Intent(this, PontexAty.class);
            PendingIntent pendingIntent3 = PendingIntent.getActivity(this, 0, intent1, 0);
            builder.setContentIntent(pendingIntent3);
            builder.setSmallIcon(R.mipmap.huish);
            builder.setOngoing(true);
            builder.setContentText(msg);
            Notification notification = builder.build();
            startForeground(NOTION_ID, notification);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(new Intent(this, InnerService.class));
            else
                startService(new Intent(this, InnerService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new timer on every call rather than restarting the old one, so the current duration
     * is used.
     */
    private void startTimeCount() {
        time = new TimeCount(duration, 1000);
        time.start();
    }

    /**
     * 初始化当天数据
     */
    private void initTodayData() {
        // Set before the lookup so that isNewDay compares against today even if the store call
        // fails.
        CURRENTDATE = getTodayDate();
        try {
            // Unlike save, a row for today always replaces the count; a stale row is rewritten to
            // 0 for today and a missing row is inserted with 0.
            UserStepData data = user.getUserid(NDSharedPref.getOwnerid());
            if (data != null) {
                if (data.getToday().equals(getTodayDate())) {
                    StepDetector.CURRENT_STEP = Integer.parseInt(data.getStep());
                } else {
                    UserStepData data1 = new UserStepData();
                    data1.setId(data.getId());
                    data1.setStep("0");
                    data1.setToday(getTodayDate());
                    data1.setUserid(NDSharedPref.getOwnerid());
                    user.UdpteStep(data1);
                    StepDetector.CURRENT_STEP = 0;
                }
            } else {
                UserStepData data1 = new UserStepData();
                data1.setStep("0");
                data1.setToday(getTodayDate());
                data1.setUserid(NDSharedPref.getOwnerid());
                user.InsertStep(data1);
                StepDetector.CURRENT_STEP = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得当前系统日期
     *
     * @return
     */
    private String getTodayDate() {
        // Local-time year-month-day string; stored rows and CURRENTDATE are compared with it as
        // plain strings.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //开启计步线程

    private void startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        // 获取传感器管理器的实例
        sensorManager = (SensorManager) this
                .getSystemService(SENSOR_SERVICE);
        //android4.4以后可以使用计步传感器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 19 no listener is registered, so the count only changes through the local
            // row and the server.
            addCountStepListener();
        }
    }

    /**
     * 添加计步传感器监听
     */
    private void addCountStepListener() {
        // Sources are tried in order: hardware step counter (mode 0), then step detector (mode 1),
        // then the accelerometer through StepDetector. stepSensor is not set on the last path, and
        // StepDetector rather than this service receives the events.
        Sensor countSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (countSensor != null) {
            stepSensor = 0;

            sensorManager.registerListener(this, countSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);

        } else if (detectorSensor != null) {
            stepSensor = 1;

            sensorManager.registerListener(this, detectorSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            addBasePedoListener();
        }
    }

    /**
     * 添加基本型传感器监听
     */
    private void addBasePedoListener() {

        // StepDetector itself is the listener here and receives accelerometer events at UI rate.
        stepDetector = new StepDetector(this);
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, sensor,
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Uploads on a background thread; the server reply is not used.
     */
    private void update(final String big, final String step) {
        new AsyncTask<Object, Object, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                super.onPostExecute(bean);
            }

            @Override
            protected ReturnMessageBean doInBackground(Object... objects) {
                return UdpteService.udptesport(step, big);
            }
        }.execute();
    }

    /**
     * Fetches the owner's server count off the main thread, then on the main thread keeps the
     * larger of it and the local row. Server 1500 against local 1200 writes 1500 to the row and
     * the count; server 800 against local 1200 sets the count to 1200. With no local row the
     * server value is inserted. A null bean, data or step field changes nothing.
     */
    private void SelectStuep(String id) {
        new AsyncTask<Void, Void, ReturnSelectBean>() {
            @Override
            protected void onPostExecute(ReturnSelectBean bean) {
                super.onPostExecute(bean);
                try {
                    // Wrapped because bean may still be null here; the null check follows.
                    LogUtils.i("后台步数", bean.toString());
                } catch (Exception e) {
                }
                if (bean != null) {
                    if (bean.getData() != null) {
                        if (bean.getData().getStepNum() != null) {
                            int here = Integer.parseInt(bean.getData().getStepNum());
                            try {
                                UserStepData data = user.QueryStep(id);
                                if (data != null) {
                                    int data1 = Integer.parseInt(data.getStep());
                                    if (here > data1) {
                                        UserStepData data2 = new UserStepData();
                                        data2.setId(data.getId());
                                        data2.setToday(getTodayDate());
                                        data2.setStep(String.valueOf(here));
                                        data2.setUserid(id);
                                        user.UdpteStep(data2);
                                        StepDetector.CURRENT_STEP = here;
                                        // Clearing the baseline fields makes the next step-counter
                                        // reading a fresh baseline, so it adds nothing and later
                                        // readings count up from the adopted value.
                                        prviousStepCount = 0;
                                        hasStepCount = 0;
                                        hasRecord = false;
                                    } else {
                                        StepDetector.CURRENT_STEP = data1;
                                        prviousStepCount = 0;
                                        hasStepCount = 0;
                                        hasRecord = false;
                                    }
                                } else {
                                    UserStepData data2 = new UserStepData();
                                    data2.setToday(getTodayDate());
                                    data2.setStep(String.valueOf(here));
                                    data2.setUserid(id);
                                    user.InsertStep(data2);
                                    StepDetector.CURRENT_STEP = here;
                                    prviousStepCount = 0;
                                    hasStepCount = 0;
                                    hasRecord = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.i("CURRENT_SETP", StepDetector.CURRENT_STEP);
                            // Persists the adopted count through the same reconciliation the timer
                            // uses.
                            save();
                        }
                    }
                }
            }

            @Override
            protected ReturnSelectBean doInBackground(Void... voids) {
                return SelectStepService.getStep(id);
            }
        }.execute();
    }

    /**
     * Tears the service down and at once asks for it to be started again. Every step shares one
     * try, so a failure is only printed and skips the steps after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(mBatInfoReceiver);
            stopForeground(true);
            Intent intent = new Intent(this, NewStepService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            time.cancel();
            sensorManager.unregisterListener(this);
            sensorManager.unregisterListener(stepDetector);
            unbindService(myServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
