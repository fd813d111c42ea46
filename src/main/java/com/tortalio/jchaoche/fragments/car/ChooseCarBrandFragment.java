/*
 * Shows either a car-brand list or a price-range picker and sends the user's choice over the
 * default EventBus as an EventTypeBean. onViewCreated stores the root view, sets panel visibility
 * from isShowBrand, wires the list, the slider and five radio buttons, and then asks a
 * CarBrandPresenter for every brand. The presenter answers through getAllCarBrandSuccess. A brand
 * tap posts a carBrandName event. The slider's confirm button and each radio button post a
 * priceRang event whose stringOthers map holds "min" and "max" strings. Picking a radio button
 * resets the slider, and confirming the slider clears both radio groups.
 */
package com.tortalio.jchaoche.fragments.car;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.CarBrandAdapter;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.helper.DisplayHelper;
import com.tortalio.jchaoche.presenter.car.CarBrandPresenter;
import com.tortalio.jchaoche.presenter.car.ICarBrandView;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.MaterialRangeSlider;
import com.tortalio.module.car.CarModule;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述： 选择车品牌型号fragment
 */
public class ChooseCarBrandFragment extends BaseFragment implements CarBrandAdapter.OnClickCarBrandItem, View.OnTouchListener, ICarBrandView, CompoundButton.OnCheckedChangeListener {


