package com.tortalio.jchaoche.activities.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.presenter.account.IZmBizNoView;
import com.tortalio.jchaoche.presenter.account.ZmXYPresenter;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.module.zm_certification.ZMModule;

import java.net.URLEncoder;
import java.util.List;

public class ZMActionActivity extends BaseActivity implements IZmBizNoView {


    private ZmXYPresenter mZmXYPresenter;
    /**
     * Both parsed values start empty and change only when cutSignAndParams finds enough pieces;
     * otherwise they keep their previous values.
     */
    private String mZmSign = "";
    private String ZmParams = "";

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_zmaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
        initView();
    }

    private void initPresenter() {
        mZmXYPresenter = new ZmXYPresenter(new ZMModule(), this);
    }

    private void initView() {
        Button mZmButton = (Button) findViewById(R.id.button);
        Button mZMAuButton = (Button) findViewById(R.id.button_au);

        mZmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is the return URI, which uses the same scheme and host that
                // cutSignAndParams expects to parse.
                mZmXYPresenter.getZmVerifyUrl("测试用户", "000000000000000000", "jincihaoche://jincihaocheRZ");
            }
        });

        mZMAuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authorization request sends no return URI, unlike the verify request.
                mZmXYPresenter.getZmAuthorizationUrl("测试用户", "000000000000000000");
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            Log.i("Dev", uri.toString());
            cutSignAndParams(uri.toString());
        }
    }


    /**
     * Wraps the URL inside a startapp link so that the URL travels as a single encoded query
     * value.
     */
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder builder = new StringBuilder();
            builder.append("alipays://platformapi/startapp?appId=");
            builder.append(20000067);
            builder.append("&url=");
            // Encoding keeps the URL's own '?', '&' and '=' inside the url parameter rather than
            // splitting the outer link.
            builder.append(URLEncoder.encode(url));
            action.setData(Uri.parse(builder.toString()));
            startActivity(action);
        } else {
            // 未安装支付宝app，引导去下载。
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * 判断是否安装了支付宝app
     *
     * @return true 为已经安装
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }


    @Override
    public void showToast(String tip) {
        ToastUtils.show(this, tip);
    }

    @Override
    public void getVerifyUrlSuccess(ZmVerifyUrlBean zmVerifyUrlBean) {
        doVerify(zmVerifyUrlBean.getUrl());
    }

    @Override
    public void getAuthorizationUrkSuccess(ZmAuthorizationUrlBean zmAuthorizationUrlBean) {
        doVerify(zmAuthorizationUrlBean.getUrl());
    }

    @Override
    public void getShouQuanStateSuccess(AuthorizationStateBean authorizationStateBean) {

    }

    @Override
    public void getRenZhengStateSuccess(AuthorizationStateBean authorizationStateBean) {

    }

    /**
     * 截取芝麻返回的sign 和 ZmParams
     */
    public void cutSignAndParams(String uri) {
        //jincihaoche://jincihaocheRZ?ZmParams=BBE&sign=ED
        String[] siguri = uri.split("=");
        if (siguri.length >= 3) {
            mZmSign = siguri[siguri.length - 1].toString();
            String[] params = siguri[1].toString().split("&");
            // If the second piece has no "&", the sign is already stored but ZmParams keeps its
            // old value.
            if (params.length >= 2) {
                ZmParams = params[0].toString();
                Log.i("Dev", "sign-->" + mZmSign);
                Log.i("Dev", "ZmParams-->" + ZmParams);
            }
        }
    }


}
