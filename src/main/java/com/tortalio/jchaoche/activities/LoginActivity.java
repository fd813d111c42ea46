/*
 * Login screen with two modes chosen by a radio group: verification code, the default, and
 * password. In code mode the get-code button asks VerifyCodePresenter to send a code and starts a
 * 60-second TimeCount that disables the button and shows the seconds left. The login button sends
 * the phone number, the entered secret and the mode to LoginPresenter; onLoginSuccess stores the
 * user, posts a "LoginStatus" event on EventBus and finishes with result code 112. An unregistered
 * number in code mode can be registered from a dialog, after which onRegisterSuccess logs in
 * again.
 */
package com.tortalio.jchaoche.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.Md5Algorithm;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.presenter.account.ILoginView;
import com.tortalio.jchaoche.presenter.account.IRegisterView;
import com.tortalio.jchaoche.presenter.account.IVerifyCodeView;
import com.tortalio.jchaoche.presenter.account.LoginPresenter;
import com.tortalio.jchaoche.presenter.account.RegisterPresenter;
import com.tortalio.jchaoche.presenter.account.VerifyCodePresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.jchaoche.views.SuggestDialog;
import com.tortalio.module.account.AccountModule;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 登录界面
 */
public class LoginActivity extends BaseActivity implements IVerifyCodeView, TextWatcher, ILoginView,
        IRegisterView {

    @BindView(R.id.iv_login_back)
    ImageView mIvLoginBack;
    @BindView(R.id.editText_phone_num)
    EditText mEditTextPhoneNum;
    @BindView(R.id.button_get_verification_num)
    Button mButtonGetVerificationNum;
    @BindView(R.id.editText_password)
    EditText mEditTextPassword;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    @BindView(R.id.text_view_login_close)
    TextView mTextViewLoginClose;
    @BindView(R.id.rb_login_by_phone)
    RadioButton mRbLoginByPhone;
    @BindView(R.id.rb_login_by_pass_word)
    RadioButton mRbLoginByPassWord;
    @BindView(R.id.rg_login_style)
    RadioGroup mRgLoginStyle;
    @BindView(R.id.view_phone_bottom)
    View mViewPhoneBottom;
    @BindView(R.id.view_password_bottom)
    View mViewPasswordBottom;

    /**
     * Mode codes passed to LoginPresenter.login as its third argument; mLoginStyle starts in code
     * mode and the radio listener switches it.
     */
    public static final String LOGIN_BY_PASSWORD = "1";
    public static final String LOGIN_BY_VERIFY_CODE = "2";
    private String mLoginStyle = LOGIN_BY_VERIFY_CODE;


    private VerifyCodePresenter mVerifyCodePresenter;
    private TimeCount mTimeCount;
    private LoginPresenter mLoginPresenter;
    private RegisterPresenter mRegisterPresenter;
    /**
     * Tab index from the launching intent's "tab" extra, 0 if absent, sent back in the success
     * result.
     */
    private int mTab;
    private int mHistoryTab;

    //提示对话框
    private SuggestDialog mRegisterDialog;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_login;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initView();
        mTab = getIntent().getIntExtra("tab", 0);
        mHistoryTab = getIntent().getIntExtra("historyTab", 0);
    }

    private void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        // 60 000 ms in 1 000 ms steps, so the countdown label runs from about 60 down to 1 before
        // onFinish restores the button.
        mTimeCount = new TimeCount(60000, 1000);
        initLoginStyle();
    }

    /**
     * 登录模式切换
     */
    private void initLoginStyle() {
        mRgLoginStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Besides setting the mode, each branch moves the yellow underline, swaps the hint
                // and input type, and shows the get-code button only in code mode.
                switch (checkedId) {
                    case R.id.rb_login_by_phone:
                        mViewPhoneBottom.setBackgroundResource(R.drawable.line_yellow);
                        mViewPasswordBottom.setBackgroundDrawable(null);
                        mEditTextPassword.setHint(R.string.input_verification_num);
                        // A plain number input type drops any password masking left over from
                        // password mode.
                        mEditTextPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mButtonGetVerificationNum.setVisibility(View.VISIBLE);
                        mLoginStyle = LOGIN_BY_VERIFY_CODE;
                        break;
                    case R.id.rb_login_by_pass_word:
                        mViewPasswordBottom.setBackgroundResource(R.drawable.line_yellow);
                        mViewPhoneBottom.setBackgroundDrawable(null);
                        mEditTextPassword.setHint(R.string.input_password);
                        mButtonGetVerificationNum.setVisibility(View.GONE);
                        // The text class with the password variation masks what is typed.
                        mEditTextPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        mLoginStyle = LOGIN_BY_PASSWORD;
                        break;
                    default:
                        break;
                }
            }
        });

        // This activity's onTextChanged keeps the login button enabled only while the field holds
        // text.
        mEditTextPassword.addTextChangedListener(this);

    }

    private void initPresenter() {
        mVerifyCodePresenter = new VerifyCodePresenter(new AccountModule(), this);
        mLoginPresenter = new LoginPresenter(new AccountModule(), this);
        mRegisterPresenter = new RegisterPresenter(new AccountModule(), this);
    }

    /**
     * The system Back key leaves like the close buttons, so the caller gets its result.
     */
    @Override
    public void onBackPressed() {
        onClick(findViewById(R.id.iv_login_back));
    }

    @OnClick({R.id.iv_login_back, R.id.button_get_verification_num, R.id.button_login, R.id
            .text_view_login_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
            case R.id.text_view_login_close:
                // Uses the same result code 112 as a successful login; the caller tells them apart
                // by the boolean "login" extra, false here.
                Intent intenta = new Intent();
                intenta.putExtra("login", false);
                setResult(112, intenta);
                finish();
                break;
            case R.id.button_get_verification_num:
                // Only an empty field is rejected; any other text is sent as entered.
                if (StringUtils.isNullOrEmpty(mEditTextPhoneNum.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    mVerifyCodePresenter.sendVerifyCode(mEditTextPhoneNum.getText().toString());
                    // The countdown starts when the request is made, not when the code is known to
                    // be sent, so the button is locked either way.
                    mTimeCount.start();
                }
                break;
            case R.id.button_login:
                String passWord = "";
                String content = mEditTextPassword.getText().toString();
                //账号密码登录的密码处理
                if (mLoginStyle.equals(LOGIN_BY_PASSWORD)) {
                    // Password mode sends the output of Md5Algorithm.signSP instead of the typed
                    // text; code mode sends the code as entered.
                    passWord = Md5Algorithm.getInstance().signSP(content);
                } else if (mLoginStyle.equals(LOGIN_BY_VERIFY_CODE)) {
                    passWord = content;
                }
                mLoginPresenter.login(mEditTextPhoneNum.getText().toString(),
                        passWord, mLoginStyle);
                break;
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(getApplicationContext(), text);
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
    public void onSendVerifyCodeFailed(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the field directly; clearing its last character gives length 0 and disables login.
        int passWordLength = mEditTextPassword.getText().length();
        mButtonLogin.setEnabled(passWordLength > 0);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onLoginSuccess(User user) {
        ToastUtils.show(getApplicationContext(), "登录成功！");
        // Persists the login first, then notifies subscribers of the "LoginStatus" tag with the
        // user attached, then returns the result.
        UserPreferenceUtils.setLoginStatus(true);
        UserPreferenceUtils.updateCurrentUser(user);
        EventTypeBean eventBean = new EventTypeBean();
        eventBean.setTag("LoginStatus");
        eventBean.setMessageBoolean(true);
        eventBean.setObject(user);
        EventBus.getDefault().post(eventBean);
        Intent intent = new Intent();
        intent.putExtra("login", true);
        intent.putExtra("tab", mTab);
        setResult(112, intent);
        // Stops the countdown so it does not tick while the activity is finishing.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        finish();
    }

    @Override
    public void onNoRegister() {
        // Password mode only shows a toast; code mode offers to register with the phone number,
        // the typed code and a fixed client tag, and does nothing if the dialog is cancelled.
        if (mLoginStyle.equals(LOGIN_BY_PASSWORD)) {
            showToast("你尚未注册");
        } else if (mLoginStyle.equals(LOGIN_BY_VERIFY_CODE)) {
            SuggestDialog.show(this, "检测到您尚未注册，是否选择注册？",
                    new SuggestDialog.onChooseListener() {
                        @Override
                        public void onChoose(boolean cancel) {
                            if (!cancel) {
                                mRegisterPresenter.register(mEditTextPhoneNum.getText()
                                                .toString(),
                                        mEditTextPassword.getText().toString(), "JinCi-Android");
                            }
                        }
                    });
        }

    }

    @Override
    public void onRegisterSuccess() {

        // Sends the field text unhashed in the current mode; registration is only offered in code
        // mode, where login takes the code as typed.
        mLoginPresenter.login(mEditTextPhoneNum.getText().toString(),
                mEditTextPassword.getText().toString(), mLoginStyle);

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from running after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Countdown for the get-code button; it updates the activity's views and reads the outer
     * isFinishing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Skips touching the views once the activity is finishing.
            if (!isFinishing()) {
                mButtonGetVerificationNum.setText("获取验证码");
                mButtonGetVerificationNum.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isFinishing()) {
                mButtonGetVerificationNum.setEnabled(false);
                // Integer division truncates: 59 999 ms left shows "( 59 ) S".
                mButtonGetVerificationNum.setText("( " + millisUntilFinished / 1000 + " ) S");
            }

        }
    }
}
