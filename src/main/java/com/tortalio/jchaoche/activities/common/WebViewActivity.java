/*
 * Shows a web page whose title and address come from a ContractBean passed in the intent. onCreate
 * finds the views by hand and sets the title, then initWebView turns on scripts and the wide
 * viewport before loading the address. Links tapped in the page load in the same WebView.
 * onDestroy detaches the WebView from mRootLayout before destroying it, so it relies on that
 * layout being the WebView's parent.
 */
package com.tortalio.jchaoche.activities.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalio.data.model.ContractBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;

/**
 * 协议、广告页面：标题和地址来自 extra "contract"（ContractBean）
 */
public class WebViewActivity extends BaseActivity {

    private ImageView mImageBack;
    private TextView mTextViewTitle;
    private LinearLayout mRootLayout;
    private WebView mWebView;
    private ContractBean mContractBean;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.gray);

        mImageBack = (ImageView) findViewById(R.id.image_back);
        mTextViewTitle = (TextView) findViewById(R.id.text_view_title);
        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        mWebView = (WebView) findViewById(R.id.webView);
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra must be a ContractBean stored as Serializable under "contract", or the cast
        // fails.
        mContractBean = (ContractBean) getIntent().getSerializableExtra("contract");
        mTextViewTitle.setText(mContractBean.getAgreementTiTle());
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With the wide viewport and overview mode on, the page is laid out at its declared width
        // and zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Loading starts only after the client is set, so even the first redirect stays in this
        // WebView.
        mWebView.loadUrl(mContractBean.getAgreementAddress());
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from the layout before destroy so that it is torn down while
        // detached. super.onDestroy runs last.
        mRootLayout.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
