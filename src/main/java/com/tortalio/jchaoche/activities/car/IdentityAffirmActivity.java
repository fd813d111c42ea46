/*
 * Collects a borrower's identity and bank details for an order, requires every listed contract to
 * be accepted and two external checks to pass, then uploads the data and either opens online
 * payment or creates the loan record. onCreate reads the order number, order id, store id and
 * contract list from the launching intent, builds the presenters, and requests the bank list, the
 * province list and any stored obligor record; their callbacks fill the shared fields. Bank,
 * province and city choices come back from picker screens as events handled in HandleEventChild.
 * The authorization and verification buttons fetch a URL and hand it to an external app, whose
 * deep-link reply re-enters through onNewIntent and cutSignAndParams and sets mSouQuanState or
 * mRenZhengState. Submit checks those flags and the selections before uploading, and the upload's
 * success triggers the pay-sum query that decides the last step.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.api.OrderApi;
import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.Customer;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.model.User;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.common.WebViewActivity;
import com.tortalio.jchaoche.presenter.account.IZmBizNoView;
import com.tortalio.jchaoche.presenter.account.ZmXYPresenter;
import com.tortalio.jchaoche.presenter.bank.BankPresenter;
import com.tortalio.jchaoche.presenter.bank.IBankView;
import com.tortalio.jchaoche.presenter.city.CityPresenter;
import com.tortalio.jchaoche.presenter.city.ICityView;
import com.tortalio.jchaoche.presenter.customer.CustomerPresenter;
import com.tortalio.jchaoche.presenter.customer.IUploadCustomerView;
import com.tortalio.jchaoche.presenter.pay.IPayPlatformView;
import com.tortalio.jchaoche.presenter.pay.PayPlatformPresenter;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.bank.BankModule;
import com.tortalio.module.city.CityModule;
import com.tortalio.module.customer.CustomerModule;
import com.tortalio.module.pay.PayModule;
import com.tortalio.module.zm_certification.ZMModule;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 身份认证
 */
