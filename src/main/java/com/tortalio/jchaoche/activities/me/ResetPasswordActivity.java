/*
 * Lets a user set a new password with a phone verification code. One text watcher shared by the
 * four input fields enables submit only when all four are filled. The get-code button goes to
 * VerifyCodePresenter and submit goes to ResetPassWordPresenter. Each presenter is built in
 * onCreate with its own AccountModule and this activity as its view. The presenters call back
 * through the view methods to show toasts, show or hide a loading dialog, and close the screen on
 * success.
 */
package com.tortalio.jchaoche.activities.me;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.APIParams;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.presenter.account.IResetPassWordView;
import com.tortalio.jchaoche.presenter.account.IVerifyCodeView;
import com.tortalio.jchaoche.presenter.account.ResetPassWordPresenter;
import com.tortalio.jchaoche.presenter.account.VerifyCodePresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.account.AccountModule;

public class ResetPasswordActivity extends BaseActivity implements IVerifyCodeView, IResetPassWordView {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.editText_password)
    EditText mEditTextPassword;
    @BindView(R.id.image_delete)
    ImageView mImageDelete;
    @BindView(R.id.editText_phone_num)
    EditText mEditTextPhoneNum;
    @BindView(R.id.editText_verify_code)
    EditText mEditTextVerifyCode;
    @BindView(R.id.button_get_verify_code)
    Button mButtonGetVerifyCode;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;
    @BindView(R.id.editText_sure_password)
    EditText mEditTextSurePassword;
    /**
     * Created in initPresenter at the end of onCreate; onClick and getVerifyCode assume both are
     * set.
     */
    private VerifyCodePresenter mVerifyCodePresenter;
    private ResetPassWordPresenter mResetPassWordPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Strictly greater, so KitKat itself skips the translucent status call and only later
        // versions take it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }

        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("设置密码");
        initView();
        initPresenter();

    }

    private void initView() {
        // One watcher serves all four fields, so an edit in any of them re-checks every field, not
        // just the edited one.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Raw text is checked here while submit trims, so a field holding only spaces
                // enables the button and is then sent as an empty string.
                boolean isPhone = StringUtils.isNotNullOrEmpty(mEditTextPhoneNum.getText().toString());
                boolean isPassword = StringUtils.isNotNullOrEmpty(mEditTextPassword.getText().toString());
                boolean isSurePassWord = StringUtils.isNotNullOrEmpty(mEditTextSurePassword.getText().toString());
                boolean isVerifyCode = StringUtils.isNotNullOrEmpty(mEditTextVerifyCode.getText().toString());
                boolean isEnable = isPhone && isPassword && isSurePassWord && isVerifyCode;
                // The button changes only after an edit; before the first edit this watcher has
                // not touched it.
                mButtonSubmit.setEnabled(isEnable);
            }
        };
        mEditTextPhoneNum.addTextChangedListener(textWatcher);
        mEditTextPassword.addTextChangedListener(textWatcher);
        mEditTextSurePassword.addTextChangedListener(textWatcher);
        mEditTextVerifyCode.addTextChangedListener(textWatcher);

    }

    private void initPresenter() {
        mVerifyCodePresenter = new VerifyCodePresenter(new AccountModule(), this);
        mResetPassWordPresenter = new ResetPassWordPresenter(new AccountModule(), this);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_reset_password;
    }

    @OnClick({R.id.image_back, R.id.image_delete, R.id.editText_sure_password, R.id.button_get_verify_code,
            R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_delete:
                // Clears only the new-password field, which fires the watcher and disables submit;
                // the confirm field keeps its text.
                mEditTextPassword.setText(null);
                break;
            case R.id.button_get_verify_code:
                getVerifyCode();
                break;
            case R.id.button_submit:
                // Each value is trimmed. Both passwords then pass through APIParams.encryptMd5, so
                // the presenter receives the encoded forms rather than the typed text.
                String phone = mEditTextPhoneNum.getText().toString().trim();
                String password = mEditTextPassword.getText().toString().trim();
                String surePassword = mEditTextSurePassword.getText().toString().trim();
                String verifyCode = mEditTextVerifyCode.getText().toString().trim();
                mResetPassWordPresenter.resetPassword(phone, verifyCode, APIParams.encryptMd5(password),
                        APIParams.encryptMd5(surePassword));
                break;
        }
    }

    public void getVerifyCode() {
        // Trimmed only for this emptiness check: a phone of only spaces is rejected with a toast,
        // but the text passed on is the untrimmed one.
        boolean isPhoneNum = StringUtils.isNotNullOrEmpty(mEditTextPhoneNum.getText().toString().trim());
        if (!isPhoneNum) {
            ToastUtils.show(ResetPasswordActivity.this, "手机号码不能为空！");
            return;
        }
        mVerifyCodePresenter.sendVerifyCode(mEditTextPhoneNum.getText().toString());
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
    public void onSendVerifyCodeSuccess() {
        ToastUtils.show(this, "验证码发送成功！");
    }

    @Override
    public void onSendVerifyCodeFailed(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onResetSuccess() {

        // Success closes the screen with no toast of its own.
        finish();
    }
}
