/*
 * Lists the user's bills grouped by month. onCreate sets up the recycler view and adapter, then
 * creates a BillListPresenter over a BillModule and asks it for the bill list. The presenter
 * reports back through the IBillListDetailView callbacks: toast, progress dialog and success. On
 * success, each month bean becomes a header row followed by its detail rows, and an empty result
 * replaces the list with a single empty-state row.
 */
package com.tortalio.jchaoche.activities.me;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.model.EmptyViewModel;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.adapters.BillDetailAdapter;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.presenter.order.BillListPresenter;
import com.tortalio.jchaoche.presenter.order.IBillListDetailView;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.account.BillModule;

import java.util.List;

/**
 *我的账单
 */
public class BillDetailListActivity extends BaseActivity implements IBillListDetailView{
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.recycler_view_bill_detail)
    RecyclerView mRecyclerViewBillDetail;

    private BillDetailAdapter mBillDetailAdapter;
    private BillListPresenter mBillListPresenter;
    @Override
    public int getContentViewLayout() {
        return R.layout.activity_bill_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("账单明细");
        // Order matters here: the adapter must exist before the request, because the success
        // callback writes into it, and the presenter must exist before initData calls it.
        initView();
        initPresenter();
        initData();
    }

    private void initPresenter() {
        mBillListPresenter = new BillListPresenter(new BillModule(),this);
    }

    private void initData() {
        mBillListPresenter.getBillListDetail();
    }

    private void initView() {
        mRecyclerViewBillDetail.setLayoutManager(new LinearLayoutManager(BillDetailListActivity.this, LinearLayoutManager.VERTICAL, false));
        mBillDetailAdapter = new BillDetailAdapter();
        mRecyclerViewBillDetail.setAdapter(mBillDetailAdapter);
    }
    @OnClick(R.id.image_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
    }

    @Override
    public void getBillListDetailSuccess(DataListResult<BillDetailBean> dataListResult) {
        List<BillDetailBean> billList = dataListResult.getDataList();
        // Headers and details are appended in list order, so two months with three and zero
        // details give the rows header, detail, detail, detail, header.
        if (billList.size() > 0){
            for (int i=0;i<billList.size();i++){
                BillDetailBean billDetailBean = billList.get(i);
                // 10: month header item, 11: bill detail item
                mBillDetailAdapter.addData(billDetailBean,10);
                List<BillDetailBean.YRDictionaryListBean> yrDictionaryListBeen = billDetailBean.getYRDictionaryList();
                // A month with a null or empty detail list still gets its header row; only the
                // detail add is skipped.
                if (yrDictionaryListBeen != null && yrDictionaryListBeen.size() > 0) {
                    mBillDetailAdapter.addDataList(yrDictionaryListBeen,11);
                }

            }
        }else {
            // Clearing first makes the empty-state row the only row, whatever the adapter held
            // before.
            mBillDetailAdapter.clear();
            EmptyViewModel emptyViewModel = new EmptyViewModel(R.mipmap.icon_no_data, R.string.no_bill_data);
            mBillDetailAdapter.addEmptyViewData(emptyViewModel);
        }
        // A single full refresh runs after all the adds, rather than one refresh per item.
        mBillDetailAdapter.notifyDataSetChanged();
    }
}
