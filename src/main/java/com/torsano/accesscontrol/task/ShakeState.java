package com.torsano.accesscontrol.task;

import com.torsano.accesscontrol.model.DeviceConfig;

/**
 * What the open worker and its trigger thread share: the device being opened, whether a door
 * opened, whether the worker has given up, and new triggers (a shake) that ask it to try again.
 */
public class ShakeState {
    private DeviceConfig device;
    private boolean opened;
    private boolean done;
    private int triggers;
    private boolean waiting;

    public synchronized DeviceConfig getDevice() {
        return device;
    }

    synchronized void setDevice(DeviceConfig device) {
        this.device = device;
    }

    public synchronized boolean isOpened() {
        return opened;
    }

    synchronized void finish(boolean opened) {
        this.opened = opened;
        done = true;
        notifyAll();
    }

    public synchronized boolean isDone() {
        return done;
    }

    synchronized void trigger() {
        triggers++;
        notifyAll();
    }

    /** Waits up to ms for a new trigger after the given count; true when one came. */
    synchronized boolean awaitTrigger(int seen, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        waiting = true;
        try {
            while (triggers == seen && !done) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                wait(left);
            }
            return triggers != seen;
        } finally {
            waiting = false;
        }
    }

    /** True while a failed worker waits for a new trigger. */
    public synchronized boolean isWaiting() {
        return waiting;
    }

    synchronized int getTriggers() {
        return triggers;
    }

    synchronized void awaitDone(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            wait(left);
        }
    }
}