public class IdentityAffirmActivity extends BaseActivity implements IBankView, ICityView,
        IUploadCustomerView, IZmBizNoView, IPayPlatformView {

    @BindView(R.id.text_flow_path)
    TextView mTextViewFlow;// 流程
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.editText_name)
    EditText mEditTextName;
    @BindView(R.id.editText_identity_code)
    EditText mEditTextIdentityCode;
    @BindView(R.id.editText_phone_num)
    EditText mEditTextPhoneNum;
    @BindView(R.id.textView_ban_address)
    TextView mTextViewBanAddress;
    @BindView(R.id.editText_bank_code)
    EditText mEditTextBankCode;
    @BindView(R.id.editText_bank_branch)
    EditText mEditTextBankBranch;
    @BindView(R.id.editText_open_account)
    TextView mEditTextOpenAccount;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;           // 提交
    @BindView(R.id.layout_contract)
    LinearLayout mLayoutContract;
    @BindView(R.id.text_zm_verify)
    TextView mTextZmVerify;
    @BindView(R.id.text_no_permission)
    TextView mTextZmPermission;
    /**
     * Contracts passed in by the caller; each one gets a row in initView, and its checked flag is
     * what the submit button counts.
     */
    private List<ContractBean> mContractBeanList;

    /**
     * Filled once by getProvinceSuccess and getBankListSuccess, then handed to the picker screens
     * as Serializable extras; they stay empty if those requests have not yet returned.
     */
    private List<CommonKeyValueBean> provinceList = new ArrayList<>();
    private List<CommonKeyValueBean> bankList = new ArrayList<>();
    private CommonKeyValueBean mChooseProvince;
    private CityPresenter mCityPresenter;
    private BankPresenter mBankPresenter;
    private CustomerPresenter mCustomerPresenter;
    /**
     * The four bank selections below are all required by submit; they are set either from picker
     * events or from the stored obligor record.
     */
    private String mChooseBankProvinceId;
    private String mChooseBankCityId;
    private String mChooseBankCodeValue;
    private String mChooseBankName;
    private String mSpStoreID = "";
    private String mOrderNo = "";
    private String mOrderId = "";

    private ZmXYPresenter mZmXYPresenter;
    private PayPlatformPresenter mPayPlatformPresenter;

    /**
     * mBizNo comes from the verification URL response and is sent back with the state query;
     * mOpenId is only set once authorization succeeds and is uploaded with the customer info.
     */
    private String mBizNo = "";         // 芝麻信用
    private String mOpenId = "";        // 芝麻信用

    /**
     * Both flags start false and only flip to true from the state-query callbacks, so submit stays
     * blocked until each external flow reports success.
     */
    private boolean mSouQuanState = false;      // 默认没有授权
    private boolean mRenZhengState = false;      // 默认没有认证
    private int mCheckedSize = 0;


    @Override
    public int getContentViewLayout() {
        return R.layout.activity_identity_affirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is applied only on API 19 and above, where the call is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.gray);
        mTextViewTitle.setText("身份认证");
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("OrderNo");
        mOrderId = intent.getStringExtra("OrderId");
        mSpStoreID = intent.getStringExtra("SPStoreID");
        // Unchecked cast of the serialized extra; initView and submit iterate this list directly,
        // so the caller must supply it.
        mContractBeanList = (List<ContractBean>) intent.getSerializableExtra("contract");
        initView();
        initPresenter();
        // The three requests run independently and fill fields through their own callbacks; their
        // order does not matter.
        mBankPresenter.getBankList();
        mCityPresenter.getProvinceList();

        User currentUser = UserPreferenceUtils.getCurrentUser();
        // Uses the user's nickname as the lookup key, falling back to an empty string when it is
        // null or empty; the same nickname also prefills the phone field in initView.
        mCustomerPresenter.getObligorInfo(StringUtils.isNullOrEmpty(currentUser.getNickName()) ? "" : currentUser.getNickName());
    }

    private void initPresenter() {
        mBankPresenter = new BankPresenter(new BankModule(), this);
        mCityPresenter = new CityPresenter(new CityModule(), this);
        mCustomerPresenter = new CustomerPresenter(new CustomerModule(), this);
        mZmXYPresenter = new ZmXYPresenter(new ZMModule(), this);
        mPayPlatformPresenter = new PayPlatformPresenter(new PayModule(), this);
    }

    /**
     * Builds one agreement row per contract inside mLayoutContract, each with a title link that
     * opens the contract in WebViewActivity and a checkbox bound to that contract's checked flag.
     */
    private void initView() {
        // 手机号
        mEditTextPhoneNum.setText(UserPreferenceUtils.getCurrentUser().getNickName());

        for (int i = 0;i<mContractBeanList.size();i++) {
            final ContractBean contractBean = mContractBeanList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_contract_agreement,null);
            mLayoutContract.addView(view);
            // The layout params are read only after addView, because a view inflated with a null
            // parent has none until it is attached; the row height is then forced to 50dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(this,50);
            view.setLayoutParams(layoutParams);

            final CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_agree);
            TextView mText = (TextView) view.findViewById(R.id.text_agreement);

            // The title is wrapped in 《》 so that, for example, a title "Loan" shows as 《Loan》.
            mText.setText("《" + contractBean.getAgreementTiTle() +"》");
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(IdentityAffirmActivity.this, WebViewActivity.class);
                    intent.putExtra("contract", contractBean);
                    startActivity(intent);
                }
            });

            // The checkbox writes straight into the ContractBean, so the submit handler reads
            // acceptance from the beans rather than from the views.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    contractBean.setChecked(b);
                    mCheckedSize = 0;
                }
            });
        }
    }

    @OnClick({R.id.image_back, R.id.text_no_permission, R.id.text_zm_verify,
            R.id.button_submit, R.id.textView_ban_address, R.id.editText_open_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_no_permission:
                // Both external flows send the name and identity number as they are currently
                // typed, so these fields should be filled before either button is pressed.
                mZmXYPresenter.getZmAuthorizationUrl(getText(mEditTextName), getText(mEditTextIdentityCode));
                break;
            case R.id.text_zm_verify:
                // This callback string is what cutSignAndParams later looks for in the returned
                // URI to tell a verification reply from an authorization reply.
                mZmXYPresenter.getZmVerifyUrl(getText(mEditTextName), getText(mEditTextIdentityCode), "jincihaoche://jincihaocheRZ");
                break;
            case R.id.button_submit:
                // Recounts accepted contracts on every press; for example, with 3 contracts and 2
                // checked the count is 2 < 3 and the agreement toast is shown.
                mCheckedSize = 0;
                for (int i = 0;i<mContractBeanList.size();i++) {
                    ContractBean contractBean = mContractBeanList.get(i);
                    if (contractBean.isChecked()) {
                        mCheckedSize += 1;
                    }
                }

                // Checks run in a fixed order (contracts, bank selections, authorization,
                // verification), and only the first failing one is reported.
                if (mCheckedSize < mContractBeanList.size()) {
                    showToast("请阅读并同意相关协议");
                } else if (StringUtils.isNullOrEmpty(mChooseBankCodeValue) || StringUtils.isNullOrEmpty(mChooseBankName)
                        || StringUtils.isNullOrEmpty(mChooseBankProvinceId) || StringUtils.isNullOrEmpty(mChooseBankCityId)) {
                    ToastUtils.show(this, "信息不完整");
                } else if (!mSouQuanState) {
                    showToast("请先进行芝麻授权");
                } else if (!mRenZhengState) {
                    showToast("请先进行芝麻认证");
                } else {
                    // Field values are trimmed by getText; the selected bank code, bank name,
                    // province and city ids come from the fields rather than the views.
                    mCustomerPresenter.uploadCustomerInfo(
                            getText(mEditTextName),
                            getText(mEditTextPhoneNum),
                            getText(mEditTextIdentityCode),
                            mChooseBankCodeValue,
                            mChooseBankName,
                            getText(mEditTextBankCode),
                            getText(mEditTextBankBranch),
                            mChooseBankProvinceId,
                            mChooseBankCityId,
                            mSpStoreID, mOrderNo, mOpenId);
                }
                break;
            case R.id.textView_ban_address:
                Intent chooseBankIntent = new Intent();
                chooseBankIntent.setClass(this, ChooseBankNameActivity.class);
                // The picker gets whatever has loaded so far; it replies with an event handled in
                // HandleEventChild instead of returning an activity result.
                chooseBankIntent.putExtra("bankList", (Serializable) bankList);
                startActivity(chooseBankIntent);
                break;
            case R.id.editText_open_account:
                Intent intent = new Intent();
                intent.setClass(this, ChooseProvinceActivity.class);
                intent.putExtra("provinceList", (Serializable) provinceList);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the loaded banks to bankList; an empty result leaves the list unchanged.
     */
    @Override
    public void getBankListSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
        DataListResult<CommonKeyValueBean> data = dataResult.getData();
        List<CommonKeyValueBean> dataList = data.getDataList();
        if (dataList.size() > 0) {
            bankList.addAll(dataList);
        }
    }

    @Override
    public void getProvinceSuccess(DataListResult<CommonKeyValueBean> dataListResult) {
        List<CommonKeyValueBean> dataList = dataListResult.getDataList();
        if (dataList.size() > 0) {
            provinceList.addAll(dataList);
        }
    }

    @Override
    public void getCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

    @Override
    public void getCountyCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

    /**
     * Routes picker results by event tag. A city result reads mChooseProvince for its label, so it
     * relies on a province having been chosen earlier.
     */
    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals(ChooseProvinceActivity.TAG)) {
            mChooseProvince = (CommonKeyValueBean) eventType.getObject();
            mChooseBankProvinceId = mChooseProvince.getKey();
        } else if (eventType.getTag().equals(ChooseCityActivity.TAG)) {
            // The label combines both names, for example "Guangdong" and "Shenzhen" give
            // "Guangdong Shenzhen".
            CommonKeyValueBean mChooseCity = (CommonKeyValueBean) eventType.getObject();
            mChooseBankCityId = mChooseCity.getKey();
            mEditTextOpenAccount.setText(mChooseProvince.getValue() + " " + mChooseCity.getValue());
        } else if (eventType.getTag().equals(ChooseBankNameActivity.TAG)) {
            CommonKeyValueBean chooseBank = (CommonKeyValueBean) eventType.getObject();
            mChooseBankCodeValue = chooseBank.getKey();
            mChooseBankName = chooseBank.getValue();
            mTextViewBanAddress.setText(chooseBank.getValue());
        }
    }

    /**
     * A null customer ends the flow silently; otherwise the order's pay sum decides whether
     * payment is needed.
     */
    @Override
    public void uploadInfoSuccess(Customer customer) {
        if (customer != null) {
            mPayPlatformPresenter.getPaySumPlatform("1", mOrderNo);
        }
    }

    /**
     * Prefills the form from a stored record. An ObligorID above zero locks name and identity
     * number; bank details are always filled, and getIsBankEnable decides whether they stay
     * editable.
     */
    @Override
    public void getObligorInfoSuccess(Obligor obligor) {
        if (obligor != null) {
            if (obligor.getObligorID() > 0) {
                mEditTextName.setEnabled(false);
                mEditTextName.setText(obligor.getUserName());
                mEditTextIdentityCode.setEnabled(false);
                mEditTextIdentityCode.setText(obligor.getObligorCardID());
            }

            if (obligor.getIsBankEnable()) {
                // 填充银行信息，可以修改
                mTextViewBanAddress.setText(obligor.getOpenBankName());
                mEditTextBankCode.setText(obligor.getBankCard());
                mEditTextBankBranch.setText(obligor.getBranch());
                mEditTextOpenAccount.setText(obligor.getBankProvinceName() + "  " + obligor.getBankCityNme());
                // Numeric ids become strings through concatenation, so an id of 12 becomes "12";
                // these non-empty values let the submit completeness check pass without using the
                // pickers.
                mChooseBankProvinceId = "" + obligor.getBankProvinceID();
                mChooseBankCityId = "" + obligor.getBankCityID();
                mChooseBankName = obligor.getOpenBankName();
                mChooseBankCodeValue = "" + obligor.getBank_code_value();
            } else {
                // 填充银行信息，但是不可以修改
                mTextViewBanAddress.setText(obligor.getOpenBankName());
                mTextViewBanAddress.setEnabled(false);

                mEditTextBankCode.setText(obligor.getBankCard());
                mEditTextBankCode.setEnabled(false);

                mEditTextBankBranch.setText(obligor.getBranch());
                mEditTextBankBranch.setEnabled(false);


                mEditTextOpenAccount.setText(obligor.getBankProvinceName() + "  " + obligor.getBankCityNme());
                mEditTextOpenAccount.setEnabled(false);

                mChooseBankProvinceId = "" + obligor.getBankProvinceID();
                mChooseBankCityId = "" + obligor.getBankCityID();
                mChooseBankName = obligor.getOpenBankName();
                mChooseBankCodeValue = "" + obligor.getBank_code_value();
            }
        }
    }

    /**
     * An authorization URL is opened as it is; only the verification response carries a biz number
     * that must be kept for the state query.
     */
    @Override
    public void getAuthorizationUrkSuccess(ZmAuthorizationUrlBean authorizationUrlBean) {
        doVerify(authorizationUrlBean.getUrl());
    }

    @Override
    public void getVerifyUrlSuccess(ZmVerifyUrlBean verifyUrlBean) {
        mBizNo = verifyUrlBean.getBizNo();
        doVerify(verifyUrlBean.getUrl());
    }

    /**
     * Called after the deep-link reply; only a true authorization result stores the open id and
     * updates the label, and a null bean leaves the state unchanged.
     */
    @Override
    public void getShouQuanStateSuccess(AuthorizationStateBean stateBean) {
        if (stateBean != null) {
            mSouQuanState = stateBean.isAutnorized();   // 是否已经授权
            if (mSouQuanState) {
                mOpenId = stateBean.getOpenId();
                mTextZmPermission.setText("授权成功");
            }
        }
    }

    /**
     * The verification result uses isPassed, while the authorization result uses isAutnorized.
     */
    @Override
    public void getRenZhengStateSuccess(AuthorizationStateBean stateBean) {
        if (stateBean != null) {
            mRenZhengState = stateBean.isPassed();
            if (mRenZhengState) {
                mTextZmVerify.setText("认证成功");
            }
        }
    }

    /**
     * Only VIEW intents are handled; their data URI is the deep-link reply from the external app,
     * and its full string is passed to cutSignAndParams.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            Log.i("Tao", uri.toString());
            cutSignAndParams(uri.toString());
        }
    }

    /**
     * Reads a view's text with surrounding whitespace removed.
     */
    private String getText(TextView textView) {
        String text = textView.getText().toString().trim();
        if (text == null) {
            text = "";
        }
        return text;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
    }

    /**
     * Launches the external app through its URI scheme when something can handle it; otherwise it
     * offers a dialog that opens the app's download page in a browser.
     */
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            // The target URL is percent-encoded so that its own ?, & and = characters stay inside
            // the url parameter instead of splitting the outer URI.
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * True when at least one installed activity can handle the scheme's VIEW intent; a null or
     * empty query result means none.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return (list != null && list.size() > 0);
    }

    public void cutSignAndParams(String uri) {
        // Replies with fewer than three "=" pieces, or whose middle piece has no "&", are ignored
        // and trigger no state query.
        String[] splitArray = uri.split("=");
        if (splitArray.length >= 3) {
            String mZmSign = splitArray[splitArray.length - 1].toString();
            String signString = splitArray[1].toString();
            String[] paramsArray = signString.split("&");
            if (paramsArray.length >= 2) {
                String ZmParams = paramsArray[0].toString();
                String searchType = "1";
                // Search type "2" marks a verification reply, recognized by the callback string
                // sent in getZmVerifyUrl; any other reply is treated as authorization, type "1".
                if (uri.indexOf("jincihaoche://jincihaocheRZ") != -1) {
                    searchType = "2";
                }
                mZmXYPresenter.getAuthorizationState(ZmParams, mZmSign, mBizNo, searchType,"JinCi-Android");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A pay sum of zero or less skips payment and creates the loan info directly; any positive
     * sum, such as "0.01", opens PayOnlineActivity with pay type "1".
     */
    @Override
    public void getPaySumPlatformSuccess(OrderPaySumPlatform paySumPlatform) {
        if (StringUtils.StringToFloat(paySumPlatform.getPaySum()) <= 0) {
            doCreateLoanInfo();
        } else {
            Intent intent = new Intent(this, PayOnlineActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("orderNo", mOrderNo);
            intent.putExtra("payType", "1");
            startActivity(intent);
        }
    }

    @Override
    public void getPayOrderInfoSuccess(PayOrderInfo payOrderInfo) {

    }

    /**
     * Posts the order number to create the loan record; on success the success screen opens, and
     * on failure only a toast is shown and the user stays on this screen.
     */
    public void doCreateLoanInfo() {
        APIRequest.doPostRequest("api/CreatSP_AddLoanInfo/CreateSPLoanInfo", OrderApi.createSpLoanInfo("JinCi-Android", mOrderNo, ""), new RequestCallBack<Result>() {
            @Override
            public void onRequestOnSuccess(Result dataResult) {
                SuccessForOrderActivity.start(IdentityAffirmActivity.this);
            }

            @Override
            public void onRequestOnFailure(String failure) {
                showToast("申请失败！");
            }
        });
    }
}
