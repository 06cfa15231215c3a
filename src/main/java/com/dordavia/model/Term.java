/*
 * Describes one investment record as a Serializable bean: amounts, rate, ids, status and
 * second-count timestamps, all stored as given. Getters and setters touch one field each, and
 * toString lists all 16 fields. No method converts units or checks that the dates are in order.
 */
package com.dordavia.model;

import java.io.Serializable;

public class Term implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * value stays the same. Changing it makes older serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 192792834782347823L;
	private String title;//Di	期的标题
	private double amount;//Dt	投资金额，单位(元)
	private double expect_amount;//Nt	收益金额，单位(元)
	/**
	 * The 0/1 meaning in the comment is not enforced; any int is stored and returned unchanged.
	 */
	private int redeem_type;//Dt	回款类型，0：本金收益回款，1：收益回款
	private int expire_time;//过期时间
	private int pid;//Di	期对应的品ID
	private int id;//Di	期的ID
	private int serial_id;//Di	投资ID
	/**
	 * Second counts are held in int, so the setters take int and callers holding long values must
	 * narrow them before calling.
	 */
	private int time;//Dt	购买时间，从1970.1.1到现在的秒数
	private int status;//Di	投资记录的状态
	private String product_name;//Di	品的名称
	private double actual_rate;//Nt	品收益率
	private int duration;//Di	投资期长，单位（天）
	private int interest_date;//Dt	起息时间，从1970.1.1到现在的秒数
	private int interest_end_date;//Dt	结息时间，从1970.1.1到现在的秒数
	private String describe_text;//	期描述

	/**
	 * Accessors are plain field reads and writes, with no copying or validation.
	 */
	public double getActual_rate() {
		return actual_rate;
	}

	public void setActual_rate(double actual_rate) {
		this.actual_rate = actual_rate;
	}

	/**
	 * Day count as stored; nothing derives it from interest_date and interest_end_date or checks
	 * it against them.
	 */
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getInterest_date() {
		return interest_date;
	}

	public void setInterest_date(int interest_date) {
		this.interest_date = interest_date;
	}

	public int getInterest_end_date() {
		return interest_end_date;
	}

	public void setInterest_end_date(int interest_end_date) {
		this.interest_end_date = interest_end_date;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getExpect_amount() {
		return expect_amount;
	}
	public void setExpect_amount(double expect_amount) {
		this.expect_amount = expect_amount;
	}
	public int getRedeem_type() {
		return redeem_type;
	}
	public void setRedeem_type(int redeem_type) {
		this.redeem_type = redeem_type;
	}
	public int getExpire_time() {
		return expire_time;
	}
	public void setExpire_time(int expire_time) {
		this.expire_time = expire_time;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSerial_id() {
		return serial_id;
	}
	public void setSerial_id(int serial_id) {
		this.serial_id = serial_id;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getProduct_name() {
		return product_name;
	}

	/**
	 * setProduct_name follows the describe_text accessors rather than its own getter; it behaves
	 * the same as the others.
	 */
	public String getDescribe_text() {
		return describe_text;
	}

	public void setDescribe_text(String describe_text) {
		this.describe_text = describe_text;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	/**
	 * Quotes the three text fields and prints null ones as 'null'. Doubles use Java's default
	 * formatting.
	 */
	@Override
	public String toString() {
		return "Term{" +
				"title='" + title + '\'' +
				", amount=" + amount +
				", expect_amount=" + expect_amount +
				", redeem_type=" + redeem_type +
				", expire_time=" + expire_time +
				", pid=" + pid +
				", id=" + id +
				", serial_id=" + serial_id +
				", time=" + time +
				", status=" + status +
				", product_name='" + product_name + '\'' +
				", actual_rate=" + actual_rate +
				", duration=" + duration +
				", interest_date=" + interest_date +
				", interest_end_date=" + interest_end_date +
				", describe_text='" + describe_text + '\'' +
				'}';
	}
}
