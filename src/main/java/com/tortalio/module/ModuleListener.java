/*
 * Modules pass either the parsed response or a failure message through this callback.
 */
package com.tortalio.module;

/**
 * 业务层回调接口
 */

public interface ModuleListener<R> {

    void loadSuccess(R t);

    void loadFailure(String errorMsg);
}
