/*
 * Shows the profile tab: a header that either prompts for login or shows the user's nickname, plus
 * entries that open account screens. The header is filled from stored preferences when the view is
 * created. It is updated later from LoginStatus events delivered through HandleEventChild, and
 * both paths go through updateLoginButton. Taps are routed by view id in a single click handler.
 */
package com.tortalio.jchaoche.fragments.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.LoginActivity;
import com.tortalio.jchaoche.activities.me.AboutUsActivity;
import com.tortalio.jchaoche.activities.me.BillDetailListActivity;
import com.tortalio.jchaoche.activities.me.MyMonthRepaymentActivity;
import com.tortalio.jchaoche.activities.me.MyOrderActivity;
import com.tortalio.jchaoche.activities.me.SettingActivity;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.ToastUtils;

public class MeFragment extends BaseFragment {

    @BindView(R.id.icon_mine)
    ImageView mIconMine;
    @BindView(R.id.text_login)
    TextView mTextLogin;
    @BindView(R.id.text_setting)
    TextView mTextSetting;
    @BindView(R.id.text_view_indent)
    TextView mTextViewIndent;
    @BindView(R.id.text_view_repayment)
    TextView mTextViewRepayment;
    @BindView(R.id.text_view_bill)
    TextView mTextViewBill;
    @BindView(R.id.text_view_partner)
    TextView mTextViewPartner;
    @BindView(R.id.text_view_about_jinCi)
    TextView mTextViewAboutJinCi;
    @BindView(R.id.image_login)
    ImageView mImageLogin;
    @BindView(R.id.view_fill_status_bar)
    View mViewFillStatusBar;
    @BindView(R.id.text_view_problem)
    TextView mTextViewProblem;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs each resume; the header is not refreshed here, only by login events.
        Log.i("Dev", "onResume:--->MeFragment---> MeFragment!");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setFillStatusBar();
        // Both checks must pass, or the header keeps whatever the layout defines.
        if (UserPreferenceUtils.isLogin() && UserPreferenceUtils.getCurrentUser() != null) {
            updateLoginButton(UserPreferenceUtils.getCurrentUser());
        }
    }

    /**
     * A null user means logged out: the text becomes a tappable login prompt and the login image
     * shows. With a user, the text shows the nickname and is disabled so taps no longer open
     * login, and the image is hidden.
     */
    private void updateLoginButton(User user) {
        if (user == null) {
            mTextLogin.setEnabled(true);
            mTextLogin.setText("请登录");
            mImageLogin.setVisibility(View.VISIBLE);
        } else {
            mTextLogin.setEnabled(false);
            mTextLogin.setText(user.getNickName());
            mImageLogin.setVisibility(View.GONE);
        }
    }

    private void setFillStatusBar() {
        // Same sizing as the home tab's filler, but with LinearLayout params to match this view's
        // parent.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, statusBarHeight);
        mViewFillStatusBar.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.layout_customer_service, R.id.text_setting, R.id.text_login, R.id.text_view_bill, R.id.text_view_indent,
            R.id.text_view_partner, R.id.text_view_about_jinCi, R.id.image_login, R.id.text_view_repayment, R.id.text_view_problem})
    public void onClick(View view) {
        // One handler serves all the bound entries, choosing the action by the tapped view's id.
        switch (view.getId()) {
            case R.id.layout_customer_service:
               CustomerServiceHelper.callCustomerService(getActivity());
                break;
            case R.id.text_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.text_login:
            // The text and the image both start login, so either can be tapped while logged out.
            case R.id.image_login:
                LoginActivity.start(getContext());
                break;
            case R.id.text_view_indent://我的订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.text_view_repayment://我的月供
                startActivity(new Intent(getActivity(), MyMonthRepaymentActivity.class));
                break;
            case R.id.text_view_bill://流水明细列表
                startActivity(new Intent(getActivity(), BillDetailListActivity.class));
                break;
            case R.id.text_view_partner:
                // This entry shows a toast instead of opening a screen.
                ToastUtils.show(getContext(), "敬请期待！");
                break;
            case R.id.text_view_about_jinCi:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        // The base class handles the event first; only events tagged LoginStatus are acted on
        // here.
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals("LoginStatus")) {
            boolean isSuccess = eventType.isMessageBoolean();
            if (isSuccess) {
                // On success the event's object is cast to User, so a successful LoginStatus must
                // carry the user; a failure resets the header to the login prompt.
                updateLoginButton((User) eventType.getObject());
            } else {
                updateLoginButton(null);
            }
        }
    }
}
