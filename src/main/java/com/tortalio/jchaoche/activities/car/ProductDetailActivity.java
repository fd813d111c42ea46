/*
 * Shows one car product: on creation it reads the product id from the launching intent and asks a
 * CarCommodityDetailPresenter for the product, and the presenter calls back into the view methods
 * here with the result. getCarCommoditySuccess fills the text views, builds one radio button per
 * repayment term, loads two images and then requests the car model details, whose key-value pairs
 * getCarModelDetail appends as rows. Picking a term updates the down payment, monthly payment and
 * balloon line and remembers the term, which submit passes with the product's colour, plate,
 * picture, type name and contracts to SubmitOrderActivity. onDestroy cancels the pending
 * detail-image load and releases its bitmap.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.Term;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.helper.DisplayHelper;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;
import com.tortalio.jchaoche.presenter.car.CarCommodityDetailPresenter;
import com.tortalio.jchaoche.presenter.car.ICarCommodityDetailView;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.TextColorUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.car.CarModule;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 车辆商品详情 ProductDetailActivity
 */
public class ProductDetailActivity extends BaseActivity implements ICarCommodityDetailView {

    @BindView(R.id.button_submit_order)
    TextView mButtonSubmitOrder;

    @BindView(R.id.image_car)
    ImageView mImageCar;
    @BindView(R.id.image_detail_light)
    ImageView mImageCarDetailLight;
    @BindView(R.id.text_view_car_name)
    TextView mTextViewCarName;
    @BindView(R.id.text_view_car_model)
    TextView mTextViewCarModel;
    @BindView(R.id.text_view_sell_num)
    TextView mTextViewSellNum;
    @BindView(R.id.text_view_car_price)
    TextView mTextViewCarPrice;
    @BindView(R.id.radio_group_term)
    RadioGroup mRadioGroupTerm;

    @BindView(R.id.text_month_pay)
    TextView mTextMonthPay;

    @BindView(R.id.text_first_pay)
    TextView mTextFirstPay;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the detail-image
     * callback strongly until the load finishes or onDestroy cancels it.
     */
    private Target mTarget;

