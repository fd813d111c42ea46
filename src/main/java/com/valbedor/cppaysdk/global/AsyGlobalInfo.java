/*
 * Process-wide static state for the SDK's networking and result reporting. It holds the server
 * addresses and the address in current use, session data, result codes, and UI flags. init clears
 * the session and flag fields but leaves the three server addresses and httpURL untouched.
 */
package com.valbedor.cppaysdk.global;

import com.valbedor.cppaysdk.other.HttpTask;
import com.valbedor.cppaysdk.other.TaskExecutor;

public class AsyGlobalInfo {
	/*	
	 * 服务器端请求地址：生产地址、外网测试地址、内网仿真地址
	 */
	public static String proHttpURL = "https://mobile.payment.example/CPPayWeb";
	public static String OutTestHttpURL = "https://mobile-test.payment.example/CPPayWeb";
	public static String InnerTestHttpURL = "http://203.0.113.10:9080/CPPayWeb";
	/**
	 * Set by Initialize.onCreate to one of the three addresses above, according to the mode. init
	 * does not reset it.
	 */
	public static String httpURL = "";
	
	public static HttpTask currentHttpTask = null;
	public static byte netWorkClass = 0;
	public static String cookie = ""; 										 // 接口cookie
	public static String sessionID = ""; 									 //接口sessionID
	
	/**
	 * Cleared to null by init. Every new payment starts without an executor until one is assigned.
	 */
	public static TaskExecutor taskExecutor;									 // 异步任务执行实例
	// 返回码描述

	// 交易成功
	public static final String CODE_TRANSACTION_SUCCESS = "0000";
	// 交易失败
	public static final String CODE_TRANSACTION_FAIL = "9891";
	// 解码失败
	public static final String CODE_DECODE_FAIL = "9803";
	// 未知错误
	public static final String CODE_UNKOWN_ERROR = "9804";
	// 验证参数失败
	public static final String CODE_PARAM_VERIFY_FAIL = "9805";
	// 支付状态未知，请到后台查询
	public static final String CODE_STATUS_UNKOWN = "9806";

	// 网络超时
	public static final String CODE_TIME_OUT = "9801";
	// 填写订单失败
	public static final String CODE_ORDER_ADD_FAIL = "9807";
	// 用户退出
	public static final String CODE_EXIT = "9802";
	// 获取设备号失败
	public static final String CODE_DEVICE_ID_FAIL = "9808";
	//人脸正式参数配置表初始化失败
	public static final String CODE_FACE_PARAM_CONF_FAIL = "9809";
	
	//参数信息配置表初始化失败
	public static final String CODE_PARAM_CONF_FAIL = "9810";
	
	
	// 返回码
	public static String respCode = "";
	// 返回码描述
	public static String respDesc = "";

	public static int TEXTSIZE = 20; 									    // 控件大小改变

	public static boolean bigOrSmallTag = false; 					        // 用于软键盘大小写切换

	public static boolean jianpanps = true;

	public static String sdkRegular = ""; 									// 密码输入表达式
	public static boolean deviceOK = false; 								//设备绑定与激活成功标示
	public static boolean faceOK = false; 									//人脸初始化成功标示
	
	/**
	 * Called from CPGlobalInfo.init, so starting a payment in Initialize resets these fields too.
	 */
	public static void init() {
		cookie      = "";
		sessionID = "";  		
		netResult   = null;
		currentHttpTask = null;
		netWorkClass	= 0;
		respCode = "";
		respDesc = "";
		bigOrSmallTag = false;
		jianpanps     = true;
		taskExecutor  = null;
		TEXTSIZE	  = 20;
		sdkRegular = "";
		deviceOK = false;
		faceOK = false;
	}
	// 请求信息
	public static String netResult      = null;
}
