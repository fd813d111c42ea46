/*
 * Runs the online payment of an order's intention money or deposit. onCreate reads the order from
 * the intent and asks the presenter for the sum and the offered platforms;
 * getPaySumPlatformSuccess shows those platforms, checks a default and enables the pay button. pay
 * maps the checked button to a platform type and asks for order info, which getPayOrderInfoSuccess
 * hands to the UnionPay page, the cppaysdk screen, Alipay or WeChat. UnionPay and Alipay results
 * come back through onActivityResult, the Alipay listener or an EventBus event, and their
 * successes meet in paySuccess.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.EventUnionPayBean;
import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.model.alipay.AliPayModel;
import com.tortalio.data.utils.ConstantUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.me.UnionWebPayActivity;
import com.tortalio.jchaoche.helper.ApplicationHelper;
import com.tortalio.jchaoche.presenter.pay.IPayPlatformView;
import com.tortalio.jchaoche.presenter.pay.PayPlatformPresenter;
import com.tortalio.jchaoche.utils.AliPayUtils;
import com.tortalio.jchaoche.utils.JsonUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.module.pay.PayModule;
import com.valbedor.cppaysdk.activity.Initialize;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线支付：意向金（payType "1"）或定金（payType "2"）。
 * The sum and the offered platforms come from api/Pay/GetPaySumAndPlatform; the pay button asks
 * api/Payment/GetPayData for the chosen platform's order info and hands it to that platform.
 */
public class PayOnlineActivity extends BaseActivity implements IPayPlatformView {

    /**
     * PlatformType sent to api/Payment/GetPayData. What the answer's orderInfo holds depends on it:
     * the pay page address (UnionPay web), a JSON {"orderInfo":{...}} for the cppaysdk (UnionPay
     * SDK), nothing needed (Alipay, signed on the phone by AliPayUtils), or the WeChat pay request
     * JSON {appid, partnerid, prepayid, package, noncestr, timestamp, sign}.
     */
    public static final String PLATFORM_UNION_WEB = "1";
    public static final String PLATFORM_UNION_SDK = "2";
    public static final String PLATFORM_ALIPAY = "3";
    public static final String PLATFORM_WECHAT = "4";

    /**
     * Passed as the last argument of getPayOrderInfo on every pay.
     */
    public static final String PAY_SOURCE = "JinCi-Android";

    /**
     * cppaysdk mode: "00" production, "01" test.
     */
    private static final String UNION_PAY_MODE = "01";
    /**
     * Lets onActivityResult pick out the cppaysdk answer from any other result.
     */
    private static final int REQUEST_UNION_PAY = 10;

    // 支付宝 AppID 和商户私钥（PKCS8, Base64）：no real values are in the tree; they come from the
    // settings jc.alipay.appid and jc.alipay.key, read when the screen opens.
    private final String mAlipayAppId = System.getProperty("jc.alipay.appid", "YOUR_ALIPAY_APP_ID");
    /**
     * Handed with the app id to AliPayUtils.aliPay on each Alipay payment.
     */
    private final String mAlipayRsaPrivate = System.getProperty("jc.alipay.key", "YOUR_RSA_PRIVATE_KEY");

    private ImageView mImageBack;
    private TextView mTextViewTitle;
    private TextView mTextMoneyType;
    private TextView mTextPaySum;
    private RadioGroup mRadioGroupPlatform;
    private RadioButton mRbUnionWeb;
    private RadioButton mRbUnionSdk;
    private RadioButton mRbAlipay;
    private RadioButton mRbWechat;
    private Button mButtonPay;

    private String mOrderId;
    private String mOrderNo;
    private String mPayType;
    private String mCarName;
    /**
     * Starts empty so an unknown payType gives the title "支付" instead of one containing "null".
     */
    private String mPayTypeName = "";
    /**
     * Set only in getPaySumPlatformSuccess; pay cannot run before then because the button stays
     * disabled until that call enables it.
     */
    private String mPaySum;
    /**
     * Kept by pay so that getPayOrderInfoSuccess, which runs later, knows which platform the
     * answer is for.
     */
    private String mPlatformType;
    /**
     * Kept for paySuccess, which needs its transaction number and date after the platform has
     * answered.
     */
    private PayOrderInfo mPayOrderInfo;

