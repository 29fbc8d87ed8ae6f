package com.torsano.accesscontrol.task;

/**
 * Told when an open attempt is over.
 */
public interface TaskListener {
    void onFinished();
}
