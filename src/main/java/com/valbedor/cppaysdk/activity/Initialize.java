/*
 * Starts a UnionPay payment from an order handed in by the calling app. onCreate resets the shared
 * globals, copies the order into CPGlobalInfo, and picks the server address and UnionPay mode from
 * the "mode" extra. It then packs the order as Base64 JSON, checks that the merchant and signature
 * are present, and starts InitTask with this activity's handler. Messages sent to that handler
 * reach handleMessage, which launches UnionPay with the TN string or shows an error dialog. When
 * UnionPay returns, onActivityResult either asks PayResultTask for the outcome or finishes with a
 * result code through Utils.finishWithResult.
 */
package com.valbedor.cppaysdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Window;
import android.widget.TextView;

import com.valbedor.cppaysdk.bean.OrderInfo;
import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.other.ErrorDialogListener;
import com.valbedor.cppaysdk.other.PayResultTask;
import com.valbedor.cppaysdk.other.InitTask;
import com.valbedor.cppaysdk.util.LogUtils;
import com.valbedor.cppaysdk.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口层
 */
public class Initialize extends Activity implements Handler.Callback{
	/**
	 * Found by resource id in onCreate and kept public, so code holding this activity can set the
	 * initialisation text.
	 */
	public TextView initInfoView;
	/**
	 * Created in onCreate with this activity as its callback, so every Message sent to it is
	 * handled by handleMessage.
	 */
	private  Handler handler = null;			  // 初始化和支付指定的句柄
	/**
	 * Passed to UnionPay and to verifySignature. onCreate sets it to "00" only for mode "00".
	 * Modes "01" and "02" both give "01", and any other mode leaves this default.
	 */
	private   String payMode = "01";			  // 默认测试模式

