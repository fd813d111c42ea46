/*
 * Collects a phone number and an SMS code and returns the number to the caller. Sending goes
 * through VerifyCodePresenter, which reports back through the IVerifyCodeView methods here:
 * toasts, the progress dialog and the send result. Each send also starts a 60-second TimeCount,
 * which disables the send button and shows the seconds left. Confirming only checks the input
 * locally before setting RESULT_OK with the phone. onDestroy cancels the timer so that it stops
 * touching the button.
 */
package com.tortalio.jchaoche.activities.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.presenter.account.IVerifyCodeView;
import com.tortalio.jchaoche.presenter.account.VerifyCodePresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.account.AccountModule;

/**
 * 验证手机号：发送短信验证码，确认后把手机号作为结果返回（extra "phone"）。
 * The account module has no call that only checks a code (login and reset would change the
 * account), so confirm checks the phone and a 6-digit code here and leaves the code check to the
 * call that later uses them.
 */
public class VerifyPhoneActivity extends BaseActivity implements IVerifyCodeView {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.editText_phone_num)
    EditText mEditTextPhoneNum;
    @BindView(R.id.image_delete)
    ImageView mImageDelete;
    @BindView(R.id.editText_verify_num)
    EditText mEditTextVerifyNum;
    @BindView(R.id.button_get_verification_num)
    TextView mButtonGetVerificationNum;

    private VerifyCodePresenter mVerifyCodePresenter;
    /**
     * Created once in onCreate. During a countdown the send button is disabled, so start is not
     * reached again until onFinish re-enables the button.
     */
    private TimeCount mTimeCount;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("验证手机号");
        mVerifyCodePresenter = new VerifyCodePresenter(new AccountModule(), this);
        // 60 s countdown ticking once per second, as on the login page.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.image_back, R.id.image_delete, R.id.button_get_verification_num, R.id.button_sure})
    public void onClick(View view) {
        // The phone is read and trimmed before the switch, so sending and confirming both see the
        // same value; for example "  123  " is used as "123".
        String phone = mEditTextPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_delete:
                // Only the phone field is cleared; a code already typed stays.
                mEditTextPhoneNum.setText(null);
                break;
            case R.id.button_get_verification_num:
                if (StringUtils.isNullOrEmpty(phone)) {
                    showToast("手机号码不能为空");
                } else {
                    // The countdown starts together with the request and does not wait for
                    // onSendVerifyCodeSuccess, so the button stays disabled even when
                    // onSendVerifyCodeFailed is called.
                    mVerifyCodePresenter.sendVerifyCode(phone);
                    mTimeCount.start();
                }
                break;
            case R.id.button_sure:
                String verifyCode = mEditTextVerifyNum.getText().toString().trim();
                if (StringUtils.isNullOrEmpty(phone)) {
                    showToast("手机号码不能为空");
                } else if (!verifyCode.matches("\\d{6}")) {
                    showToast("请输入6位验证码");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    // Only the phone is returned, not the code. Leaving with the back arrow
                    // finishes without setResult, so the caller gets the default cancelled result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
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
    public void onSendVerifyCodeSuccess() {

    }

    @Override
    public void onSendVerifyCodeFailed(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no pending tick writes to the
        // button after the screen is gone.
        mTimeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mButtonGetVerificationNum.setText("获取验证码");
            mButtonGetVerificationNum.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mButtonGetVerificationNum.setEnabled(false);
            // Integer division shows whole seconds: 59500 ms left displays "( 59 ) S". Disabling
            // the button on every tick keeps it off for the whole countdown.
            mButtonGetVerificationNum.setText("( " + millisUntilFinished / 1000 + " ) S");
        }
    }
}
