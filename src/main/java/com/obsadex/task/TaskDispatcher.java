/*
 * Keeps one process-wide TaskManager. getInstance is synchronized, so first calls that race still
 * share one dispatcher and therefore one thread pool.
 */
package com.obsadex.task;

import android.content.Context;

public class TaskDispatcher {
    private static TaskDispatcher instance;
    private final TaskManager taskManager = new TaskManager();

    public static synchronized TaskDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }
}
