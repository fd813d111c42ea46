/*
 * Collects a bulk car purchase application: customer type, province and city, car, name and phone.
 * At startup CityPresenter loads the province list into provinceList. Tapping the city field opens
 * ChooseProvinceActivity with that list. Choices made on the picker screens come back as events to
 * HandleEventChild, which stores them by tag and shows them. Submit checks that a customer type
 * and a city were chosen before it passes everything to MoreCarApplyPresenter. applySuccess then
 * clears the form.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.presenter.car.IApplyCarView;
import com.tortalio.jchaoche.presenter.car.MoreCarApplyPresenter;
import com.tortalio.jchaoche.presenter.city.CityPresenter;
import com.tortalio.jchaoche.presenter.city.ICityView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.module.car.CarModule;
import com.tortalio.module.city.CityModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyMoreCarActivity extends BaseActivity implements IToastView, ICityView, IApplyCarView {
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_business_type)
    TextView mTextBusinessType;
    @BindView(R.id.text_city)
    TextView mTextCity;
    @BindView(R.id.editText_car)
    EditText mEditTextCar;
    @BindView(R.id.editText_name)
    EditText mEditTextName;
    @BindView(R.id.editText_phone)
    EditText mEditTextPhone;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;

    //选择城市的 list
    private List<CommonKeyValueBean> provinceList = new ArrayList<>();
    private CityPresenter mCityPresenter;
    private MoreCarApplyPresenter mMoreCarApplyPresenter;
    //选中的客户类型
    private CommonKeyValueBean mChooseCustomerType;
    //选中的区域
    private CommonKeyValueBean mChooseCity;
    //选中的省份
    private CommonKeyValueBean mChooseProvince;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_apply_more_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        // Views are used after super.onCreate, which means the bound fields are non-null from this
        // point.
        mTextViewTitle.setText("购车申请");
        initView();
        initPresenter();
    }

    private void initPresenter() {
        // The activity acts as the view for both presenters; their results come back through the
        // IApplyCarView and ICityView methods below.
        mMoreCarApplyPresenter = new MoreCarApplyPresenter(new CarModule(),this);
        mCityPresenter = new CityPresenter(new CityModule(),this);
        //获得省列表
        mCityPresenter.getProvinceList();
    }

    private void initView() {

    }

    @OnClick({R.id.text_business_type, R.id.text_city, R.id.button_submit,R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_business_type:
                startActivity(new Intent(this,ChooseCustomerTypeActivity.class));
                break;
            case R.id.text_city:
                Intent intent = new Intent();
                intent.setClass(this,ChooseProvinceActivity.class);
                // An ArrayList is Serializable, so the cast holds. Only the provinces loaded so
                // far are sent, and the list is empty if the request has not returned yet.
                intent.putExtra("provinceList",(Serializable)provinceList);
                startActivity(intent);
                break;
            case R.id.button_submit:
                // Only customer type and city are checked; the name, phone and car texts are sent
                // as entered, empty ones included.
                if (mChooseCustomerType == null){
                    showToast("请选择客户类型");
                    return;
                }
                if (mChooseCity == null){
                    showToast("请选择所在地区");
                    return;
                }
                // mChooseProvince is read without a null check; it is set by the province event,
                // which comes before the city event in the picker flow.
                mMoreCarApplyPresenter.carModelApply(mChooseCustomerType.getKey(),
                        mChooseProvince.getKey(),
                        mChooseCity.getKey(),
                        mEditTextName.getText().toString(),
                        mEditTextPhone.getText().toString(),
                        mEditTextCar.getText().toString());
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this,message);
    }

    /**
     * 用户选择事件处理
     * @param eventType
     */
    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        // Events are told apart by the picker activities' TAG constants; any other tag leaves the
        // stored choices unchanged.
        if (eventType.getTag().equals(ChooseProvinceActivity.TAG)){
            mChooseProvince = (CommonKeyValueBean) eventType.getObject();
        } else if (eventType.getTag().equals(ChooseCityActivity.TAG)){
            mChooseCity = (CommonKeyValueBean) eventType.getObject();
            // Builds the label from both the stored province and the new city, so a province event
            // must arrive before this one.
            mTextCity.setText(mChooseProvince.getValue() + " " + mChooseCity.getValue());
        } else if (eventType.getTag().equals(ChooseCustomerTypeActivity.TAG)){
            //客户类型
            mChooseCustomerType = (CommonKeyValueBean) eventType.getObject();
            mTextBusinessType.setText(mChooseCustomerType.getValue());
        }
    }

    /**
     * 获得省份
     * @param dataListResult
     */
    @Override
    public void getProvinceSuccess(DataListResult<CommonKeyValueBean> dataListResult) {
        List<CommonKeyValueBean> dataList = dataListResult.getDataList();
        // New provinces are appended, not replaced, so a second successful load adds them to the
        // list again; an empty result leaves it unchanged.
        if (dataList.size() > 0 ){
            provinceList.addAll(dataList);
        }
    }

    @Override
    public void getCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

    @Override
    public void getCountyCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

    @Override
    public void applySuccess() {
        // mChooseProvince is kept, but clearing the city forces a new region choice before the
        // next submit passes validation.
        mChooseCity = null;
        mChooseCustomerType = null;
        mEditTextPhone.setText(null);
        mEditTextCar.setText(null);
        mEditTextName.setText(null);
        mTextCity.setText(null);
        mTextBusinessType.setText(null);
    }
}
