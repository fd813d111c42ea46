/*
 * Holds a success flag and an error code as a status pair. The no-argument constructor leaves ok
 * false and returnCode null.
 */
package com.tortalio.data.result;

import java.io.Serializable;

public class APIReturnCodeBean implements Serializable {
	private boolean ok;  //返回的状态  成功为true 失败为false
	private String returnCode; //错误码

	public APIReturnCodeBean(){

	}

	public APIReturnCodeBean(boolean ok,String returnCode) {
		this.ok=ok;
		this.returnCode = returnCode;
	}


	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	@Override
	public String toString() {
		// The label printed is HttpReturnCodeBean, not this class's name, so log lines show that
		// name.
		return "HttpReturnCodeBean{" +
				"ok=" + ok +
				", returnCode='" + returnCode + '\'' +
				'}';
	}
}
