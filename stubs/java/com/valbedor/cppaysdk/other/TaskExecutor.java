/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.other.TaskExecutor, the runner of its
 * server tasks (AsyGlobalInfo.taskExecutor). The stand-in tasks reach no server, so it runs them one
 * after another on the main thread.
 */
package com.valbedor.cppaysdk.other;

import android.os.Handler;
import android.os.Looper;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;

public class TaskExecutor {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void execute(final HttpTask task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (AsyGlobalInfo.currentHttpTask == task) {
                    AsyGlobalInfo.currentHttpTask = null;
                }
            }
        });
    }
}
