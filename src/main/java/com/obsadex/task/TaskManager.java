/*
 * Runs tasks on one cached thread pool, which reuses idle threads and grows on demand. Once a
 * task's a() returns, the state listener gets a.a_2.e on that same worker thread.
 */
package com.obsadex.task;

import com.mintegral.msdk.base.common.e.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Runs the task off the main thread, then reports its finished state to the listener. */
    public void execute(a task, a.b stateListener) {
        executor.execute(() -> {
            // If a() throws, the next line is skipped and the listener never hears a state.
            task.a();
            stateListener.a(a.a_2.e);
        });
    }
}
