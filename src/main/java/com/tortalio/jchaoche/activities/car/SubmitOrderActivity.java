/*
 * Shows the order confirmation screen for one car, using the commodity id, picture, brand,
 * comma-separated colors, license plate regions, payment term and contract list from the launching
 * intent. The user picks a color and a plate region, then a pickup store on another screen, which
 * returns its choice as a "carStore" event. Submitting needs a login and a store, then hands the
 * selections to CreateOrderPresenter; a login made elsewhere comes back as a "LoginStatus" event
 * and finishes the submit on its own. A created order opens the identity confirmation screen with
 * the order and contract details.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.Order;
import com.tortalio.data.model.Term;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.LoginActivity;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;
import com.tortalio.jchaoche.presenter.order.CreateOrderPresenter;
import com.tortalio.jchaoche.presenter.order.ICreateOrderView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.WrapLayout;
import com.tortalio.module.car.OrderModule;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 确认订单页面
 */
public class SubmitOrderActivity extends BaseActivity implements IToastView, ICreateOrderView {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @BindView(R.id.image_car_pic)
    ImageView mImageCarPic;
    @BindView(R.id.text_car_info)
    TextView mTextCarInfo;
    @BindView(R.id.text_term)
    TextView mTextTerm;
    @BindView(R.id.layout_isXp)
    LinearLayout mXpLayout;
    @BindView(R.id.text_pay_plans)
    TextView mTextPayPlan;
    @BindView(R.id.text_pay_plans_Xp)
    TextView mPlanPayXp;
    @BindView(R.id.text_view_choose_city)
    TextView mTextViewChooseCity;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;
    @BindView(R.id.layout_order_detail)
    RelativeLayout mLayoutOrderDetail;
    @BindView(R.id.radio_group_color)
    RadioGroup mRadioGroupColor;
    @BindView(R.id.radio_group_license_plate)
    RadioGroup mRadioGroupLicensePlate;
    @BindView(R.id.wrap_layout)
    WrapLayout mWrapLayout;

