/*
 * Displays one bill entry passed in the launching Intent under the "billDetail" extra, filling the
 * text views from the entry's fields once, in onCreate. If the extra is absent, every field keeps
 * its layout default, and only the back button responds.
 */
package com.tortalio.jchaoche.activities.me;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;

public class BillDetailActivity extends BaseActivity{
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_money_type)
    TextView mTvMoneyType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_paytime)
    TextView mTvPaytime;
    @BindView(R.id.tv_pay_model)
    TextView mTvPayModel;

    /**
     * Read only in onCreate, and null when the launcher supplied no serializable entry under that
     * key.
     */
    private BillDetailBean.YRDictionaryListBean mBillDetail;
    @Override
    public int getContentViewLayout() {
        return  R.layout.activity_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("账单明细");
       mBillDetail = (BillDetailBean.YRDictionaryListBean) getIntent().getSerializableExtra("billDetail");
       if (mBillDetail != null){
           mTvCarModel.setText(mBillDetail.getCar_Type_Name());
           // The sum is appended after a fixed sign character, so a sum of 1500 shows as that sign
           // followed by 1500.
           mTvMoney.setText("\uffe5"+mBillDetail.getSum());
           // Pay types 1, 2 and 3 each map to a fixed label, and any other value leaves the
           // money-type view showing its layout text.
           switch (mBillDetail.getProjectPayType()){
               case 1:
                   mTvMoneyType.setText("意向金");
                   break;
               case 2:
                   mTvMoneyType.setText("定金");
                   break;
               case 3:
                   mTvMoneyType.setText("租金");
                   break;

           }
            mTvPayModel.setText(mBillDetail.getPaymentMethod());
            // Concatenating with an empty string makes the argument a String, so setText treats it
            // as text whatever type the getter returns.
            mTvNum.setText(""+mBillDetail.getTransactionsingleNo());
            mTvPaytime.setText(mBillDetail.getTime());
       }
    }
    @OnClick({R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
