/*
 * Static holder for the last response code, its description and the payment result text. The
 * static getter and setter and the instance getters and setters all read and write the same static
 * fields.
 */
package com.valbedor.cppaysdk.global;

public class ResultInfo {
    // 返回码
    public static String respCode = "";
    // 返回码描述
    public  static String respDesc = "";
    //支付的结果信息
    public static String orderInfo = "";
    
    
    public  static String getOrderInfo() {
		return orderInfo;
	}
    
    public  static void setOrderInfo(String info) {
    	orderInfo = info;
	}
    
    /**
     * These are instance methods but act on static fields, so a code set through one instance is
     * returned by every instance.
     */
    public String getRespCode() {
    	return respCode;
    }    

    public String getRespDesc() {
    	return respDesc;
    }    
    
    public void setRespCode(String code) {
    	respCode = code;
    }
    
    public void setRespDesc(String desc) {
    	respDesc = desc;
    }    
}
