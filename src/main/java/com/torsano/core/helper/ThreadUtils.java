/*
 * Runs work on a shared pool of at most five threads, either unordered or serialised by an integer
 * id. pendingTasks holds every queued or running task that has an id, in arrival order, and is
 * read and changed only under the instance lock. The first entry for an id is the one running. A
 * worker started for an idle id keeps draining that id's entries until none remain.
 */
package com.torsano.core.helper;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    
    private class Task<T> {
        
        private int taskId;
        
        private T task;
        
        public Task(int taskId, T runnable) {
            super();
            this.taskId = taskId;
            this.task = runnable;
        }
    }
    
    private List<Task<Runnable>> pendingTasks = new LinkedList<Task<Runnable>>();
    
    private ExecutorService executor;
    
    private static ThreadUtils instance;
    
    private static synchronized ThreadUtils getInstance() {
        if (instance == null)
            instance = new ThreadUtils();
        return instance;
    }
    
    // Tasks sharing the same id run one after another on a single worker
    private void enqueue(int taskId, final Runnable task) {
        // The idle check and the add happen under one lock. So when two callers arrive at once
        // with the same new id, only the first starts a worker; the second finds the first's entry
        // and only queues.
        boolean idle;
        synchronized (this) {
            idle = isIdle(taskId);
            addTask(taskId, task);
        }
        if (idle) {
            getExecutor().execute(new Runnable() {      
                @Override
                public void run() {
                    Runnable run = task, tmp;
                    do {
                        try {
                            run.run();
                        } catch (RuntimeException e) {
                            // A RuntimeException goes to the thread's uncaught-exception handler
                            // instead of leaving run(), so the chain for this id goes on.
                            Thread current = Thread.currentThread();
                            current.getUncaughtExceptionHandler().uncaughtException(current, e);
                        }
                        // Removing the finished entry and peeking the next one under the lock
                        // pairs with enqueue's check. Once no entry is left, a later enqueue sees
                        // the id as idle and starts a fresh worker.
                        synchronized (ThreadUtils.this) {
                            removeTask(taskId);
                            tmp = peekTask(taskId);
                        }
                        if (tmp != null)
                            run = tmp;
                    } while(tmp != null);
                }
            });
        }
    }
    
    private synchronized ExecutorService getExecutor() {
        if (executor == null) {
            int numOfThread = Runtime.getRuntime().availableProcessors();
            // The pool size is the processor count capped at 5: 8 cores give 5 threads, 2 cores
            // give 2.
            numOfThread = numOfThread > 5 ? 5 : numOfThread;
            executor = Executors.newFixedThreadPool(numOfThread);
        }
        return executor;
    }

    private void executeOnPool(Runnable task){
        getExecutor().execute(task);
    }
    
    private boolean isIdle(int taskId) {
        for (Task<Runnable> task : pendingTasks) {
            if (task.taskId == taskId)
                return false;
        }
        return true;
    }
    
    private void addTask(int taskId, Runnable task) {
        pendingTasks.add(new Task<Runnable>(taskId, task));
    }
    
    private Runnable peekTask(int taskId) {
        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i).taskId == taskId)
                return pendingTasks.get(i).task;
        }
        return null;
    }
    
    private Runnable removeTask(int taskId) {
        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i).taskId == taskId)
                return pendingTasks.remove(i).task;
        }
        return null;
    }
    
    public static void executeThread(int taskId, Runnable task) {
        getInstance().enqueue(taskId, task);
    }
    
    public static void executeThread(Runnable task) {
        getInstance().executeOnPool(task);
    }
}
