/*
 * Builds the home screen from four row types: banner, car filter, featured cars and buying steps.
 * Only the featured-car holder gets a tap listener. Its taps come back to onClickCarInfo, which
 * logs the car and opens ProductDetailActivity with the commodity ID as a String extra.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.car.ProductDetailActivity;
import com.tortalio.jchaoche.adapters.viewholder.HomeBannerViewHolder;
import com.tortalio.jchaoche.adapters.viewholder.HomeBuyCarFlowViewHolder;
import com.tortalio.jchaoche.adapters.viewholder.HomeFilterCarViewHolder;
import com.tortalio.jchaoche.adapters.viewholder.HomeGoodCarViewHolder;
import com.tortalio.jchaoche.base.RecyclerAdapter;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class HomeAdapter extends RecyclerAdapter implements HomeGoodCarViewHolder.OnClickCarInfoListener {

    public static final int TYPE_BANNER = 101;
    public static final int TYPE_CHOOSE = 102;
    public static final int TYPE_CAR_INTRODUCE = 103;
    public static final int TYPE_CAR_PROCESS = 104;
    private Context mContext;


    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder mViewHolder = null;
        // Cached on every holder creation; onClickCarInfo needs it to start the activity.
        mContext = parent.getContext();
        if (viewType == TYPE_BANNER) {
            View mBannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner,
                    parent, false);
            mViewHolder = new HomeBannerViewHolder(mBannerView);
        } else if (viewType == TYPE_CHOOSE) {
            View mChooseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_car_filter,
                    parent, false);
            mViewHolder = new HomeFilterCarViewHolder(mChooseView);
        } else if (viewType == TYPE_CAR_INTRODUCE) {
            View mGoodCarView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_good_car,
                    parent, false);
            // Only this row type reports taps back to the adapter.
            mViewHolder = new HomeGoodCarViewHolder(mGoodCarView);
            ((HomeGoodCarViewHolder) mViewHolder).setOnClickCarInfoListener(this);
        } else if (viewType == TYPE_CAR_PROCESS) {
            View mBuyCarFlowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_buy_car_flow,
                    parent, false);
            mViewHolder = new HomeBuyCarFlowViewHolder(mBuyCarFlowView);
        }

        // An unknown view type yields null, because this adapter has no empty-row fallback.
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Binding for all four row types is left entirely to the base adapter.
        super.onBindViewHolder(holder, position);

    }

    @Override
    public void onClickCarInfo(CarCommodityBean commodityBean) {
        Log.i("Dev", "CarCommodityBean:---ID > " + commodityBean.getCommodityID());
        Log.i("Dev", "CarCommodityBean:---Name > " + commodityBean.getCar_Brand_Name());
        Log.i("Dev", "CarCommodityBean:---Ser > " + commodityBean.getCar_Serie_Name());
        Intent productDetail = new Intent(mContext, ProductDetailActivity.class);
        // The ID is converted to a String, so the receiving screen must read "commodityId" as a
        // String extra.
        productDetail.putExtra("commodityId", String.valueOf(commodityBean.getCommodityID()));
        mContext.startActivity(productDetail);
    }
}
