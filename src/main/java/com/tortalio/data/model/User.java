/*
 * Holds the logged-in user's UID, nickname, password and search history, with the first three
 * bound by Gson to the JSON keys "UID", "NickName" and "PassWord". UserPreferenceUtils stores the
 * whole object as JSON, history included.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

	@SerializedName("UID")
	private String mUid;

	@SerializedName("NickName")
	private String mNickName;

	@SerializedName("PassWord")
	private String mPassWord;

	/**
	 * 搜索历史
	 */
	private List<String> mSearchHistoryList;

	public String getPassWord() {
		return mPassWord;
	}

	public void setPassWord(String passWord) {
		mPassWord = passWord;
	}

	public String getUid() {
		return mUid;
	}

	public void setUid(String uid) {
		this.mUid = uid;
	}

	public String getNickName() {
		return mNickName;
	}

	public void setNickName(String nickName) {
		this.mNickName = nickName;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this User; it is
	 * null until set.
	 */
	public List<String> getSearchHistoryList() {
		return mSearchHistoryList;
	}

	public void setSearchHistoryList(List<String> searchHistoryList) {
		this.mSearchHistoryList = searchHistoryList;
	}
}
