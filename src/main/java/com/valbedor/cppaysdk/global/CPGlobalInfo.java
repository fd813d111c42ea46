/*
 * Process-wide static holder for the current payment's merchant, order, terminal and key data,
 * filled mostly by Initialize.onCreate. There are two sets of order fields. The capitalised ones
 * (MerId, MerOrderNo, TranDate, TranTime, OrderAmt) are cleared by init, while the lower-case ones
 * (merOrderNo through tranreserved) are not, and Initialize overwrites several of them on each
 * order. init also resets AsyGlobalInfo and two fields in Utils, so one call starts a payment from
 * a clean state.
 */
package com.valbedor.cppaysdk.global;

import com.valbedor.cppaysdk.util.Utils;

public class CPGlobalInfo {
    // 配置文件
    public static final String SP_LOCAL_CONFIG = "config";
	// 商户帐号
	public static String merchantId = "";
	// 机构代码
	public static String instId = "";

	// 请求报文
	public static String reqData = "";
	// 签名
	public static String sign = "";

	// 是否是生产模式
	public static boolean IS_PRODUCT = false;
	/**
	 * Holds the trimmed "mode" extra. "00" is production, "01" is the external test and "02" is
	 * the inner simulation.
	 */
	public static String mode = "";

	public static String terminalModel = "";		// 手机型号
	public static String terminalOs	   = "";		// 手机操作系统
	/**
	 * Stays empty when the phone-state permission was not granted.
	 */
	public static String terminalPhysicalNo = "";		// 设备号

	public static String configVersion = "";			// 配置文件版本号
	public static String updateUrl = "";				// 更新URL

	public static String cardTypeSupport = "";			// 可支持的卡类型

	// 支付需要用到
	public static String pinPublicKey = "";			// PIN的公钥
	public static String keyVersion = "";				// 公钥版本号
	public static String configFile = "";				// 安全插件卡版本号
	public static String configFileHash = "";			// 版本包MD5

	/**
	 * Reset to "1.0.0" by init, not to empty.
	 */
	public static String Version = "1.0.0";																											 //版本
	public static String MerId = "";																										 	 //商户
	public static String MerOrderNo = "";																									     //流水号
	public static String TranDate = "";																										     //订单日期
	public static String TranTime = "";																										     //订单时间
	public static String OrderAmt = "";																										 // 订单金额
	
	public static String pluginSerialNo = "";																								 //密码控件 卡支付
	public static String pinPubkey = "";																									 	 //pin公钥
	public static String frontPubKey = "";																										 	 //前置公钥
	public static String myprivateKye = "";																									 	 //私钥
	public static String merOrderNo = "";																									  	 //商户订单号
    public static String tranDate = "";
    public static String tranTime = "";
    public static String orderAmt = "";
    /**
     * Not cleared by init. Initialize overwrites merOrderNo through riskData with each new order.
     */
    public static String merBgUrl = "";																											 //后台通知地址
    public static String remoteAddr = "";																										 //IP地址
    public static String riskData	= "";																										 //风控数据
    /**
     * Not cleared by init.
     */
    public static String TN = "";
    /**
     * Single-line Base64 of the order JSON built in Initialize.onCreate. It is not cleared by
     * init, but it is set again for every order.
     */
    public static String orderInfo = "";
    public static String tranreserved = "";

    /**
     * Clears the key, terminal and capitalised order fields. It also clears Utils.payResult and
     * Utils.resultInfo, and calls AsyGlobalInfo.init.
     */
    public static void init() {
            cardTypeSupport = "";
            configFile = "";
            configFileHash = "";
            configVersion = "";
            frontPubKey = "";
            instId = "";
            IS_PRODUCT = false;
            mode = "";
            keyVersion = "";
            merchantId  = "";
            MerId     = "";
            MerOrderNo = "";
            myprivateKye = "";		
            AsyGlobalInfo.init();
            OrderAmt = "";
            pinPubkey = "";
            pinPublicKey = "";
            pluginSerialNo = "";
            reqData = "";
            sign = "";
            terminalModel = "";
            terminalOs = "";
            terminalPhysicalNo = "";
            TranDate = "";
            TranTime = "";
            updateUrl = "";
            Version = "1.0.0";
            Utils.payResult = "";
            Utils.resultInfo = null;
    } 
}
