/*
 * Offers four fixed car-brand shortcuts and a "more" link on the home screen; the bound data is
 * not used. Every bind attaches one shared click listener to all five views. The listener maps the
 * clicked view's id to a fixed label and posts it to the default EventBus inside an EventTypeBean
 * tagged "carNameFromButton", where subscribers that check that tag pick it up.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class HomeFilterCarViewHolder extends RecyclerViewHolder<Object> {
    @BindView(R.id.layout_car_1)
    RelativeLayout mLayoutCar1;
    @BindView(R.id.layout_car_2)
    RelativeLayout mLayoutCar2;
    @BindView(R.id.layout_car_3)
    RelativeLayout mLayoutCar3;
    @BindView(R.id.layout_car_4)
    RelativeLayout mLayoutCar4;
    @BindView(R.id.text_more_good_car)
    TextView mTextMoreGoodCar;

    public HomeFilterCarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onBind(Object data, int position) {
        // One listener serves all five views and tells them apart by getId().
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedString = "";
                switch (v.getId()) {
                    case R.id.layout_car_1:
                        savedString = "大众";
                        break;
                    case R.id.layout_car_2:
                        savedString = "起亚";
                        break;
                    case R.id.layout_car_3:
                        savedString = "日产";
                        break;
                    case R.id.layout_car_4:
                        savedString = "别克";
                        break;
                    case R.id.text_more_good_car:
                        savedString = "全部";
                        break;
                    // An id outside the five wired views posts nothing.
                    default:
                        return;
                }
                postEventMessage(savedString);
            }
        };
        mLayoutCar1.setOnClickListener(listener);
        mLayoutCar2.setOnClickListener(listener);
        mLayoutCar3.setOnClickListener(listener);
        mLayoutCar4.setOnClickListener(listener);
        mTextMoreGoodCar.setOnClickListener(listener);
    }

    private void postEventMessage(String savedString) {
        EventTypeBean eventTypeBean = new EventTypeBean();
        eventTypeBean.setMessage(savedString);
        // Receivers recognise this event by its tag, so the string must match what subscribers
        // check.
        eventTypeBean.setTag("carNameFromButton");
        // Posted on EventBus's default instance, which is shared across the app.
        EventBus.getDefault().post(eventTypeBean);
    }
}
