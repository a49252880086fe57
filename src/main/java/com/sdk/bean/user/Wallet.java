/*
 * Carries one member's wallet figures as a serializable bean: an id, the owning memberId and five
 * double amounts, each read and written through a plain getter and setter with no checks.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Wallet implements Serializable {

	private static final long serialVersionUID = -707429130507922291L;
	private long id;
	/**
	 * memberId is the only link to the owner; nothing here checks that it is set or relates it to
	 * id.
	 */
	private long memberId;

	/**
	 * 当月佣金
	 */
	private double sumMonthCommission;
	/**
	 * 当月税金
	 */
	private double sumMonthTax;
	/**
	 * 正在结算中的佣金
	 */
	private double sumSettlingCommission;
	/**
	 * 总收入
	 */
	private double totalIncome;
	/**
	 * 可提现金额
	 */
	private double withdrawableBalance;
	
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public double getSumMonthCommission() {
		return sumMonthCommission;
	}

	public void setSumMonthCommission(double sumMonthCommission) {
		this.sumMonthCommission = sumMonthCommission;
	}

	public double getSumMonthTax() {
		return sumMonthTax;
	}

	public void setSumMonthTax(double sumMonthTax) {
		this.sumMonthTax = sumMonthTax;
	}

	public double getSumSettlingCommission() {
		return sumSettlingCommission;
	}

	public void setSumSettlingCommission(double sumSettlingCommission) {
		this.sumSettlingCommission = sumSettlingCommission;
	}

	public double getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}

	/**
	 * The amounts are doubles, so sums built from them carry binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; nothing enforces that withdrawableBalance stays within totalIncome.
	 */
	public double getWithdrawableBalance() {
		return withdrawableBalance;
	}

	public void setWithdrawableBalance(double withdrawableBalance) {
		this.withdrawableBalance = withdrawableBalance;
	}

}