    /**
     * Intent values are read once in onCreate; mStoreAddress stays null and mSpStoreId 0 until a
     * "carStore" event sets them.
     */
    private String mCommodityId, mPicUrl, mCarBrand, mCarColor, mLicensePlate, mStoreAddress;
    /**
     * mCheckedColor is set by the color group's listener; mCheckedLicense starts as the first
     * region and then follows taps in the wrap layout.
     */
    private String mCheckedColor, mCheckedLicense;
    private long mSpStoreId;
    private Term mCheckedTerm;
    private CreateOrderPresenter mOrderPresenter;
    private String[] mColorArray;
    private String[] mLicensePlateArray;
    private List<ContractBean> mContractBeanList;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.gray);
        mTextViewTitle.setText("确认订单");
        Intent intent = getIntent();
        mCommodityId = intent.getStringExtra("commodityId");
        mPicUrl = intent.getStringExtra("picUrl");
        mCarBrand = intent.getStringExtra("carBrand");
        mCarColor = intent.getStringExtra("carColor");
        mLicensePlate = intent.getStringExtra("licensePlate");
        // Both extras are read as Serializable and cast, so the caller must put a Term and a list
        // of ContractBean under these keys.
        mCheckedTerm = (Term) intent.getSerializableExtra("term");
        mContractBeanList = (List<ContractBean>) intent.getSerializableExtra("contract");
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mOrderPresenter = new CreateOrderPresenter(new OrderModule(), this);
    }

    private void initView() {
        if (mCheckedTerm != null) {
            // For an isXp term the extra row shows what is due after the first year: the remaining
            // amount at once, or monthly payments over the later term; other terms hide that row.
            if (mCheckedTerm.getIsXp()) {
                mXpLayout.setVisibility(View.VISIBLE);
                // The (int) cast drops any fraction of the down payment; e.g. a down payment of
                // 30000.8 with 2000 per month over 12 terms shows "首付：30000元   首年月供：2000*12期".
                mTextPayPlan.setText("首付：" + (int) mCheckedTerm.getDownPayment() + "元   首年月供："
                        + mCheckedTerm.getPlan_repay_benxi()
                        + "*" + mCheckedTerm.getLoanTerm()
                        + "期");
                // The remaining amount arrives as a string and is parsed with StringToFloat before
                // the same truncation.
                mPlanPayXp.setText("一年后：支付尾款"
                        + (int) StringUtils.StringToFloat(mCheckedTerm.getSurplusAmount())
                        + "元或分期"
                        + mCheckedTerm.getMonthlySupply()
                        + "元*"
                        + mCheckedTerm.getLaterYearsTerm()
                        + "期");
            } else {
                mXpLayout.setVisibility(View.GONE);
                mTextPayPlan.setText("首付：" + (int) mCheckedTerm.getDownPayment() + "元"
                        + " 月供："
                        + mCheckedTerm.getPlan_repay_benxi()
                        + "*" + mCheckedTerm.getLoanTerm()
                        + "期");
            }
        }
        // The listener must be set before addRadioButton: a RadioGroup notifies its listener when
        // a checked button is added, which is how mCheckedColor gets the first color without a
        // tap.
        initCheckListener();
        // Full-width commas become ASCII commas before splitting, so "Red，White,Blue" gives three
        // colors; an empty string gives one empty entry.
        mColorArray = mCarColor.replaceAll("，", ",").split(",");
        addRadioButton(mColorArray, mRadioGroupColor);
        mLicensePlateArray = mLicensePlate.replaceAll("，", ",").split(",");
        // Starts with the first region, so a store can be chosen before any tap.
        mCheckedLicense = mLicensePlateArray[0];
        ImageLaoderHelper.bindImageView(mImageCarPic, mPicUrl);
        mTextCarInfo.setText(mCarBrand);
        mWrapLayout.setStyle(1);
        mWrapLayout.setData(mLicensePlateArray, this, 15, 10,  0,10,0,10,10,10,10);
        mWrapLayout.setMarkClickListener(new WrapLayout.MarkClickListener() {
            @Override
            public void clickMark(int position) {
                // position indexes mLicensePlateArray, the same array that was passed to setData.
                mCheckedLicense = mLicensePlateArray[position];
            }
        });
    }

    private void initCheckListener() {
        mRadioGroupColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // checkedId equals the array index, because addRadioButton gives each button its
                // position as id.
                if (mColorArray != null) {
                    mCheckedColor = mColorArray[checkedId];
                }
            }
        });
        mRadioGroupLicensePlate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (mLicensePlateArray != null) {
                    mCheckedLicense = mLicensePlateArray[checkedId];
                }
            }
        });
    }

    private void addRadioButton(String[] color, RadioGroup radioGroup) {
        for (int i = 0; i < color.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.car_color_radio_buttom, null, false);
            // The id doubles as the array index that the checked-change listeners look up.
            rb.setId(i);
            rb.setText(color[i]);
            // Only the first button starts checked, so a color is selected from the start.
            if (i == 0) {
                rb.setChecked(true);
            }
            // Margins are set after addView because a button inflated with a null parent has no
            // layout params until the group attaches it; RadioGroup is a LinearLayout, so the cast
            // fits.
            radioGroup.addView(rb);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rb.getLayoutParams();
            params.setMargins(0, 0, 25, 0);
            rb.setLayoutParams(params);
        }
    }

    @OnClick({2131755202, 2131755160, 2131755152, 2131755278, 2131755279})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.button_submit:
                // Login is checked first; if the user is sent to log in, the "LoginStatus" event
                // later resumes the submit.
                if (!UserPreferenceUtils.isLogin()) {
                    LoginActivity.start(this);
                } else if (StringUtils.isNullOrEmpty(mStoreAddress)) {
                    ToastUtils.show(this, "请选择提车门店");
                } else {
                    confirmOrder();
                }
                break;
            case R.id.text_view_choose_city:
                // Store choice depends on the plate region, so nothing opens without one; the
                // chosen store comes back through the "carStore" event.
                if (!StringUtils.isNullOrEmpty(mCheckedLicense)) {
                    Intent intent = new Intent(this, GetCarShopActivity.class);
                    intent.putExtra("CarLicensePlate", mCheckedLicense);
                    startActivity(intent);
                }
                break;
            case R.id.text_call:
                CustomerServiceHelper.callCustomerService(this);
                break;
        }
    }


    /**
     * The store id and term id are sent as strings; the store id is "0" if no "carStore" event has
     * set it.
     */
    public void confirmOrder() {
        mOrderPresenter.confirmOrder(
                mCommodityId, mStoreAddress, mSpStoreId + "",
                mCheckedColor, mCheckedLicense,mCheckedTerm.getCommodity_TermID()+"");
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        //提车门店及登录状态处理
        super.HandleEventChild(eventType);
        // getStoreId fills mStoreAddress, which the submit checks treat as "store chosen"; the
        // numeric SP store id is kept separately for the order and the next screen.
        if (eventType.getTag().equals("carStore")) {
            CarStoreBean carStoreBean = (CarStoreBean) eventType.getObject();
            mSpStoreId = carStoreBean.getSpStoreId();
            mStoreAddress = carStoreBean.getStoreId();
            mTextViewChooseCity.setText(carStoreBean.getStoreName());
        } else if (eventType.getTag().equals("LoginStatus")) {
            // After a successful login the order is confirmed without another tap, once a store is
            // chosen.
            boolean isSuccess = eventType.isMessageBoolean();
            // A failed login does nothing; on success the same store check as the submit button
            // applies.
            if(isSuccess){
                if (StringUtils.isNullOrEmpty(mStoreAddress)) {
                    ToastUtils.show(this, "请选择提车门店");
                } else {
                    confirmOrder();
                }
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onCreateOrderSuccess(Order order) {
        // A null order is ignored; otherwise the order number, the order id and the SP store id
        // are passed as strings, together with the contract list from the launching intent.
        if (order != null) {
            Intent intent = new Intent(this, IdentityAffirmActivity.class);
            intent.putExtra("OrderNo", order.getOrderNo());
            intent.putExtra("OrderId", order.getOrderID() + "");
            intent.putExtra("SPStoreID", mSpStoreId + "");
            intent.putExtra("contract", (Serializable) mContractBeanList);
            startActivity(intent);
        }
    }
}
