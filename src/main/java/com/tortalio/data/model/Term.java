/*
 * Describes one repayment term read by Gson, with each field bound to the JSON key in its
 * @SerializedName. The values are mixed: down payment is a float, the term counts are ints, the ID
 * is a long and the amounts are strings. The XP flag is stored as an int but read back as a
 * boolean.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Term implements Serializable {
	@SerializedName("Plan_repay_benxi")
	private String Plan_repay_benxi;

	/**
	 * The JSON key is "IsXP" with a capital P, while the field is IsXp; Gson matches on the
	 * annotation, not the field name.
	 */
	@SerializedName("IsXP")
	private int IsXp;

	@SerializedName("LoanTerm")
	private int LoanTerm;

	@SerializedName("DownPayment")
	private float DownPayment;

	@SerializedName("Commodity_TermID")
	private long Commodity_TermID;

	@SerializedName("LaterYearsTerm")
	private int LaterYearsTerm;

	@SerializedName("MonthlySupply")
	private String MonthlySupply;

	@SerializedName("SurplusAmount")
	private String SurplusAmount;

	public int getLoanTerm() {
		return LoanTerm;
	}

	public void setLoanTerm(int loanTerm) {
		LoanTerm = loanTerm;
	}

	public float getDownPayment() {
		return DownPayment;
	}

	public void setDownPayment(float downPayment) {
		DownPayment = downPayment;
	}

	public String getPlan_repay_benxi() {
		return Plan_repay_benxi;
	}


	public void setPlan_repay_benxi(String plan_repay_benxi) {
		Plan_repay_benxi = plan_repay_benxi;
	}

	public long getCommodity_TermID() {
		return Commodity_TermID;
	}

	public void setCommodity_TermID(long commodity_TermID) {
		Commodity_TermID = commodity_TermID;
	}

	/**
	 * Only the value 1 gives true, so 0, 2 and -1 all read as false; the setter takes the raw int,
	 * so set and get use different types.
	 */
	public boolean getIsXp() {
		if (IsXp == 1) {
			return true;

		} else {
			return false;
		}
	}

	public void setIsXp(int isXp) {
		IsXp = isXp;
	}

	public int getLaterYearsTerm() {
		return LaterYearsTerm;
	}

	public void setLaterYearsTerm(int laterYearsTerm) {
		LaterYearsTerm = laterYearsTerm;
	}

	public String getMonthlySupply() {
		return MonthlySupply;
	}

	public void setMonthlySupply(String monthlySupply) {
		MonthlySupply = monthlySupply;
	}

	public String getSurplusAmount() {
		return SurplusAmount;
	}

	public void setSurplusAmount(String surplusAmount) {
		SurplusAmount = surplusAmount;
	}
}
