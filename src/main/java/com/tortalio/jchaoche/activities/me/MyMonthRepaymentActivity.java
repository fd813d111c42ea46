/*
 * Shows the month's repayment records in an expandable list, one group per CommodityPaymentBean.
 * onCreate builds an empty backing list shared with the adapter, then posts a single request. A
 * response code of 1 with a non-empty list appends the records and refreshes the adapter, and any
 * other outcome shows the no-data icon and text in place of the list. Group clicks from the
 * adapter act as an accordion: the clicked group toggles, and every other group is collapsed and
 * marked closed.
 */
package com.tortalio.jchaoche.activities.me;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.api.OrderApi;
import com.tortalio.data.model.CommodityPaymentBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.adapters.MothPaymentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的月还款记录
 */
public class MyMonthRepaymentActivity extends BaseActivity{

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.list_view)
    ExpandableListView mListView;
    @BindView(R.id.icon_no_data)
    ImageView mIconNoData;
    @BindView(R.id.text_no_data)
    TextView mTextNoData;
    private MothPaymentAdapter mMothPaymentAdapter;
    /**
     * This is the same list instance the adapter was built with, so records are added to it in
     * place and announced with notifyDataSetChanged. Replacing the list would leave the adapter
     * showing the old one.
     */
    private List<CommodityPaymentBean> mTestDataList ;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_my_month_repayment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        // initView must run first, because initData's callback appends to the list and adapter
        // created there.
        initView();
        initData();
    }

    private void initData() {
        // The fixed string arguments go straight to OrderApi.getMonthPaymentList, and the result
        // arrives in the callback below.
        APIRequest.doPostRequest("api/Pay/ForTheMonth", OrderApi.getMonthPaymentList("10","1"), new RequestCallBack<DataResult<DataListResult<CommodityPaymentBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CommodityPaymentBean>> dataResult) {
                if (dataResult.getCode() ==1){
                    List<CommodityPaymentBean> paymentList = dataResult.getData().getDataList();
                    if (paymentList != null && paymentList.size() > 0){//显示租金数据
                        showNoDataView(false);
                        // Records are appended rather than replacing earlier ones; the request
                        // runs once from onCreate, so the list starts empty.
                        mTestDataList.addAll(paymentList);
                        mMothPaymentAdapter.notifyDataSetChanged();
                    }else {//显示空视图
                        showNoDataView(true);
                    }
                }else {
                    showNoDataView(true);
                }
            }
            @Override
            public void onRequestOnFailure(String failure) {
                showNoDataView(true);
            }
        });
    }

    public void showNoDataView(boolean isShow){
        // INVISIBLE, rather than GONE, keeps each hidden view's space in the layout, so swapping
        // between the list and the no-data views does not shift the screen.
        mIconNoData.setVisibility(isShow ? View.VISIBLE:View.INVISIBLE);
        mTextNoData.setVisibility(isShow ? View.VISIBLE :View.INVISIBLE);
        mListView.setVisibility(isShow ?View.INVISIBLE :View.VISIBLE);
    }

    private void initView() {
        mTestDataList = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mMothPaymentAdapter = new MothPaymentAdapter(MyMonthRepaymentActivity.this, mTestDataList);
        mListView.setAdapter(mMothPaymentAdapter);
        mListView.setDivider(null);
        mMothPaymentAdapter.setOnClickOrderItemListener(new MothPaymentAdapter.OnClickOrderItem() {
            @Override
            public void onClickBillDetail(int groupPosition) {
                // groupPosition indexes the shared list directly, so it must be a group index
                // reported by the adapter.
                CommodityPaymentBean clickedCommodityPaymentBean = mTestDataList.get(groupPosition);
                // The bean's checked flag, not the list view's own expansion state, decides
                // whether to expand. The icon resource is updated to match so the adapter can draw
                // it.
                clickedCommodityPaymentBean.setChecked(!clickedCommodityPaymentBean.isChecked());
                if (clickedCommodityPaymentBean.isChecked()) {//打开
                    mListView.expandGroup(groupPosition);
                    clickedCommodityPaymentBean.setIconRes(R.mipmap.icon_open);
                } else {
                    mListView.collapseGroup(groupPosition);
                    clickedCommodityPaymentBean.setIconRes(R.mipmap.icon_close);
                }
                // Every other group is collapsed and reset, so at most one group stays open. For
                // example, with groups 0 to 2, opening 2 while 0 is open collapses 0 and leaves
                // only 2 expanded.
                for (int i = 0; i < mTestDataList.size(); i++) {
                    if (i == groupPosition)
                        continue;
                    mListView.collapseGroup(i);
                    CommodityPaymentBean commodityPaymentBean = mTestDataList.get(i);
                    commodityPaymentBean.setIconRes(R.mipmap.icon_close);
                    commodityPaymentBean.setChecked(false);

                }
            }

            @Override
            public void onClickOrderDetail(int groupPosition) {

            }
        });
    }

    @OnClick(R.id.image_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
