/*
 * Shows one pay button. Each tap passes the app id, the RSA2 flag, the signing key and a fixed
 * sample order to AliPayUtils.aliPay. The listener built in onCreate turns the outcome into a
 * short toast: a fixed success text, or the error message as given.
 */
package com.tortalio.jchaoche;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tortalio.data.model.alipay.AliPayModel;
import com.tortalio.jchaoche.utils.AliPayUtils;

public class TestAlipayActivity extends AppCompatActivity {

    /**
     * Read once per activity instance from a JVM system property; the second argument is used when
     * the property is not set, and the signing key below is looked up the same way.
     */
    private String appId=System.getProperty("jc.alipay.appid", "YOUR_ALIPAY_APP_ID");
    private boolean isRsa2=true;
    private AliPayModel aliPayModel;
    private AliPayUtils.onRequestListener onRxHttp1;
    private String alipay_rsa_private=System.getProperty("jc.alipay.key", "YOUR_RSA_PRIVATE_KEY");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_alipya);
        Button button=(Button)findViewById(R.id.button_pay);
        // Built once in onCreate, so every tap submits the same order.
        aliPayModel=new AliPayModel("123","10","TT","mai TT");
        // Declared final because the anonymous click listener below captures it.
        final AliPayUtils.onRequestListener onRequestListener=new AliPayUtils.onRequestListener() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(TestAlipayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(TestAlipayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AliPayUtils.aliPay(TestAlipayActivity.this,appId,isRsa2,
                        alipay_rsa_private,
                        aliPayModel,onRequestListener);
            }
        });
    }
}
