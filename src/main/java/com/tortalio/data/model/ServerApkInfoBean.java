/*
 * Holds the details of one software release as string fields: version name, type, version number,
 * description, download URL, upgrade property, release time and an ID. Every field is public and
 * also has a getter and setter, so callers may fill or read it either way. It implements
 * Serializable so a whole instance can travel through Java serialization. Version number and
 * release time are strings too, so any numeric or time comparison must parse them first.
 */
package com.tortalio.data.model;

import java.io.Serializable;

public class ServerApkInfoBean implements Serializable {
	// 软件的版本名称
	public String soft_VerName;

	// 软件的分类
	public String soft_Type;

	// 软件的版本号
	public String soft_VerNum;

	// 软件的详情
	public String soft_Desp;

	// 软件的下载路径
	public String soft_DowloadUrl;

	// 软件的更新类型
	public String upgrade_property;

	// 软件的发布时间
	public String release_time;

	//软件ID
	public String SoftID;


	public String getSoft_VerName() {
		return soft_VerName;
	}

	public void setSoft_VerName(String soft_VerName) {
		this.soft_VerName = soft_VerName;
	}

	public String getSoft_Type() {
		return soft_Type;
	}

	public void setSoft_Type(String soft_Type) {
		this.soft_Type = soft_Type;
	}

	public String getSoft_VerNum() {
		return soft_VerNum;
	}

	public void setSoft_VerNum(String soft_VerNum) {
		this.soft_VerNum = soft_VerNum;
	}

	public String getSoft_Desp() {
		return soft_Desp;
	}

	public void setSoft_Desp(String soft_Desp) {
		this.soft_Desp = soft_Desp;
	}

	public String getSoft_DowloadUrl() {
		return soft_DowloadUrl;
	}

	public void setSoft_DowloadUrl(String soft_DowloadUrl) {
		this.soft_DowloadUrl = soft_DowloadUrl;
	}

	public String getUpgrade_property() {
		return upgrade_property;
	}

	public void setUpgrade_property(String upgrade_property) {
		this.upgrade_property = upgrade_property;
	}

	public String getRelease_time() {
		return release_time;
	}

	public void setRelease_time(String release_time) {
		this.release_time = release_time;
	}

	public String getSoftID() {
		return SoftID;
	}

	/**
	 * The parameter is softID and the field is SoftID, so the names differ and no this prefix is
	 * needed.
	 */
	public void setSoftID(String softID) {
		SoftID = softID;
	}

	public ServerApkInfoBean() {
	}

	/**
	 * All eight parameters are String, so passing two of them in the wrong order still compiles
	 * and silently stores values in the wrong fields.
	 */
	public ServerApkInfoBean(String soft_VerName, String soft_Type, String soft_VerNum, String soft_Desp, String soft_DowloadUrl, String upgrade_property, String release_time, String softID) {
		this.soft_VerName = soft_VerName;
		this.soft_Type = soft_Type;
		this.soft_VerNum = soft_VerNum;
		this.soft_Desp = soft_Desp;
		this.soft_DowloadUrl = soft_DowloadUrl;
		this.upgrade_property = upgrade_property;
		this.release_time = release_time;
		SoftID = softID;
	}
}