    /**
     * The binding class assigns these fields directly, so they cannot be private.
     */
    @BindView(R.id.recycler_view_car_brand)
    RecyclerView mRecyclerViewCarBrand;
    @BindView(R.id.recycler_view_car_series)
    RecyclerView mRecyclerViewCarSeries;
    @BindView(R.id.seek_bar_price)
    MaterialRangeSlider mSeekBarPrice;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.button_sure)
    Button mButtonSure;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.rg_1)
    RadioGroup mRg1;
    @BindView(R.id.rg_2)
    RadioGroup mRg2;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.rb_4)
    RadioButton mRb4;
    @BindView(R.id.rb_5)
    RadioButton mRb5;
    @BindView(R.id.layout_close)
    LinearLayout mLayoutClose;
    private CarBrandAdapter mCarBrandAdapter;

    /**
     * Not bound. showPriceOrBrandLayout looks it up by id, so it stays null until that method runs
     * after the view exists.
     */
    RelativeLayout mLayoutCarBrandContainer;

    LinearLayout mLayoutCarPriceContainer;
    /**
     * Set in onViewCreated. Until then, showPriceOrBrandLayout only records the requested mode.
     */
    private boolean hasViewCreated = false;

    private View rootView;

    public View selectCarSeriesView;
    public PopupWindow selectCarSeriesPopupWindow;

    public ListView selectSeriesListView;
    /**
     * Last value passed to showPriceOrBrandLayout. initView applies it again, so a call made
     * before the view exists takes effect once the view is created.
     */
    private boolean isShowBrand;
    private boolean isShowCarSeriesView;

    private ObjectAnimator mFromRightInAnimator;
    private ObjectAnimator mOutRightAnimator;

    /**
     * Last accepted slider bounds, in units of 10,000 (the confirm button multiplies by 10000).
     * Exactly 0 and 6 are the slider ends, and setPriceText reads them as open.
     */
    private float mOldMax = 6;
    private float mOldMin = 0;

    /**
     * Down-payment bounds for the checked radio button, posted as strings under "min" and "max".
     * Both are empty for rb_1.
     */
    private String mMinDownPayMent = "";
    private String mMaxDownPayment = "";

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_choose_car_brand;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be set before initView, because showPriceOrBrandLayout finds the
        // containers under it.
        rootView = view;
        // onTouch consumes every touch on the root, which keeps taps from reaching views
        // underneath this fragment.
        rootView.setOnTouchListener(this);
        // Must be true before initView, or the visibility call in it would only store the flag.
        hasViewCreated = true;
        initView();
        initData();
    }

    private void initData() {
        // The presenter is not kept. Results return to this fragment through the ICarBrandView
        // callbacks getAllCarBrandSuccess and showToast.
        CarBrandPresenter carBrandPresenter = new CarBrandPresenter(new CarModule(), this);
        carBrandPresenter.getAllCarBrand();
    }

    private void initView() {

        showPriceOrBrandLayout(isShowBrand);

        initRecyclerView();
        initSeekBar();

        initChoosePriceButtonView();
    }


    private void initSeekBar() {
        // The range 0..6 must match the exact 0 and 6 checks in the listeners and in setPriceText.
        mSeekBarPrice.setMin(0);
        mSeekBarPrice.setMax(6);
        mSeekBarPrice.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(float max) {
                // Ignores moves under 0.1 from the last accepted value, not from the previous
                // callback, except onto the slider's end. Slow drags therefore add up until the
                // gap reaches 0.1.
                if (Math.abs(max - mOldMax) < 0.1 && max != 6)
                    return;

                mOldMax = max;

                setPriceText(mOldMin, mOldMax);
            }

            @Override
            public void onMinChanged(float min) {

                // Same 0.1 threshold as onMaxChanged. Landing exactly on 0 is always accepted, so
                // the lower bound can return to unlimited.
                if (Math.abs(min - mOldMin) < 0.1 && min != 0)
                    return;

                mOldMin = min;

                setPriceText(mOldMin, mOldMax);
            }
        });

        mButtonSure.setOnClickListener(new View.OnClickListener() {
            // Posts the slider range as whole numbers: min 1.5 and max 3.2 become "15000" and
            // "32000". The int cast truncates, so 1.23456 gives "12345". The label text goes as
            // the message.
            @Override
            public void onClick(View view) {
                // 给选择框发信息
                postEventMessage(((int) (mOldMin * 10000)) + "",
                        ((int) (mOldMax * 10000)) + "", mTextPrice.getText().toString());

                // Clearing both groups only unchecks buttons. onCheckedChanged ignores unchecks,
                // so no second event follows.
                mRg1.clearCheck();
                mRg2.clearCheck();
            }
        });
    }

    private void initChoosePriceButtonView() {
        // All five buttons share onCheckedChanged. It clears mRg2 for rb_1 to rb_3 and mRg1 for
        // rb_4 and rb_5.
        mRb1.setOnCheckedChangeListener(this);
        mRb2.setOnCheckedChangeListener(this);
        mRb3.setOnCheckedChangeListener(this);
        mRb4.setOnCheckedChangeListener(this);
        mRb5.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the label with exact float comparisons against the ends. (0, 6) shows 不限价格 and
     * disables confirm, (0, 2.5) gives "2.5万以下", (1.5, 6) gives "1.5万以上", and (1.5, 3.2) gives
     * "1.5-3.2万".
     */
    private void setPriceText(float min, float max) {

        if (min == 0 && max == 6) {
            mTextPrice.setText("不限价格");
            // button 不可点击
            mButtonSure.setEnabled(false);
        } else {
            mButtonSure.setEnabled(true);
            if (min == 0 && max < 6) {
                mTextPrice.setText(max + "万以下");
            } else if (min > 0 && max == 6) {
                mTextPrice.setText(min + "万以上");
            } else {
                mTextPrice.setText(min + "-" + max + "万");
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerViewCarBrand.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mCarBrandAdapter = new CarBrandAdapter();
        // Item taps come back to this fragment through onClickCarBrandItem.
        mCarBrandAdapter.setOnItemClickListener(this);

        mRecyclerViewCarBrand.setAdapter(mCarBrandAdapter);
    }

    @Override
    public void onClickCarBrandItem(CarBrandBean data) {

        // A null item posts nothing. Otherwise the brand name is posted with tag carBrandName to
        // any subscriber on the default bus.
        if (data != null) {
            String carBrandName = data.getCarName();

            EventTypeBean eventTypeBean = new EventTypeBean();
            eventTypeBean.setTag("carBrandName");
            eventTypeBean.setMessage(carBrandName);

            EventBus.getDefault().post(eventTypeBean);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only checks post. When a button is unchecked, this is called again with isChecked false
        // and does nothing.
        if (isChecked) {
            String message = "";
            // Each case clears the other group and sets the bounds. For example, rb_3 sends
            // "10000" and "15000" with its own text as the message, while rb_1 sends empty bounds
            // with 首付.
            switch (compoundButton.getId()) {
                case R.id.rb_1:
                    mRg2.clearCheck();
                    mMinDownPayMent = "";
                    mMaxDownPayment = "";
                    message = "首付";
                    break;
                case R.id.rb_2:
                    mRg2.clearCheck();
                    mMinDownPayMent = "5000";
                    mMaxDownPayment = "10000";
                    message = "5千-1万";
                    break;
                case R.id.rb_3:
                    mRg2.clearCheck();
                    mMinDownPayMent = "10000";
                    mMaxDownPayment = "15000";
                    message = mRb3.getText().toString();
                    break;
                case R.id.rb_4:
                    mRg1.clearCheck();
                    mMinDownPayMent = "15000";
                    mMaxDownPayment = "20000";
                    message = mRb4.getText().toString();
                    break;
                case R.id.rb_5:
                    mRg1.clearCheck();
                    mMinDownPayMent = "20000";
                    mMaxDownPayment = "25000";
                    message = mRb5.getText().toString();
                    break;
                default:
                    break;
            }

            // The slider is reset on every radio pick, before the event is posted.
            mSeekBarPrice.reset();

            // An id outside the five cases still posts, reusing the bounds from the previous pick
            // with an empty message.
            postEventMessage(mMinDownPayMent, mMaxDownPayment, message);

        }
    }

    /**
     * The slider and the radio buttons share this one event shape: a HashMap with "min" and "max"
     * plus the label, tagged priceRang. rb_1 sends empty strings, while the slider always sends
     * digits.
     */
    private void postEventMessage(String minDownPayment, String maxDownPayment, String message) {
        EventTypeBean eventTypeBean = new EventTypeBean();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("min", minDownPayment);
        hashMap.put("max", maxDownPayment);

        Log.i("ChooseCar", "minDownPayment: -->" + minDownPayment + "-----maxDownPayment---->" + maxDownPayment);
        eventTypeBean.setStringOthers(hashMap);
        eventTypeBean.setMessage(message);
        eventTypeBean.setTag("priceRang");

        EventBus.getDefault().post(eventTypeBean);
    }

    /**
     * 设置是否显示，车品牌型号，或者选择选择价格
     *
     * @param isShowBrand
     */
    public void showPriceOrBrandLayout(boolean isShowBrand) {
        // The flag is stored before the guard so initView can apply it once the view exists.
        this.isShowBrand = isShowBrand;
        if (hasViewCreated) {
            // 这个rootView是onViewCreated 里面被赋值的
            mLayoutCarBrandContainer = (RelativeLayout) rootView.findViewById(R.id.layout_car_brand_container);
            mLayoutCarPriceContainer = (LinearLayout) rootView.findViewById(R.id.layout_car_price_container);
            // Exactly one container is visible. GONE also removes the hidden one from layout.
            if (isShowBrand) {
                mLayoutCarBrandContainer.setVisibility(View.VISIBLE);
                mLayoutCarPriceContainer.setVisibility(View.GONE);

            } else {
                mLayoutCarBrandContainer.setVisibility(View.GONE);
                mLayoutCarPriceContainer.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Registered only on the root view, so child views still handle their own touches first.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // 不处理事件到下层View
        return true;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void getAllCarBrandSuccess(DataListResult<CarBrandBean> dataListResult) {
        // A null or empty list leaves the adapter unchanged. Otherwise the items are added as
        // TYPE_NORMAI and the whole list is redrawn.
        if (dataListResult.getDataList() != null && dataListResult.getDataList().size() > 0) {

            mCarBrandAdapter.addDataList(dataListResult.getDataList(), CarBrandAdapter.TYPE_NORMAI);
            mCarBrandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the series popup around its list but does not show it. The width is two thirds of the
     * screen, computed as 2 * width / 3 so integer division does not reach 0 first; on a 1080 px
     * screen that gives 720 px. The height is fixed at 800 px.
     */
    public void initCarSeriesPopupWindow() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int popupWidth = 2 * dm.widthPixels / 3;
        int popupHeight = 800;

        // 状态栏高度
        DisplayHelper.getStatusBarHeight();

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        selectCarSeriesView = layoutInflater.inflate(R.layout.item_selectcarseries_popupwindow, null);
        selectSeriesListView = (ListView) selectCarSeriesView.findViewById(R.id.listview_carseries);
        selectSeriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        selectCarSeriesPopupWindow = new PopupWindow(selectCarSeriesView);
        selectCarSeriesPopupWindow.setWidth(popupWidth);
        selectCarSeriesPopupWindow.setHeight(popupHeight);
        selectCarSeriesPopupWindow.setAnimationStyle(R.style.PopWindowAnimationFade_RightToLeft);
        // The popup stays open when the user taps outside it.
        selectCarSeriesPopupWindow.setOutsideTouchable(false);
    }


    /**
     * Slides the series list by translationX. In goes from the full screen width to one third of
     * it, and out reverses that; on a 1080 px screen, 1080 to 360 and back.
     */
    private void initRightInAnimator() {

        float screenWidth = DisplayUtils.getScreenWidth(getContext());

        float startX = screenWidth;
        float endX = screenWidth / 3;

        mFromRightInAnimator = ObjectAnimator.ofFloat(mRecyclerViewCarSeries, "translationX", startX, endX);
        mFromRightInAnimator.setDuration(300);

        mOutRightAnimator = ObjectAnimator.ofFloat(mRecyclerViewCarSeries, "translationX", endX, startX);
        mFromRightInAnimator.setDuration(300);
    }
}
