/*
 * Runs LoginPresenter, RegisterPresenter, CityPresenter and BankPresenter against real modules and
 * records what each calls on its view. One dynamic proxy implements all four view interfaces and
 * appends every call to mCalls. Each step clears the list, starts a request, waits with
 * AppTestSupport.waitFor until the expected number of calls arrives, then compares the sequence.
 * The network case swaps in a hand-written IBankModule aimed at a port that was just freed, so the
 * request fails at the transport level.
 */
package com.tortalio.jchaoche.presenter;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.presenter.account.ILoginView;
import com.tortalio.jchaoche.presenter.account.IRegisterView;
import com.tortalio.jchaoche.presenter.account.LoginPresenter;
import com.tortalio.jchaoche.presenter.account.RegisterPresenter;
import com.tortalio.jchaoche.presenter.bank.BankPresenter;
import com.tortalio.jchaoche.presenter.bank.IBankView;
import com.tortalio.jchaoche.presenter.city.CityPresenter;
import com.tortalio.jchaoche.presenter.city.ICityView;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.AccountModule;
import com.tortalio.module.bank.IBankModule;
import com.tortalio.module.city.CityModule;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The branches the presenters rest on: a fault Code from the stand-in and a network failure both
 * reach the view.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterFaultTest {

    /**
     * Cleared between steps so each assertion sees only the calls made by one request; waitFor
     * polls its size.
     */
    private final List<String> mCalls = new ArrayList<>();

    /** A login, bank, register and city view recording each call as "method" or "method:first argument". */
    private final Object mView = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ILoginView.class, IBankView.class, IRegisterView.class, ICityView.class}, (proxy, method, args) -> {
                // Only the first argument is kept, so showToast with a message is recorded as
                // "showToast:" plus the message; methods with no arguments get null args and are
                // recorded by bare name.
                mCalls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                // Returning null suits void methods; a view method with a primitive return type
                // would throw NullPointerException through the proxy.
                return null;
            });

    @Test
    public void faultCodesReachTheView() {
        // An 11-digit number built from the clock: "137" plus nanoTime mod 10^8, padded to 8
        // digits. For example, nanoTime 1234567890123 gives 13767890123.
        String phone = "137" + String.format("%08d", Math.abs(System.nanoTime()) % 100000000);
        // No SMS code has been sent to this number, which is why 123456 is a wrong code below.
        assertNull(AppTestSupport.SERVER.lastSmsCode(phone));
        LoginPresenter presenter = new LoginPresenter(new AccountModule(), (ILoginView) mView);

        // Code -1 with a wrong SMS code: the stand-in's Message is toasted.
        presenter.login(phone, "123456", "2");
        // Three calls are expected: progress shown, progress hidden, then the outcome. Waiting on
        // the count ends the step as soon as the reply lands.
        AppTestSupport.waitFor("the login reply", () -> mCalls.size() == 3);
        assertEquals(Arrays.asList("showProgressBar", "hideProgressBar", "showToast:验证码错误"), mCalls);

        // Code 0 (not registered) at a password login asks to register instead.
        mCalls.clear();
        // The last argument picks the login type: "2" above with an SMS code, "1" here with a
        // password, for which an unregistered number gives onNoRegister.
        presenter.login(phone, "secret", "1");
        AppTestSupport.waitFor("the login reply", () -> mCalls.size() == 3);
        assertEquals(Arrays.asList("showProgressBar", "hideProgressBar", "onNoRegister"), mCalls);

        // Code -1 at a register with a wrong SMS code is no success.
        mCalls.clear();
        new RegisterPresenter(new AccountModule(), (IRegisterView) mView).register(phone, "123456", "JinCi-Android");
        // The expected sequence for register is the toast alone, with no progress-bar calls.
        AppTestSupport.waitFor("the register reply", () -> mCalls.size() == 1);
        assertEquals(Arrays.asList("showToast:验证码错误"), mCalls);

        // Code 1 brings the county list, as it does the province and city lists.
        mCalls.clear();
        new CityPresenter(new CityModule(), (ICityView) mView).getCountyCityList("1101");
        AppTestSupport.waitFor("the county list", () -> mCalls.size() == 1);
        // Only the method-name prefix is compared, so the list's string form does not matter; the
        // first argument is the message shown if it fails.
        assertTrue(mCalls.get(0), mCalls.get(0).startsWith("getCountyCitySuccess:"));
    }

    @Test
    public void networkFailureReachesTheViewAsToast() throws Exception {
        final int closedPort;
        // Binding port 0 takes a free port from the OS, and the try block closes the socket at
        // once, so nothing listens there and a connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A bank module whose backend is down: a port where nothing listens.
        IBankModule downModule = new IBankModule() {
            @Override
            public void getBankList(final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> listener) {
                // Uses the bank-list path on the closed port, so the request is expected to end in
                // onRequestOnFailure.
                OkHttpUtils.post().url("http://127.0.0.1:" + closedPort + "/api/UserBase/GetAllBankCardList")
                        .params(new HashMap<String, String>()).build()
                        .execute(new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
                            @Override
                            public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> result) {
                                listener.loadSuccess(result);
                            }

                            @Override
                            public void onRequestOnFailure(String message) {
                                listener.loadFailure(message);
                            }
                        });
            }

            @Override
            public void cancelAllExecuteTask() {
            }
        };
        new BankPresenter(downModule, (IBankView) mView).getBankList();
        AppTestSupport.waitFor("the failure", () -> mCalls.size() == 3);
        assertEquals(Arrays.asList("showProgressBar", "hideProgressBar"), mCalls.subList(0, 2));
        // The third call must be a toast whose text contains the closed port number, showing that
        // the transport error text reaches the view.
        assertTrue(mCalls.get(2), mCalls.get(2).startsWith("showToast:")
                && mCalls.get(2).contains(String.valueOf(closedPort)));
    }
}
