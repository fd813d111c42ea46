/*
 * Shows one car offer from a CarCommodityBean: its name, car type, down payment and picture. Taps
 * on the picture are forwarded to the OnClickCarInfoListener supplied through
 * setOnClickCarInfoListener.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;

public class HomeChooseCarViewHolder extends RecyclerViewHolder<CarCommodityBean> {

    @BindView(R.id.image_car_pic)
    ImageView mImageCarPic;
    @BindView(R.id.text_car_brand)
    TextView mTextCarBrand;
    @BindView(R.id.text_first_pay)
    TextView mTextFirstPay;
    @BindView(R.id.text_car_model)
    TextView mTextCarModel;
    /**
     * Set only through the setter, not the constructor; onClick calls it directly, so it has to be
     * set before the picture can be tapped.
     */
    private OnClickCarInfoListener mOnClickCarInfoListener;

    public HomeChooseCarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final CarCommodityBean data, int position) {
        mTextCarBrand.setText(data.getCommodityName());
        mTextCarModel.setText(data.getCar_Type_Name());
        // The down payment is cast to int, which drops any fraction: a value of 29999.9 shows as
        // ￥29999.
        mTextFirstPay.setText("￥" + (int) data.getDownPayment());
        ImageLaoderHelper.bindImageView(mImageCarPic, data.getProductUrl(), R.mipmap.pic_holder);


        // Only the picture is clickable, and its listener is set again on each bind so that it
        // captures the current bean.
        mImageCarPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCarInfoListener.onClickCarInfo(data);
            }
        });
    }


    public void setOnClickCarInfoListener(OnClickCarInfoListener onClickCarInfoListener) {
        mOnClickCarInfoListener = onClickCarInfoListener;
    }


    public interface OnClickCarInfoListener {
        void onClickCarInfo(CarCommodityBean carCommodityBean);
    }


}
