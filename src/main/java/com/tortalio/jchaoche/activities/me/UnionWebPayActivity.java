/*
 * Shows a web payment page in a WebView and reports completion back to the app. The starting
 * intent supplies the page address and a pay type, and pay type "1" or "2" picks the title. The
 * WebView client keeps navigation inside the view and checks every resource request against a
 * fixed completion address. On a match it closes this screen and posts an EventTypeBean tagged
 * "unionPay" that holds an EventUnionPayBean with success true and the pay type. onDestroy
 * detaches and destroys the WebView.
 */
package com.tortalio.jchaoche.activities.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.EventUnionPayBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class UnionWebPayActivity extends BaseActivity {


    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Address from the intent, loaded at the end of initWebView.
     */
    private String mPaytUrl;
    /**
     * Built by openDialog and set back to null by closeDialog, so the next openDialog creates a
     * fresh dialog.
     */
    private ProgressDialog mDialog;
    /**
     * Pay type from the intent, used for the title and sent back in the completion event.
     */
    private String mPayType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.gray);


        Intent gainIntent = getIntent();
        mPaytUrl = gainIntent.getStringExtra("payUrl");
        mPayType = gainIntent.getStringExtra("payType");
        // Any other pay type leaves the title unchanged here.
        if (mPayType.equals("1")) {
            mTextViewTitle.setText("意向金支付");
        } else if (mPayType.equals("2")) {
            mTextViewTitle.setText("定金支付");
        }
        initWebView();
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_union_web_pay;
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach MyJavascriptInterface methods through a global object named android.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(), "android");
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = null;
                // The payment page redirects here once the payment is done
                if (url.equals("http://m.paydone.example/")) {
                    EventTypeBean eventTypeBean = new EventTypeBean();
                    EventUnionPayBean eventUnionPayBean = new EventUnionPayBean(true, mPayType);
                    eventTypeBean.setObject(eventUnionPayBean);
                    eventTypeBean.setTag("unionPay");
                    // Closes the dialog, finishes, then posts the event; response stays null, and
                    // WebView treats a null response as load normally.
                    closeDialog();
                    finish();
                    EventBus.getDefault().post(eventTypeBean);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                Log.i("WebPay", "shouldOverrideUrlLoading: --->"+s);
                // Loading the address here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(s);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });


        mWebView.setCameraDistance(1.0f);
        mWebView.loadUrl(mPaytUrl);
    }


    public class MyJavascriptInterface {


        @JavascriptInterface
        public void clickOnAndroid(String uri) {
            Log.i("WebPay", "clickOnAndroid: --->"+uri);
        }


    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    private void openDialog(int newProgress) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setTitle("正在加载");
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setProgress(newProgress);
            mDialog.setCancelable(true);
            mDialog.show();
        } else {
            mDialog.setProgress(newProgress);
        }
    }

    private void closeDialog() {
        // Guarded, so closing before any dialog exists or closing twice does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, and any showing dialog is
        // dismissed so it does not outlive the activity's window.
        mRootLayout.removeView(mWebView);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        mWebView.clearCache(true);
        mWebView.destroy();
        super.onDestroy();
    }
}
