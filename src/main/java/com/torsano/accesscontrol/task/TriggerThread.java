package com.torsano.accesscontrol.task;

import android.content.Context;

import com.torsano.accesscontrol.credential.DoorCredential;
import com.torsano.accesscontrol.model.DeviceConfig;

/**
 * Watches one open attempt: it ends when the worker opens a door or gives up (or after a minute
 * at most), then tells its listener. Status 1 is trying, 4 waiting for a new trigger, 5 over; a
 * trigger while waiting makes the worker try again.
 */
public class TriggerThread extends Thread {
    private static final long MAX_MS = 60000;
    private final ShakeState state;
    private TaskListener listener;
    private DoorCredential credential;
    private volatile boolean finished;

    public TriggerThread(Context context, DeviceConfig config, ShakeState state, OpenWorker worker) {
        super("TriggerThread");
        this.state = state;
    }

    public void setCredential(DoorCredential credential) {
        this.credential = credential;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public ShakeState getShakeState() {
        return state;
    }

    public int getStatus() {
        if (finished) {
            return 5;
        }
        return state.isWaiting() ? 4 : 1;
    }

    public boolean isFinished() {
        return finished;
    }

    public void trigger(int mode) {
        state.trigger();
    }

    public void cancel() {
        interrupt();
    }

    @Override
    public void run() {
        try {
            state.awaitDone(MAX_MS);
        } catch (InterruptedException ignored) {
        }
        finished = true;
        if (listener != null) {
            listener.onFinished();
        }
    }
}