    private PayPlatformPresenter mPayPlatformPresenter;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_pay_online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        // Runs after setTranslucentStatus; on API 21 and above it clears that flag again, so there
        // the bar is coloured, not translucent.
        setStatusColor(R.color.color_gray_f1);

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mOrderNo = intent.getStringExtra("orderNo");
        mPayType = intent.getStringExtra("payType");
        mCarName = intent.getStringExtra("carName");
        if ("1".equals(mPayType)) {
            mPayTypeName = "意向金";
        } else if ("2".equals(mPayType)) {
            mPayTypeName = "定金";
        }

        initView();
        mPayPlatformPresenter = new PayPlatformPresenter(new PayModule(), this);
        // Asks by order number; the later order-info request in pay uses the order id instead.
        mPayPlatformPresenter.getPaySumPlatform(mPayType, mOrderNo);
    }

    private void initView() {
        mImageBack = (ImageView) findViewById(R.id.image_back);
        mTextViewTitle = (TextView) findViewById(R.id.text_view_title);
        mTextMoneyType = (TextView) findViewById(R.id.text_money_type);
        mTextPaySum = (TextView) findViewById(R.id.text_pay_sum);
        mRadioGroupPlatform = (RadioGroup) findViewById(R.id.radio_group_platform);
        mRbUnionWeb = (RadioButton) findViewById(R.id.rb_union_web);
        mRbUnionSdk = (RadioButton) findViewById(R.id.rb_union_sdk);
        mRbAlipay = (RadioButton) findViewById(R.id.rb_alipay);
        mRbWechat = (RadioButton) findViewById(R.id.rb_wechat);
        mButtonPay = (Button) findViewById(R.id.button_pay);

        mTextViewTitle.setText(mPayTypeName + "支付");
        mTextMoneyType.setText(mPayTypeName);
        // Enabled once the sum and at least one platform have arrived.
        mButtonPay.setEnabled(false);

        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mButtonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    private void pay() {
        // Only a checked button counts; with none checked the user is told to choose and no
        // request is sent.
        switch (mRadioGroupPlatform.getCheckedRadioButtonId()) {
            case R.id.rb_union_web:
                mPlatformType = PLATFORM_UNION_WEB;
                break;
            case R.id.rb_union_sdk:
                mPlatformType = PLATFORM_UNION_SDK;
                break;
            case R.id.rb_alipay:
                mPlatformType = PLATFORM_ALIPAY;
                break;
            case R.id.rb_wechat:
                mPlatformType = PLATFORM_WECHAT;
                break;
            default:
                showToast("请选择支付方式");
                return;
        }
        // The answer arrives in getPayOrderInfoSuccess, which reads it according to mPlatformType.
        mPayPlatformPresenter.getPayOrderInfo(mOrderId, mPlatformType, mPayType, mPaySum, mPayType, PAY_SOURCE);
    }

    @Override
    public void getPaySumPlatformSuccess(OrderPaySumPlatform result) {
        mPaySum = result.getPaySum();
        mTextPaySum.setText("\uffe5" + mPaySum);
        // UnionPay is offered both as its web page and as the cppaysdk control.
        mRbUnionWeb.setVisibility(result.getIsUnionPay() ? View.VISIBLE : View.GONE);
        mRbUnionSdk.setVisibility(result.getIsUnionPay() ? View.VISIBLE : View.GONE);
        mRbAlipay.setVisibility(result.getIsAlipay() ? View.VISIBLE : View.GONE);
        mRbWechat.setVisibility(result.getIsWeChat() ? View.VISIBLE : View.GONE);
        // The default follows the order UnionPay web, Alipay, WeChat, and the SDK option is never
        // preselected; e.g. UnionPay off and Alipay on checks Alipay. With none offered the method
        // returns early and the button stays disabled.
        if (result.getIsUnionPay()) {
            mRbUnionWeb.setChecked(true);
        } else if (result.getIsAlipay()) {
            mRbAlipay.setChecked(true);
        } else if (result.getIsWeChat()) {
            mRbWechat.setChecked(true);
        } else {
            showToast("暂无可用的支付方式");
            return;
        }
        mButtonPay.setEnabled(true);
    }

    @Override
    public void getPayOrderInfoSuccess(PayOrderInfo result) {
        // Stored before branching so paySuccess can read it whichever platform answers.
        mPayOrderInfo = result;
        if (PLATFORM_UNION_WEB.equals(mPlatformType)) {
            // The answer of HandleEventChild's "unionPay" event tells whether the page was paid.
            Intent intent = new Intent(this, UnionWebPayActivity.class);
            intent.putExtra("payUrl", result.getOrderInfo());
            intent.putExtra("payType", mPayType);
            startActivity(intent);
        } else if (PLATFORM_UNION_SDK.equals(mPlatformType)) {
            // This platform's orderInfo is itself JSON; only its inner orderInfo is handed to the
            // cppaysdk screen.
            UnionPayOrderInfo unionPayOrderInfo = JsonUtils.parseToBean(result.getOrderInfo(), UnionPayOrderInfo.class);
            Intent intent = new Intent(this, Initialize.class);
            intent.putExtra("orderInfo", unionPayOrderInfo.getOrderInfo());
            intent.putExtra("mode", UNION_PAY_MODE);
            // Started for a result, so the cppaysdk answer returns to onActivityResult under
            // REQUEST_UNION_PAY.
            startActivityForResult(intent, REQUEST_UNION_PAY);
        } else if (PLATFORM_ALIPAY.equals(mPlatformType)) {
            // The transaction number is the trade number, so the payment can be matched to it.
            AliPayModel aliPayModel = new AliPayModel(result.getTransactionsingleNo(), mPaySum, mPayTypeName,
                    mCarName == null ? mPayTypeName : mCarName);
            // The sum goes in yuan as shown; the subject is the payment kind and the body the car
            // name, or the kind again when the intent brought no car name.
            AliPayUtils.aliPay(this, mAlipayAppId, true, mAlipayRsaPrivate, aliPayModel,
                    new AliPayUtils.onRequestListener() {
                        @Override
                        public void onSuccess(String s) {
                            paySuccess();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            showToast("支付未完成：" + errorMsg);
                        }
                    });
        } else if (PLATFORM_WECHAT.equals(mPlatformType)) {
            wechatPay(result.getOrderInfo());
        }
    }

    /**
     * WeChat answers in WXPayEntryActivity, which shows the result.
     */
    private void wechatPay(String orderInfo) {
        // Checked first so that a missing WeChat app gives a message instead of a request nothing
        // can answer.
        if (!ApplicationHelper.msgApi.isWXAppInstalled()) {
            showToast("您还没有安装微信");
            return;
        }
        try {
            // Any missing key throws JSONException, caught below, so no partly filled request is
            // sent.
            JSONObject json = new JSONObject(orderInfo);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            ApplicationHelper.msgApi.sendReq(req);
        } catch (JSONException e) {
            showToast("支付信息有误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNION_PAY) {
            // Initialize answers through Utils.finishWithResult; "0000" means paid.
            String respCode = data == null ? null : data.getStringExtra("respCode");
            // A screen that returns no data gives a null code, which falls through to the failure
            // message like any code other than "0000".
            if ("0000".equals(respCode)) {
                paySuccess();
            } else {
                // The description is added only when present: "支付未完成：" followed by it, or plain
                // "支付未完成".
                String respDesc = data == null ? null : data.getStringExtra("respDesc");
                showToast("支付未完成" + (respDesc == null ? "" : "：" + respDesc));
            }
        }
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        // The event can arrive while UnionWebPayActivity covers this screen, since BaseActivity
        // stays registered until onDestroy.
        if ("unionPay".equals(eventType.getTag())) {
            // A "unionPay" event has to carry an EventUnionPayBean; any other object makes this
            // cast throw.
            EventUnionPayBean unionPayBean = (EventUnionPayBean) eventType.getObject();
            if (unionPayBean.isPaySuccess()) {
                paySuccess();
            } else {
                showToast("支付未完成");
            }
        }
    }

    private void paySuccess() {
        // Needs mPayOrderInfo, set in getPayOrderInfoSuccess before any payment screen opens.
        PaySuccessActivity.start(this, mCarName, mPayType, mPaySum,
                mPayOrderInfo.getTransactionsingleNo(), mPayOrderInfo.getTransactionsingleDate());
        // The paid order changes state, so an open order list reloads.
        EventBus.getDefault().post(new EventTypeBean(ConstantUtils.REFRESH_ORDER_LIST));
        // Finishing removes the pay screen, so Back from the success screen does not return to it.
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }
}
