/*
 * Represents one term investment record for data-binding screens. It extends BaseObservable and is
 * Serializable. The setters store values directly and none calls notifyPropertyChanged, so bound
 * views pick up changes only when they are rebound. Two methods do more than pass values through:
 * getProduct_name falls back to a fixed label when the name is empty, and getStatusName maps a
 * status code to a display label using the two status constants.
 */
package com.dordavia.model;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import java.io.Serializable;

public class TermItem extends BaseObservable implements Serializable {

	private static final long serialVersionUID = 1720012981271928731L;

	/**
	 * These two constants are the codes getStatusName recognizes. Any other status falls into that
	 * method's default label.
	 */
	public static final int VALUE_STATUS_ONGOING = 0;
	public static final int VALUE_STATUS_EXPIRED = 1;

	/**
	 * The id fields start at -1 rather than 0, so a record that was never filled can be told apart
	 * from a real id.
	 */
	private long id = -1;// investment_record表的id
	private long pid = -1;// product_demand_time表的id
	/**
	 * Defaults to -1, which matches neither status constant; passing it to getStatusName yields
	 * the default label.
	 */
	private int status = -1; // 投资记录状态
	private double amount;// 投资金额，单位(元)
	private double expect_profit;// 预计收益，单位（元）
	private long time;// 购买时间，从1970.1.1到现在的秒数
	private long end_time;// 结束时间，从1970.1.1到现在的秒数

	private long serial_id;// 投资ID
	private String product_name;// 品的名称
	/**
	 * Second counts are held as long, unlike the int fields used by Term, so values copied from a
	 * Term widen without loss.
	 */
	private long profit_start_date;// 起息时间 对于定期是实际产生收益时间，从1970.1.1到现在的秒数
	private long profit_end_date;// 结息时间 对于定期是资金回款时间，从1970.1.1到现在的秒数
	private long duration;//期限 对于定期天数，对于活期1代表1个月，3代表3个月
	private double actural_rate;//年化收益率
	private String describe_text;//期描述
	private int compound_status;//定期时是否属于复利产品

	private String agreement_url;//电子协议地址

	public String getAgreement_url() {
		return agreement_url;
	}

	public void setAgreement_url(String agreement_url) {
		this.agreement_url = agreement_url;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPid() {
		return pid;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getExpect_profit() {
		return expect_profit;
	}

	public void setExpect_profit(double expect_profit) {
		this.expect_profit = expect_profit;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public long getSerial_id() {
		return serial_id;
	}

	public void setSerial_id(long serial_id) {
		this.serial_id = serial_id;
	}

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string. In either case the fixed
     * label is returned, so this getter does not return null. Only the field itself can hold null
     * or empty.
     */
    public String getProduct_name() {
		if (TextUtils.isEmpty(product_name)) {
			return "定期";
		}
		return product_name;
    }

    public void setProduct_name(String product_name) {
		this.product_name = product_name;
    }

	public long getProfit_start_date() {
		return profit_start_date;
	}

	public void setProfit_start_date(long profit_start_date) {
		this.profit_start_date = profit_start_date;
	}

	public long getProfit_end_date() {
		return profit_end_date;
	}

	public void setProfit_end_date(long profit_end_date) {
		this.profit_end_date = profit_end_date;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public double getActural_rate() {
		return actural_rate;
	}

	public void setActural_rate(double actural_rate) {
		this.actural_rate = actural_rate;
	}

	public String getDescribe_text() {
		return describe_text;
	}

	public void setDescribe_text(String describe_text) {
		this.describe_text = describe_text;
	}

	public int getCompound_status() {
		return compound_status;
	}

	public void setCompound_status(int compound_status) {
		this.compound_status = compound_status;
	}

	/**
	 * Uses the status argument, not the status field; callers pass getStatus() to label this
	 * record. For example, 0 gives the ongoing label, 1 gives the expired label, and -1 or 5 gives
	 * the default label. The result is never empty, because every branch assigns a label.
	 */
	public String getStatusName(int status) {
		String statusName = "";
		switch (status) {
			case VALUE_STATUS_ONGOING:
				statusName = "在投定期";
				break;
			case VALUE_STATUS_EXPIRED:
				statusName = "已到账定期";
				break;
			default:
				statusName = "其他定期";
				break;
		}
		return statusName;
	}

	/**
	 * Lists 15 fields starting with pid and omits agreement_url. product_name is printed raw, so
	 * it shows 'null' where getProduct_name would return the fallback label.
	 */
	@Override
	public String toString() {
		return "TermItem{" +
				"pid=" + pid +
				", product_name='" + product_name + '\'' +
				", status=" + status +
				", amount=" + amount +
				", expect_profit=" + expect_profit +
				", time=" + time +
				", end_time=" + end_time +
				", serial_id=" + serial_id +
				", profit_start_date=" + profit_start_date +
				", profit_end_date=" + profit_end_date +
				", duration=" + duration +
				", actural_rate=" + actural_rate +
				", describe_text='" + describe_text + '\'' +
				", compound_status=" + compound_status +
				", id=" + id +
				'}';
	}


}
