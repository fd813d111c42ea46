/*
 * Sends a registration request through the account module and reports success, or a toast, to the
 * register view; only code 1 counts as success.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.data.model.User;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.IAccountModule;

public class RegisterPresenter extends BasePresenter {

    private IAccountModule mIAccountModule;
    private IRegisterView mIRegisterView;

    public RegisterPresenter(IAccountModule baseModule, IRegisterView registerView) {
        // The same module goes to the base class so that onDestory cancels its tasks.
        super(baseModule);
        mIAccountModule = baseModule;
        mIRegisterView = registerView;
    }

    /**
     * No input is checked before the request. A fault code shows the server's message, a failure
     * fixed text instead of the module's message.
     */
    public void register(String Phone, String InputCode, String CustomerSource) {
        // No progress bar is shown, and the User data in the result is not read; only the code and
        // message are used.
        mIAccountModule.register(Phone, InputCode, CustomerSource, new ModuleListener<DataResult<User>>() {
            @Override
            public void loadSuccess(DataResult<User> data) {
                if (data.getCode() == 1) {
                    mIRegisterView.onRegisterSuccess();
                } else {
                    mIRegisterView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {

                mIRegisterView.showToast("注册失败");
            }
        });
    }


}
