/*
 * Lists car cards in rows of type 10, plus the base empty row. A card tap opens
 * ProductDetailActivity with the commodity ID under "commodityId" as a String, the same extra that
 * HomeAdapter sends.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.car.ProductDetailActivity;
import com.tortalio.jchaoche.adapters.viewholder.HomeChooseCarViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class HomeChooseCarAdapter extends BaseEmptyViewAdapter implements HomeChooseCarViewHolder.OnClickCarInfoListener {

    public static final int TYPE_NORMAL = 10;
    private Context mContext;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder = null;
        // Cached here because onClickCarInfo has no other context to start the activity from.
        mContext = parent.getContext();

        if (viewType == TYPE_NORMAL) {
            View mCarCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_card, null, false);
            viewHolder = new HomeChooseCarViewHolder(mCarCardView);
            ((HomeChooseCarViewHolder) viewHolder).setOnClickCarInfoListener(this);
        } else {
            // Other view types, including the empty row, come from the base adapter.
            viewHolder = super.onCreateViewTypeHolder(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public void onClickCarInfo(CarCommodityBean commodityBean) {
        Intent productDetail = new Intent(mContext, ProductDetailActivity.class);
        productDetail.putExtra("commodityId", String.valueOf(commodityBean.getCommodityID()));
        mContext.startActivity(productDetail);
    }

}