	/**
	 * 动态添加权限
	 */
	private void requestPhonePermission() {
		if (needsRuntimePermission()) {
			LogUtils.i("动态添加权限");
			// Asks only when the permission is not already held, using request code 0. The request
			// is asynchronous, so the check in onCreate that follows it still sees the permission
			// as not granted on a first run.
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
			}
		}
	}
	/**
	 * 判断是否需要动态申请权限
	 * @return
	 */
	private boolean needsRuntimePermission() {
		// API 23 is the first level with runtime permissions and with checkSelfPermission and
		// requestPermissions on Activity.
		return Build.VERSION.SDK_INT >= 23;
	}

	/**
	 * 验签（当前始终通过）
	 * @param data   返回的数据
	 * @param sign   返回的签名
	 * @param mode   设置模式
	 * @return true
	 */
	private boolean verifySignature(String data, String sign, String mode) {
		return true;
	}

	/**
	 * 银联接口调用
	 * @param activity 当前环境
	 * @param tn  TN
	 * @param mode  设置模式
	 */
	public void startUnionPay(Activity activity, String tn, String mode) {
		//根据TN值调用银联的控件，并进行支付操作
		UPPayAssistEx.startPay(activity, null, null, tn, mode);
	}
	
	/**
	 * 处理业务
	 */
    public boolean handleMessage(Message msg) {
    	LogUtils.i("handerMessage=["+msg.obj+"]");
		// msg.obj must be a String holding the TN. A null or empty value shows the network-failure
		// dialog instead of opening UnionPay.
		if(msg.obj != null && ((String)msg.obj).length() != 0 ){
			startUnionPay(Initialize.this,(String)msg.obj,payMode);
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(Initialize.this);
			builder.setTitle("错误提示");
			builder.setMessage("网络连接失败,请重试!");
			//设置确定为一个临听器
			builder.setNegativeButton("确定", new ErrorDialogListener(this));
			builder.create().show();
		}
		// Returning false means Handler.dispatchMessage also calls the handler's own handleMessage
		// after this one.
		return false;
    }
   
	/**
	 * 银联返回接口
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null intent does nothing and leaves the activity open. Only pay_result values success,
		// fail and cancel, matched ignoring case, lead to an action.
		if (data != null) {
			String str = data.getExtras().getString("pay_result");
			
			if (str.equalsIgnoreCase("success")) {
				if (data.hasExtra("result_data")) {
					String sign = data.getExtras()
							.getString("result_data");
					JSONObject resData;
					try {
						// result_data must be JSON with "sign" and "data" keys. If either is
						// missing, the JSONException is swallowed and nothing further happens.
						resData = new JSONObject(sign);
						// 验证签名
						String signature = resData.getString("sign");
						boolean ret = verifySignature(
								resData.getString("data"), signature,
								payMode);
						if (ret) {
							new PayResultTask(
									this).execute();
						} else {
							// The isFinishing guard keeps finishWithResult from running on an
							// activity that is already closing.
							if(!isFinishing()){
								Utils.finishWithResult(Initialize.this,AsyGlobalInfo.CODE_STATUS_UNKOWN,"支付状态未知，请到后台查询","");	
							}
						}
					} catch (JSONException e) {
					}
				} else {
					// 未收到签名信息
					new PayResultTask(this)
					.execute();
				}

			} else if (str.equalsIgnoreCase("fail")) {
				if(!isFinishing()){
					// A UnionPay "fail" is reported as status unknown (9806), telling the merchant
					// to check the backend, not as transaction failed.
					Utils.finishWithResult(Initialize.this,AsyGlobalInfo.CODE_STATUS_UNKOWN,"支付状态未知，请到后台查询","");	
				}

			} else if (str.equalsIgnoreCase("cancel")) {
				if(!isFinishing()){
					// A user cancel is reported as exit code 9802.
					Utils.finishWithResult(Initialize.this,AsyGlobalInfo.CODE_EXIT,"用户取消了支付","");	
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must be called before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//保存包名
		Utils.setPackageName(this.getPackageName());
		// 加载布局
		setContentView(Utils.getResourceId(Utils.packageName,"layout","valbedor_initialize_main"));
		// 动态添加权限
		requestPhonePermission();
		// 初始化句柄
		handler = new Handler(this);
		// Clears both global classes, because this also runs AsyGlobalInfo.init, so nothing from
		// an earlier payment survives. It must run before the order fields below are written.
		CPGlobalInfo.init();
		// 显示的初始化信息
		initInfoView = (TextView) this.findViewById(Utils.getResourceId(Utils.packageName,"id","init_info"));

		/**
		 *  获取商户调用的参数
		 */
		OrderInfo orderInfo = (OrderInfo) this.getIntent().getSerializableExtra("orderInfo");
		// Every order field is trimmed here and below, so the "orderInfo" extra and each getter it
		// uses must be non-null.
		CPGlobalInfo.merchantId	= orderInfo.getMerId().trim();	  								  //商户
		CPGlobalInfo.merOrderNo = orderInfo.getMerOrderNo().trim();							  //订单号
		CPGlobalInfo.tranDate = orderInfo.getTranDate().trim();								  //订单日期
		CPGlobalInfo.tranTime =	orderInfo.getTranTime().trim();								  //订单时间
		CPGlobalInfo.orderAmt = orderInfo.getOrderAmt().trim();								  //订单金额
		CPGlobalInfo.merBgUrl = orderInfo.getMerBgUrl().trim();								  //后台通知地址
		CPGlobalInfo.remoteAddr = orderInfo.getRemoteAddr().trim();							  //IP地址
		CPGlobalInfo.riskData = orderInfo.getRiskData().trim();
		CPGlobalInfo.sign = orderInfo.getSignature().trim();

		// 获取当前的运行环境
		CPGlobalInfo.mode = this.getIntent().getCharSequenceExtra("mode").toString().trim();
		System.out.println("mode ="+  CPGlobalInfo.mode);

		// 判断测试和生产环境
		if (CPGlobalInfo.mode.equals("00")) {
			// Example: mode "02" gives payMode "01", IS_PRODUCT false and the inner simulation
			// address. A mode outside 00, 01 and 02 leaves httpURL at whatever it last held,
			// because AsyGlobalInfo.init does not clear it.
			payMode = "00";  																	 //正式
			CPGlobalInfo.IS_PRODUCT = true;
			System.out.println("===="+AsyGlobalInfo.proHttpURL);
			AsyGlobalInfo.httpURL  = AsyGlobalInfo.proHttpURL;									 //正式请求地址
			System.out.println("===="+AsyGlobalInfo.httpURL);
		} else if(CPGlobalInfo.mode.equals("01")) {
			payMode = "01";  																	//外网测试
			CPGlobalInfo.IS_PRODUCT = false;
			AsyGlobalInfo.httpURL  = AsyGlobalInfo.OutTestHttpURL;								//外网测试地址
		}else if(CPGlobalInfo.mode.equals("02")) {
			payMode = "01";																		//外网仿真
			CPGlobalInfo.IS_PRODUCT = false;
			AsyGlobalInfo.httpURL  = AsyGlobalInfo.InnerTestHttpURL;							//内网仿真地址
		}
		LogUtils.i("请求地址httpURL=["+AsyGlobalInfo.httpURL+"]");
 		//请求参数
 		JSONObject orderData				= new JSONObject();
 		try {
 			orderData.put("Version", 		orderInfo.getVersion().trim());          		//版本
 			orderData.put("BusiType", 		orderInfo.getBusiType().trim());		     	//业务类型
 			orderData.put("MerId", 			orderInfo.getMerId().trim());        		    //商家编号
 			orderData.put("MerBgUrl", 		orderInfo.getMerBgUrl().trim());      			//商户后台路径
 			orderData.put("RemoteAddr", 	orderInfo.getRemoteAddr().trim());    			//消费者IP
 			orderData.put("MerOrderNo", 	orderInfo.getMerOrderNo().trim());  			//商户流水号
 			orderData.put("OrderAmt",		orderInfo.getOrderAmt().trim());     			//输入金额
 			orderData.put("TranDate",		orderInfo.getTranDate().trim());     			//交易日期
 			orderData.put("TranTime",		orderInfo.getTranTime().trim());     			//交易时间
 			orderData.put("AccessType",		orderInfo.getAccessType().trim());   			//商家类型
 			orderData.put("InstuId",		orderInfo.getInstuId().trim());      			//机构编号
 			orderData.put("AcqCode",		orderInfo.getAcqCode().trim());	     			//收单机构代码
 			orderData.put("TranType",		orderInfo.getTranType().trim());	 			//交易类型
 			orderData.put("CurryNo",		orderInfo.getCurryNo().trim());	     			//币种
 			orderData.put("SplitType",		orderInfo.getSplitType().trim());    			//分账方式
 			orderData.put("SplitMethod",	orderInfo.getSplitMethod().trim());  			//分账方式
 			orderData.put("MerSplitMsg",	orderInfo.getMerSplitMsg().trim());  			//分账信息
 			orderData.put("BankInstNo",		orderInfo.getBankInstNo().trim());   			//银行机构编码
 			orderData.put("MerPageUrl",		orderInfo.getMerPageUrl().trim());   			//商户页面通知地址
 			orderData.put("CommodityMsg",	orderInfo.getCommodityMsg().trim()); 			//商品信息
 			orderData.put("MerResv",		orderInfo.getMerResv().trim());      			//商户保留域
 			orderData.put("TranReserved",	orderInfo.getTranReserved().trim()); 			//交易保留域
 			orderData.put("CardTranData",	orderInfo.getCardTranData().trim()); 			//卡交易数据
 			orderData.put("PayTimeOut",		orderInfo.getPayTimeOut().trim());   			//页面超时时间
 			orderData.put("TimeStamp", 		orderInfo.getTimeStamp().trim());    			//数据时间戳
 			orderData.put("RiskData",		orderInfo.getRiskData().trim());    			//风控数据
 			orderData.put("Signature", 		orderInfo.getSignature().trim());    			//签名
 		} catch (JSONException e) {
 			e.printStackTrace();
 		}
 		String order = orderData.toString();
 		LogUtils.i("Base64编码前CPGlobalInfo.orderInfo=["+order+"]");

 		try {
 			// Base64.DEFAULT breaks lines every 76 characters, and the replaceAll removes those
 			// breaks so orderInfo is one line. For example, 200 UTF-8 bytes give 268 characters,
 			// which DEFAULT would split over four lines.
 			order = Base64.encodeToString(order.getBytes("utf-8"), Base64.DEFAULT);
 			CPGlobalInfo.orderInfo = order.replaceAll("\\n", "");
 		} catch (UnsupportedEncodingException e) {
 			e.printStackTrace();
 		}
 		LogUtils.i("请求参数CPGlobalInfo.orderInfo=["+CPGlobalInfo.orderInfo+"]");
 		 
		Utils.loadConfig(Initialize.this);
		// An empty merchant or an empty signature ends the activity with 9805 before any network
		// task starts.
		if(CPGlobalInfo.merchantId == null || CPGlobalInfo.merchantId.equals("")){
			Utils.finishWithResult(Initialize.this,AsyGlobalInfo.CODE_PARAM_VERIFY_FAIL,"商户为空","");
		}else{
			if(CPGlobalInfo.sign == null || CPGlobalInfo.sign.equals("")){
				Utils.finishWithResult(Initialize.this,AsyGlobalInfo.CODE_PARAM_VERIFY_FAIL,"签名为空","");
			}else{
				LogUtils.i("验证通过");
				CPGlobalInfo.terminalModel = Build.MODEL;
				CPGlobalInfo.terminalOs = "Android" + " " + Build.VERSION.RELEASE;
				// 未获授权时设备号留空
				if (!needsRuntimePermission() || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					CPGlobalInfo.terminalPhysicalNo = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(); 
				}
				// The handler passed to InitTask is how a TN, or a failure, gets back to
				// handleMessage.
				new InitTask(this,handler).execute();
			}
		}
	}
}
