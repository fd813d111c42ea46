/*
 * Receives WeChat Pay results. onCreate shows the layout, then hands the launching intent to the
 * shared msgApi, which calls back onReq or onResp on this activity. onReq ignores requests. onResp
 * acts only on pay-type responses: it shows a toast that matches the error code and closes the
 * screen.
 */
package com.tortalio.jchaoche.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.helper.ApplicationHelper;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        // msgApi is a static field on ApplicationHelper, so it must be set before this activity
        // starts; otherwise this line throws a NullPointerException.
        ApplicationHelper.msgApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 根据支付返回的错误码提示支付结果
     *
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // The response is logged before the type check, so non-pay responses also show up in the
        // debug log.
        Log.d(TAG, "payResponse-->" + baseResp.toString());
        // 5：微信支付的回调类型
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every code shows a toast and finishes. Only code 0 also sets RESULT_OK.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getApplicationContext(), "支付取消");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.show(getApplicationContext(), "支付失败");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show(getApplicationContext(), "支付成功");
                    // A caller that started this screen for a result sees RESULT_OK only here;
                    // every other branch keeps the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Any code not listed above gets the same failure text as ERR_COMM.
                default:
                    ToastUtils.show(getApplicationContext(), "支付失败");
                    finish();
                    break;
            }
        }
    }
}