    @BindView(R.id.layout_car_model_info)
    LinearLayout mLayoutCarModelInfo;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.text_more_pay_way)
    TextView mTextMorePayWay;
    @BindView(R.id.text_first_year)
    TextView mTextFirstYear;
    @BindView(R.id.layout_term)
    LinearLayout mLayoutTerm;
    @BindView(R.id.text_contain_cost)
    TextView mTextContainCost;
    @BindView(R.id.image_back)
    ImageView mImageBack;

    private CarCommodityDetailPresenter mCommodityDetailPresenter;
    private String mCommodityId; // 商品Id
    private List<Term> mTermList; // 期限
    private List<ContractBean> mContractBeanList; // 合同信息
    /**
     * Assigned only by the radio-group listener; submit does nothing while it is null.
     */
    private Term mCheckTerm = null;// 当前选中的term

    // 车辆详细信息
    private String mCarColor = ""; // 车身颜色
    /**
     * These start empty, are overwritten from the detail result, and are forwarded as extras on
     * submit.
     */
    private String mLicensePlate = ""; // 车牌信息
    private String mProductPicUrl = ""; // 产品图片
    private String mCarTypeName = ""; // 车型名称

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        super.setStatusColor(R.color.black);
        Intent intent = getIntent();
        // Read before initPresenter, which fetches the product with this id; a missing extra
        // yields null.
        mCommodityId = intent.getStringExtra("commodityId");
        initView();
        initPresenter();
    }

    private void initView() {
        // Registered before any data arrives; the mTermList null check makes a check change before
        // the detail result do nothing.
        mRadioGroupTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( RadioGroup group, @IdRes  int checkedId ) {
                if (mTermList != null){
                    // checkedId doubles as the list index because addRadioButton gives button i
                    // the id i; ids from any other source would pick the wrong term or go out of
                    // range.
                    mCheckTerm = mTermList.get(checkedId);
                    // The cast to int drops the fraction, so a down payment of 12345.67 shows as
                    // ￥12345.
                    mTextFirstPay.setText(TextColorUtils.getSizeText("￥" + (int)mCheckTerm.getDownPayment(), "￥",
                            20));

                    mTextMonthPay.setText(TextColorUtils.getSizeText("￥" + mCheckTerm.getPlan_repay_benxi(), "￥",
                            20));
                    // For an isXp term the extra line shows the surplus amount, parsed from its
                    // string and truncated to whole yuan, plus the monthly supply times the
                    // later-years term count, and the label becomes first-year monthly payment;
                    // other terms hide that line.
                    if (mCheckTerm.getIsXp()){
                        mTextMorePayWay.setVisibility(View.VISIBLE);
                        mTextMorePayWay.setText("一年后:支付尾款"+(int)
                                StringUtils.StringToFloat(mCheckTerm.getSurplusAmount())+"元或分期"+
                                mCheckTerm.getMonthlySupply()+"元"+
                                "*"+mCheckTerm.getLaterYearsTerm()+"期");
                        mTextFirstYear.setText("首年月供");
                    }else {
                        mTextMorePayWay.setVisibility(View.GONE);
                        mTextFirstYear.setText("月供");
                    }
                }
            }
        });
    }

    private void initPresenter() {
        // The presenter is handed this activity as its view, so its results arrive through the
        // ICarCommodityDetailView methods below.
        mCommodityDetailPresenter = new CarCommodityDetailPresenter(new CarModule(),this);
        mCommodityDetailPresenter.getCarCommodityDetail(mCommodityId);
    }

    @OnClick({R.id.image_back, R.id.button_submit_order,R.id.customer_service})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back: {
                finish();
            }break;
            case R.id.customer_service:
                CustomerServiceHelper.callCustomerService(this);
                break;
            case R.id.button_submit_order: {
                Intent intent = new Intent(this, SubmitOrderActivity.class);
                // Without a selected term the tap is ignored and no screen opens.
                if (mCheckTerm != null){
                    intent.putExtra("commodityId",mCommodityId);
                    intent.putExtra("term", mCheckTerm);
                    intent.putExtra("carColor",mCarColor);
                    intent.putExtra("licensePlate",mLicensePlate);
                    intent.putExtra("picUrl", mProductPicUrl);
                    intent.putExtra("carBrand",mCarTypeName);
                    // The cast only selects the Serializable overload of putExtra; it fails at run
                    // time if the list's class is not Serializable.
                    intent.putExtra("contract", (Serializable)mContractBeanList); // 需要序列化
                    startActivity(intent);
                }
            } break;
        }
    }



    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
    }

    @Override
    public void getCarCommoditySuccess(CarCommodityDetailBean carCommodityDetailBean) {
        if (carCommodityDetailBean != null){
            // 整车信息
            mTextViewCarName.setText(carCommodityDetailBean.getCar_Brand_Name()); // 车辆名称
            // The term list is stored before the buttons are added, so the checked-change listener
            // can look terms up as soon as a button is checked.
            mTermList = carCommodityDetailBean.getTermList(); // 期限list
            mCarColor = carCommodityDetailBean.getCar_Colour(); // 车身颜色
            mLicensePlate = carCommodityDetailBean.getCarLicensePlate(); // 车牌信息
            mContractBeanList = carCommodityDetailBean.getAgreementList(); // 合同信息
            // A product with no terms gets no term buttons and no first-term prices.
            if (mTermList != null && !mTermList.isEmpty()) {
                 // 添加radiobutton
                addRadioButton(mTermList);
                // 第一期
                Term term = mTermList.get(0);
                // Shows the first term's prices directly; they match the button checked in
                // addRadioButton, but mCheckTerm is not changed here.
                mTextFirstPay.setText(TextColorUtils.getSizeText("￥" + (int)term.getDownPayment(), "￥",
                        20));

                mTextMonthPay.setText(TextColorUtils.getSizeText("￥" + term.getPlan_repay_benxi(), "￥",
                        20));
            }


            mTextViewCarName.setText(carCommodityDetailBean.getCar_Brand_Name()); // 车辆名称
            mCarTypeName =  carCommodityDetailBean.getCar_Type_Name();
            mTextViewCarModel.setText(mCarTypeName);
            mTextViewSellNum.setText("已售："+carCommodityDetailBean.getSoldNum() + "辆");
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The guidance price is divided by 10000 and shown with two decimals in units of 万, so
            // 158000 becomes 15.80万.
            String guiPrice = decimalFormat.format(carCommodityDetailBean.getGuidancePrice()/10000.0F);
            mTextViewCarPrice.setText("厂商指导价："+guiPrice +"万");
            // The model-detail request needs this product's car type id, so it can only start
            // after the product result; its rows arrive later in getCarModelDetail.
            mCommodityDetailPresenter.getCarModelDetail(carCommodityDetailBean.getCar_Type_ID()+"");
            // 加载图片
            mProductPicUrl =  carCommodityDetailBean.getProductUrl();
            ImageLaoderHelper.bindImageView(mImageCar,mProductPicUrl);


            mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    // Scales the detail image to the full screen width and keeps its aspect ratio:
                    // a 750x1500 bitmap on a 1080-pixel screen gets scale 1.44 and height 2160.
                    int bitmapWidth = bitmap.getWidth();
                    int screenWidth = DisplayHelper.getWidthPixels();
                    float scaleSize = (float) screenWidth / bitmapWidth;
                    // 先取出图片原始尺寸
                     // 按照比例获取新的尺寸大小
                    int bitmapHeight = bitmap.getHeight();
                    ViewGroup.LayoutParams layoutParams = mImageCarDetailLight.getLayoutParams();
                    layoutParams.height = (int) (bitmapHeight * scaleSize);
                    layoutParams.width = screenWidth;
                    // 重新设置图片尺寸
                    mImageCarDetailLight.setImageBitmap(bitmap);
                    mImageCarDetailLight.setLayoutParams(layoutParams);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // RGB_565 stores two bytes per pixel instead of four, halving the memory this tall
            // image needs, at the cost of its alpha channel.
            Picasso.with(this)
            .load( carCommodityDetailBean.getProductdetailsUrl())
            .config(Bitmap.Config.RGB_565).into(mTarget);



        }
    }

    private void addRadioButton(List<Term> terms) {
        for (int i = 0; i < terms.size(); i++) {
            // Each button is inflated without a parent, so it gets layout params only when addView
            // attaches it to the group, which is why the params are read after that call.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.term_radio_buttom,null,false);
            radioButton.setId(i);
            Term term = terms.get(i);
            // isXp terms are labelled 1 plus the later-years term divided by 12, followed by 年;
            // other terms show the loan term count followed by 期.
            if (term.getIsXp()){
                radioButton.setText("1+"+terms.get(i).getLaterYearsTerm()/12+"年");
            }else {
                radioButton.setText(terms.get(i).getLoanTerm() + "期");

            }
            // Only the first button starts checked, so the first term is the default choice.
            if (i == 0){
                radioButton.setChecked(true);
            }
            mRadioGroupTerm.addView(radioButton);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            // Adds a 20-pixel right margin between buttons; setMargins takes pixels, not dp.
            layoutParams.setMargins(0,0,20,0);
            radioButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void getCarModelDetail(DataListResult<CommonKeyValueBean> result) {
        // Each call appends one row per pair without clearing earlier rows; every row is 51dp
        // high, converted to pixels for the current density.
        List<CommonKeyValueBean> keyValueBeen = result.getDataList();
        for (int i = 0, size = keyValueBeen.size(); i < size ; i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dip2px(this, 51f));
            View view = LayoutInflater.from(this).inflate(R.layout.item_car_model_info, null,false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(keyValueBeen.get(i).getKey());
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvValue.setText(keyValueBeen.get(i).getValue());
            view.setLayoutParams(layoutParams);
            mLayoutCarModelInfo.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Target's load keeps a load that finishes late from being delivered.
        Picasso.with(this).cancelRequest(mTarget);
        mTarget = null;
        releaseImageViewResource(mImageCarDetailLight);
        super.onDestroy();
    }

    private void releaseImageViewResource(ImageView imageView) {
            // Returns quietly for a null view.
            if (imageView == null) {
                return;
            }
            Drawable drawable = imageView.getDrawable();
            // Only a BitmapDrawable with a live, unrecycled bitmap is cleared; any other drawable
            // is left in place.
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    mImageCarDetailLight.setImageBitmap(null);
                    mImageCarDetailLight = null;
                }
            }
    }

}
