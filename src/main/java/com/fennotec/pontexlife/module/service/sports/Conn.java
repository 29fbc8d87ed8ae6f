/*
 * Service connection that, whenever the service it was given disconnects, starts that service
 * class again and rebinds to it, passing itself as the connection so the same restart repeats on
 * every later drop; a successful connection does nothing.
 */
package com.fennotec.pontexlife.module.service.sports;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class Conn implements ServiceConnection {

    private Context context;
    private Class serviceClass;
    private Conn conn;
    public Conn(Class serviceClass, Context context){
        this.serviceClass = serviceClass;
        this.context = context;
        this.conn = this;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        context.startService(new Intent(context, serviceClass));
        context.bindService(new Intent(context, serviceClass),conn, Context.BIND_IMPORTANT);
    }
}
