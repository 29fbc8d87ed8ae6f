/*
 * Companion service that holds a binding to NewStepService: each start command binds to it. When
 * that connection drops, it starts NewStepService again (as a foreground service on Android O and
 * later) and rebinds with the same connection object. NewStepService binds back to this service
 * the same way, so each restarts the other when its process goes away.
 */
package com.fennotec.pontexlife.module.service.sports;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

public class StepLinsterService extends Service {

    private Conn conn;
    private MyServiceConnection myServiceConnection;

    @Override
    public void onCreate() {
        super.onCreate();
        myServiceConnection = new MyServiceConnection();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindService(new Intent(StepLinsterService.this, NewStepService.class), myServiceConnection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate this service after it is killed, which runs
        // this bind again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class MyServiceConnection implements ServiceConnection {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("castiel", "yuancheng");
        }

        /**
         * Uses the same connection object for the rebind, so later drops are handled the same way.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(StepLinsterService.this, NewStepService.class));
                else
                    startService(new Intent(StepLinsterService.this, NewStepService.class));
                bindService(new Intent(StepLinsterService.this, NewStepService.class), myServiceConnection, Context.BIND_IMPORTANT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
