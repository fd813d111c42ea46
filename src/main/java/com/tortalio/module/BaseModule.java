/*
 * Gives each module an empty cancelAllExecuteTask, so calling it cancels nothing.
 */
package com.tortalio.module;

public class BaseModule implements IModule {
    @Override
    public void cancelAllExecuteTask() {
    }
}
