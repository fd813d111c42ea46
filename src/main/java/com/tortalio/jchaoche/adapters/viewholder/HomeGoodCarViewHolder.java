/*
 * Fills one list row that shows two car listings side by side, taken from the left and right beans
 * of a DoubleBean. ButterKnife fills the twelve view fields once in the constructor. onBind then
 * writes each half's picture, brand name, type name and down payment. It also installs click
 * handlers that pass the tapped half's CarCommodityBean to the single listener stored by
 * setOnClickCarInfoListener. That listener belongs to the holder rather than to a bind, so it
 * serves every later bind until it is replaced.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.DoubleBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;

/**
 * 首页好车推荐 ---> viewHolder
 */

public class HomeGoodCarViewHolder extends RecyclerViewHolder<DoubleBean> {

    /**
     * Each annotated field below is filled from the view with the matching id when
     * ButterKnife.bind runs in the constructor, and stays null before that.
     */
    @BindView(R.id.image_car_pic_left)
    ImageView mCarImageLeft;
    @BindView(R.id.text_car_info_left)
    TextView mTextCarInfoLeft;
    @BindView(R.id.text_car_name_left)
    TextView mTextCarNameLeft;
    @BindView(R.id.image_top_left)
    ImageView mImageTopLeft;
    @BindView(R.id.text_first_pay_left)
    TextView mTextFirstPayLeft;
    @BindView(R.id.layout_left)
    RelativeLayout mLayoutLeft;
    @BindView(R.id.image_car_pic_right)
    ImageView mCarImageRight;
    @BindView(R.id.text_car_info_right)
    TextView mTextCarInfoRight;
    @BindView(R.id.text_car_name_right)
    TextView mTextCarNameRight;
    @BindView(R.id.image_top_right)
    ImageView mImageTopRight;
    @BindView(R.id.text_first_pay_right)
    TextView mTextFirstPayRight;
    @BindView(R.id.layout_right)
    RelativeLayout mLayoutRight;

    public HomeGoodCarViewHolder(View itemView) {
        super(itemView);
        // Binding once here lets every later onBind on this reused holder use the fields directly;
        // without it each field access in onBind would fail.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both beans must be non-null, since each is used without a check. The down payment is cast to
     * int, which drops any fraction: a value of 12345.9 shows as ￥12345.
     */
    @Override
    public void onBind(final DoubleBean data, final int position) {
        // 获取数据  左边的好推荐车型数据
        final CarCommodityBean leftBean = data.getLeftBean();
        //右边的好推荐车型数据
        final CarCommodityBean rightBean = data.getRightBean();
        //设置左图片
        ImageLaoderHelper.bindImageView(mCarImageLeft, leftBean.getProductUrl());
        //设置左品牌，车型
        mTextCarNameLeft.setText(leftBean.getCar_Brand_Name());
        //设置左首付
        mTextFirstPayLeft.setText("￥" + (int) leftBean.getDownPayment());
        //设置左数据格式
        mTextCarInfoLeft.setText(leftBean.getCar_Type_Name());
        //设置右图片
        ImageLaoderHelper.bindImageView(mCarImageRight, rightBean.getProductUrl());
        //设置右品牌，车型
        mTextCarNameRight.setText(rightBean.getCar_Brand_Name());
        //设置右首付
        mTextFirstPayRight.setText("￥" + (int) rightBean.getDownPayment());
        //设置右数据格式
        mTextCarInfoRight.setText(rightBean.getCar_Type_Name());
        //左边回调
        mLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing instead of failing.
                if (mClickCarInfoListener != null) {
                    // leftBean is captured from this bind, and setOnClickListener replaces the
                    // handler from any earlier bind, so a reused row always reports its current
                    // data.
                    mClickCarInfoListener.onClickCarInfo(leftBean);
                }
            }
        });
        //右边回调
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickCarInfoListener != null) {
                    mClickCarInfoListener.onClickCarInfo(rightBean);
                }
            }
        });
    }

    /**
     * One listener serves both halves; a later call replaces the earlier one.
     */
    public void setOnClickCarInfoListener(OnClickCarInfoListener carInfoListener) {
        mClickCarInfoListener = carInfoListener;
    }

    private OnClickCarInfoListener mClickCarInfoListener;

    /**
     * Receives the listing of whichever half was tapped.
     */
    public interface OnClickCarInfoListener {
        void onClickCarInfo(CarCommodityBean commodityBean);
    }

}
