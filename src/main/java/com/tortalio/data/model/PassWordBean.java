/*
 * Wraps a single PassWord value, read from or written to JSON under that key, with no checks on
 * its content.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassWordBean implements Serializable{

    @SerializedName("PassWord")
    private String PassWord;

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
