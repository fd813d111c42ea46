/*
 * Displays one CarStoreBean in a store row and reports taps through EventBus. The constructor
 * binds the three text views with ButterKnife, and onBind fills them from the bean's name, address
 * and phone. A tap on the row posts an EventTypeBean tagged "carStore", carrying that bean, to the
 * default bus.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * One pick-up store: name, address and phone.
 */
public class CarShopViewHolder extends RecyclerViewHolder<CarStoreBean> {

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView mTvStorePhone;

    public CarShopViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are ready before the adapter's first onBind.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The click handler is replaced on every bind, so a tap posts the store now shown.
     */
    @Override
    public void onBind(final CarStoreBean carStoreBean, int position) {
        mTvStoreName.setText(carStoreBean.getStoreName());
        mTvStoreAddress.setText(carStoreBean.getStoreAdress());
        mTvStorePhone.setText(carStoreBean.getStorePhone());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventTypeBean("carStore", carStoreBean));
            }
        });
    }
}
