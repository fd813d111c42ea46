/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.other.HttpTask, the base of its server
 * tasks (AsyGlobalInfo.currentHttpTask). execute() hands the task to AsyGlobalInfo.taskExecutor.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;

public abstract class HttpTask {

    protected final Activity mActivity;

    public HttpTask(Activity activity) {
        mActivity = activity;
    }

    public void execute() {
        if (AsyGlobalInfo.taskExecutor == null) {
            AsyGlobalInfo.taskExecutor = new TaskExecutor();
        }
        AsyGlobalInfo.currentHttpTask = this;
        AsyGlobalInfo.taskExecutor.execute(this);
    }

    /**
     * Does the task's work; runs on the main thread.
     */
    protected abstract void run();
}
