/*
 * Keeps the module a presenter uses and, in onDestory, calls that module's cancelAllExecuteTask.
 */
package com.tortalio.jchaoche.presenter;

import com.tortalio.module.IModule;

public class BasePresenter {

    private IModule iModule;

    public BasePresenter(IModule iModule) {
        this.iModule = iModule;
    }

    /***Presenter 销毁 ***/
    public void onDestory() {
        iModule.cancelAllExecuteTask();//取消Module所有操作。
    }
}
