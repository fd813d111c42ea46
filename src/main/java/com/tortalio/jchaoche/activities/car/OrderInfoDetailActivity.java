/*
 * Shows one order's details. initPresenter reads the order number from the launching intent,
 * loadData requests the detail, and getOrderDetailSuccess fills the car, guarantor, payment and
 * order-number views and builds a vertical list of status steps. Only the last step's text can be
 * clicked, and only when that step is not cancelled: state 1 or 3 opens IdentityAffirmActivity and
 * state 5 opens PayOnlineActivity, each passing ids saved from the detail. The cancel link asks
 * for confirmation through SuggestDialog before calling CancelOrderPresenter. mOrderID,
 * mSpStoreID, mContractBeanList and mCarData are filled only from the detail, so they hold their
 * defaults until it arrives.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.model.Order;
import com.tortalio.data.model.OrderDetail;
import com.tortalio.data.model.OrderStateModel;
import com.tortalio.data.model.Term;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.presenter.order.CancelOrderPresenter;
import com.tortalio.jchaoche.presenter.order.ICancelOrderIView;
import com.tortalio.jchaoche.presenter.order.IOrderDetailView;
import com.tortalio.jchaoche.presenter.order.OrderDetailPresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.jchaoche.views.SuggestDialog;
import com.tortalio.module.car.OrderModule;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoDetailActivity extends BaseActivity implements IOrderDetailView,
    ICancelOrderIView {

  @BindView(R.id.image_back)
  ImageView mImageBack;
  @BindView(R.id.text_view_title)
  TextView mTextViewTitle;
  @BindView(R.id.order_schedule_container)
  LinearLayout mOrderScheduleContainer;
  @BindView(R.id.text_order_state_description)
  TextView mTextOrderStateDescription;
  @BindView(R.id.tv_cancel_order)
  TextView mTvCancelOrder;
  @BindView(R.id.text_car_type)
  TextView mTextCarType;
  @BindView(R.id.text_car_color)
  TextView mTextCarColor;
  @BindView(R.id.text_car_num)
  TextView mTextCarNum;
  @BindView(R.id.text_car_frame_num)
  TextView mTextCarFrameNum;
  @BindView(R.id.text_obligor_name)
  TextView mTextObligorName;
  @BindView(R.id.text_tel)
  TextView mTextTel;
  @BindView(R.id.text_card_id)
  TextView mTextCardId;
  @BindView(R.id.layout_obligor)
  LinearLayout mLayoutObligor;
  @BindView(R.id.text_pay_money)
  TextView mTextPayMoney;
  @BindView(R.id.layout_isXp)
  LinearLayout mXpLayout;
  @BindView(R.id.text_pay_plans_Xp)
  TextView mPlanPayXp;
  @BindView(R.id.text_car_contract)
  TextView mTextCarContract;
  @BindView(R.id.text_order_id)
  TextView mTextOrderId;
  @BindView(R.id.text_create_time)
  TextView mTextCreateTime;

  private OrderDetailPresenter mOrderDetailPresenter;
  /**
   * Order number from the intent's Order extra, set in initPresenter. It is sent with the detail
   * request and passed on to the next screens.
   */
  private String mOrderNo = "";

  /**
   * Store id from the loaded car data. It stays 0 until the detail arrives, or if the detail has
   * no car.
   */
  private long mSpStoreID;
  /**
   * Order id from the loaded detail, used for cancelling and passed on to the next screens. It
   * stays empty until the detail arrives.
   */
  private String mOrderID = "";
  /**
   * Steps from the detail. The step click listener indexes this list by the clicked view's id.
   */
  private List<OrderStateModel> mOrderStateStepList;
  private List<ContractBean> mContractBeanList;
  private CarBrandBean mCarData;
  /**
   * One shared listener, which createStateStepView attaches only to the last step's text.
   */
  private View.OnClickListener mOnClickOrderStepListener;
  private String mCar_type_name;
  private CancelOrderPresenter mCancelOrderPresenter;

  @Override public int getContentViewLayout() {
    return R.layout.activity_order_info_detail;
  }

  /**
   * initView must run before any detail arrives, because createStateStepView attaches
   * mOnClickOrderStepListener. initPresenter must run before loadData, because it sets mOrderNo
   * and creates the presenter that loadData uses.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      setTranslucentStatus();
    }
    setStatusColor(R.color.color_gray_f1);
    mTextViewTitle.setText("订单详情");
    // 初始化View
    initView();
    // 初始化Presenter
    initPresenter();
    // 加载数据
    loadData();

  }

  /**
   * Asks for the detail of mOrderNo with the current user's nickname; the returned detail fills
   * the screen in getOrderDetailSuccess.
   */
  private void loadData() {
    mOrderDetailPresenter.getOrderDetail(mOrderNo,
        UserPreferenceUtils.getCurrentUser().getNickName());
  }

  private void initPresenter() {
    // The launching intent must carry an Order under the key "Order". Without it,
    // getSerializableExtra returns null and the next line throws.
    Order order = (Order) getIntent().getSerializableExtra("Order");
    mOrderNo = order.getOrderNo();
    // One OrderModule is shared by the detail and cancel presenters.
    OrderModule module = new OrderModule();
    mOrderDetailPresenter = new OrderDetailPresenter(module, this);
    mCancelOrderPresenter = new CancelOrderPresenter(module, this);
  }

  private void initView() {
    mOnClickOrderStepListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The view id is the step's list index, set by createStateStepView. With four steps, the
        // last step's text has id 3, so the listener reads mOrderStateStepList.get(3).
        int stepIndex = v.getId();

        OrderStateModel orderStateModel = mOrderStateStepList.get(stepIndex);
        // A null step leaves the state at 0, which matches no branch, so the tap does nothing.
        int orderState = 0;
        // 根据最后一项的Order State判断
        if (orderStateModel != null) {
          orderState = orderStateModel.getOrderState();
        }
        // 提交身份认证请求
        if (orderState == 1 || orderState == 3) {
          Intent i =
              new Intent(OrderInfoDetailActivity.this, IdentityAffirmActivity.class);
          i.putExtra("OrderNo", mOrderNo);
          i.putExtra("OrderId", mOrderID);
          // Appending an empty string turns the long store id into text, so 12 is sent as "12".
          i.putExtra("SPStoreID", mSpStoreID + "");
          // The cast selects putExtra's Serializable overload for the contract list.
          i.putExtra("contract", (Serializable) mContractBeanList);
          startActivity(i);
          // 在线支付
        } else if (orderState == 5) {
          Intent i = new Intent(OrderInfoDetailActivity.this, PayOnlineActivity.class);
          i.putExtra("orderId", mOrderID);
          i.putExtra("orderNo", mOrderNo);
          i.putExtra("payType", "2");
          i.putExtra("carName", mCar_type_name);
          startActivity(i);
        }
      }
    };
  }

  @Override public void showToast(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override public void showProgressBar() {
    LoadingProgressDialog.show(this);
  }

  @Override public void hideProgressBar() {
    LoadingProgressDialog.dismissDialog();
  }

  @Override public void getOrderDetailSuccess(OrderDetail orderDetail) {
    // A null detail changes nothing on screen.
    if (orderDetail != null) {
      // 订单ID
      mOrderID = orderDetail.getOrderID();
      mTextCarContract.setVisibility(orderDetail.getCarPurchaseContractVisible() ? View.VISIBLE : View.GONE);

      // 被担保人信息
      Obligor obligor = orderDetail.getObligorData();
      // The id is turned into text before the empty check. The guarantor block is hidden when
      // there is no obligor or that text is empty; otherwise the name, phone and card id are
      // shown.
      if (obligor == null || StringUtils.isNullOrEmpty(obligor.getObligorID() + "")) {
        mLayoutObligor.setVisibility(View.GONE);
      } else {
        mTextObligorName.setText(obligor.getObligorName());
        mTextTel.setText(obligor.getTel());
        mTextCardId.setText(obligor.getObligorCardID());
      }

      // Kept in a field so cancelOrderSuccess can pass the car's name and image to the result
      // screen. The store id and agreement list read below feed the identity screen.
      mCarData = orderDetail.getCarData();
      if (mCarData != null) {
        mCar_type_name = mCarData.getCar_Type_Name();
        mTextCarType.setText(mCar_type_name);
        mTextCarColor.setText(mCarData.getCar_Color());
        // The car number and frame number show a fixed placeholder text while they are empty.
        mTextCarNum.setText(StringUtils.isNullOrEmpty(mCarData.getCarNumber()) ? "提车后显示" : mCarData.getCarNumber());
        mTextCarFrameNum.setText(StringUtils.isNullOrEmpty(mCarData.getCarFrameNumber()) ? "提车后显示" : mCarData.getCarFrameNumber());
        mSpStoreID = mCarData.getSPStoreID();
        mContractBeanList = mCarData.getAgreementList();
      }
      mTextOrderId.setText(orderDetail.getOrderNo());
      mTextCreateTime.setText(orderDetail.getCreateDate());

      // 获取订单状态列表
      mOrderStateStepList = orderDetail.getOrderList();
      // The heading shows the last step's description, so the detail must bring at least one step;
      // get(size - 1) on an empty list throws.
      createStateStepView(mOrderStateStepList);

      // 订单状态描述
      mTextOrderStateDescription.setText(
          mOrderStateStepList.get(mOrderStateStepList.size() - 1).getOrderStateDesc());

      // Payment text is set only when term data exists. The down payment, and in the Xp branch the
      // parsed surplus amount, are cast to int and so truncated: a down payment of 29999.9 shows
      // as 29999.
      Term mTermData = orderDetail.getTermData();
      if (mTermData != null) {
        // The Xp branch shows the first-year monthly payment times 12 terms. A second line then
        // shows either the remaining balance, or the monthly supply times the later-years term.
        if (mTermData.getIsXp()) {
          mXpLayout.setVisibility(View.VISIBLE);
          mTextPayMoney.setText("首付："
              + (int) mTermData.getDownPayment()
              + "元"
              + "   "
              + "首年月供："
              + mTermData.getPlan_repay_benxi()
              + "*"
              + 12
              + "期");
          mPlanPayXp.setText("一年后："
              + "支付尾款"
              + (int) StringUtils.StringToFloat(mTermData.getSurplusAmount())
              + "元"
              + "或"
              + "分期"
              + mTermData.getMonthlySupply()
              + "元"
              + "*"
              + mTermData.getLaterYearsTerm()
              + "期");
        } else {
          // Otherwise the second line is hidden, and the monthly payment is shown times the full
          // loan term.
          mXpLayout.setVisibility(View.GONE);
          mTextPayMoney.setText("首付："
              + (int) mTermData.getDownPayment()
              + "元"
              + " 月供："
              + mTermData.getPlan_repay_benxi()
              + "*"
              + mTermData.getLoanTerm()
              + "期");
        }
      }
    }
  }

  /**
   * Passes the car of a loaded detail, if it had one, to the result screen. After opening the
   * result screen it posts a "refreshOrderList" event for subscribers.
   */
  @Override public void cancelOrderSuccess() {
    Intent intent = new Intent(this, CancelOrderActivity.class);
    if (mCarData != null) {
      intent.putExtra("carName",mCarData.getCar_Type_Name());
      intent.putExtra("carUrl",mCarData.getCar_Brand_Url());
    }
    startActivity(intent);

    EventTypeBean eventTypeBean = new EventTypeBean();
    eventTypeBean.setTag("refreshOrderList");
    EventBus.getDefault().post(eventTypeBean);
  }

  /**
   * Adds one row per step to the container, in list order. The top line is hidden on the first
   * row, and the bottom line on any cancelled row (state 8). A cancelled row shows its time with a
   * green dot and hides the cancel link. That check comes first, so a cancelled last step offers
   * no action. Otherwise the last row shows its operate text in yellow and is clickable, while
   * earlier rows show their time in gray. For steps in states 1 then 5, row 0 is green with its
   * time and row 1 is a clickable gray dot.
   */
  private void createStateStepView(List<OrderStateModel> mOrderStateStepList) {
    for (int i = 0; i < mOrderStateStepList.size(); i++) {
      OrderStateModel orderStateModel = mOrderStateStepList.get(i);
      mOrderScheduleContainer.setOrientation(LinearLayout.VERTICAL);
      // Inflated with no parent, so the row's own root layout params are dropped and the
      // LayoutParams built below decide its size.
      View view = LayoutInflater.from(this).inflate(R.layout.layout_order_schedule, null, false);

      View lineGreenTop = view.findViewById(R.id.line_top);
      View lineGreenBottom = view.findViewById(R.id.line_bottom);

      ImageView imageView = (ImageView) view.findViewById(R.id.image_icon_step);
      TextView textStep = (TextView) view.findViewById(R.id.text_order_state);
      TextView textTime = (TextView) view.findViewById(R.id.text_view_time);
      textStep.setText(orderStateModel.getOrderStateDesc());
      lineGreenTop.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
      lineGreenBottom.setVisibility(orderStateModel.getOrderState() == 8 ? View.GONE : View.VISIBLE);
      // 已取消的订单
      if (orderStateModel.getOrderState() == 8) {
        textTime.setText(orderStateModel.getCurrenxtStateTime());
        imageView.setImageResource(R.mipmap.green_dot_icon);
        mTvCancelOrder.setVisibility(View.GONE);
        // 最后一项：显示可点击的操作，视图id为其下标
      } else if (i == mOrderStateStepList.size() - 1) {
        textTime.setText(orderStateModel.getOrderOperate());
        textTime.setTextColor(getApplicationContext().getResources().getColor(R.color.yellow_fe963a));
        textTime.setOnClickListener(mOnClickOrderStepListener);
        // This id replaces the one from the layout, and it is the index the step listener reads
        // back.
        textTime.setId(i);
        imageView.setImageResource(R.mipmap.gray_dot_icon);
      } else {
        textTime.setText(orderStateModel.getCurrenxtStateTime());
        textTime.setTextColor(getApplicationContext().getResources().getColor(R.color.color_gray_99));
        imageView.setImageResource(R.mipmap.green_dot_icon);
      }
      // The row height of 150 is in pixels, so it is not scaled for screen density.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, 150);
      mOrderScheduleContainer.addView(view, layoutParams);
    }
  }

  /**
   * The back arrow closes the screen; the cancel link first asks for confirmation.
   */
  @OnClick({ R.id.image_back, R.id.tv_cancel_order })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.image_back:
        finish();
        break;
      case R.id.tv_cancel_order:
        SuggestDialog.show(this, "是否取消订单", new SuggestDialog.onChooseListener() {
          @Override public void onChoose(boolean isCancel) {
            // The order is cancelled only when the callback passes false for isCancel; true leaves
            // the order alone.
            if(!isCancel) {
              // Sends mOrderID from the loaded detail, which is still empty if the detail has not
              // arrived yet.
              mCancelOrderPresenter.cancelOrder(mOrderID);
            }
          }
        });
        break;
    }
  }

}
