/*
 * Shared contract for modules: a hook for cancelling running requests.
 */
package com.tortalio.module;

public interface IModule {
    void cancelAllExecuteTask();
}
