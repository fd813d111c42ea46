/*
 * Shows a payment receipt built only from the launching intent's string extras. start packs the
 * car name, pay type code, amount, transaction number and pay time under fixed keys, and onCreate
 * reads the same keys back once BaseActivity has bound the fields, so the key strings in the two
 * methods must stay in step.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;

/**
 * 支付成功：显示车型、款项类型、金额、交易单号和支付时间
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.icon_pay_success)
    ImageView mIconPaySuccess;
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

    /**
     * payType is "1" for 意向金 and "2" for 定金, as in PayOnlineActivity.
     */
    public static void start(Context context, String carName, String payType, String paySum,
                             String transactionNo, String payTime) {
        // Every extra is a plain string and nothing is formatted here, so callers pass the amount
        // and time exactly as they should appear.
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("carName", carName);
        intent.putExtra("payType", payType);
        intent.putExtra("paySum", paySum);
        intent.putExtra("transactionNo", transactionNo);
        intent.putExtra("payTime", payTime);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is requested only from KitKat on, while setStatusColor runs
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("支付成功");

        Intent intent = getIntent();
        mTvCarModel.setText(intent.getStringExtra("carName"));
        String payType = intent.getStringExtra("payType");
        // A code other than "1" or "2", or a missing extra, leaves the money-type view with
        // whatever text the layout gives it. Comparing from the literal side keeps a null extra
        // from throwing.
        if ("1".equals(payType)) {
            mTvMoneyType.setText("意向金");
        } else if ("2".equals(payType)) {
            mTvMoneyType.setText("定金");
        }
        // The amount string is shown as passed, after a fixed prefix character.
        mTvMoney.setText("\uffe5" + intent.getStringExtra("paySum"));
        mTvNum.setText(intent.getStringExtra("transactionNo"));
        mTvPaytime.setText(intent.getStringExtra("payTime"));
    }

    /**
     * The back arrow only finishes, returning to the screen that started this one.
     */
    @OnClick(R.id.image_back)
    public void onClick() {
        finish();
    }
}
