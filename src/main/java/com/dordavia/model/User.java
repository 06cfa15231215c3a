/*
 * Holds the signed-in user's state as a mutable bean: identity and contact text, session keys,
 * trade-password and risk-assessment codes, and nested bank card and invitation objects. Most text
 * fields and both nested objects start non-null, so fresh instances can be read without null
 * checks. The exceptions are risk_assess_type_content, change_mobile and sequence_id, which start
 * null. Setters store whatever they receive, including null, and toString prints all 14 fields,
 * with the nested objects printed through their own toString.
 */
package com.dordavia.model;

import com.dordavia.entity.Invitation;

public class User {
	/**
	 * Initialized to empty strings rather than null, so getters return "" until set. Calling a
	 * setter with null replaces that default.
	 */
	private String id_card_name = "";// 用户姓名
	private String mobile = "";// 用户电话号码
	private String session_key = "";// 标识用户状态的key
	private String puss = "";// 用于长连接，票登标识用户状态的key
	/**
	 * The 0/1 meanings in these comments are not enforced; any int is stored and returned.
	 */
	private int trade_pwd_status = 0;// 交易密码状态:0:未设置 1:已设置
	private int trade_passwd_type = 0;//交易密码类型:0:6位 1:4位
	/**
	 * Created eagerly, so getBankCard is non-null unless setBankCard(null) is called. The getter
	 * returns this same instance, so changes made through it change the user's card.
	 */
	private BankCard bankCard = new BankCard();// 银行卡
	private int risk_assess_type = 0;//风险测评:0:待测评 1：稳健型 2：成长型 3：积极型
	/**
	 * Unlike the text fields above, this one, change_mobile and sequence_id have no initializer
	 * and read as null until set.
	 */
	private String risk_assess_type_content;//回馈用户的风险测评

	private long register_time;//用户注册时间

	private String change_mobile;//修改电话号码后用于跳转的key

	private String sequence_id;//请求id，找回密码时使用
	/**
	 * Defaults to false, so a fresh user reads as never having invested until the flag is set.
	 */
	private boolean hasInvested;//是否投资过

	/**
	 * Created eagerly, like bankCard; getInvitation returns this same instance, not a copy.
	 */
	private Invitation invitation = new Invitation();//邀请进度、提成

	public boolean isHasInvested() {
		return hasInvested;
	}

	public void setHasInvested(boolean hasInvested) {
		this.hasInvested = hasInvested;
	}

	public String getSequence_id() {
		return sequence_id;
	}

	public void setSequence_id(String sequence_id) {
		this.sequence_id = sequence_id;
	}

	public String getChange_mobile() {
		return change_mobile;
	}

	public void setChange_mobile(String change_mobile) {
		this.change_mobile = change_mobile;
	}

	public long getRegister_time() {
		return register_time;
	}

	public void setRegister_time(long register_time) {
		this.register_time = register_time;
	}

	public String getId_card_name() {
		return id_card_name;
	}

	public void setId_card_name(String id_card_name) {
		this.id_card_name = id_card_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSession_key() {
		return session_key;
	}

	public void setSession_key(String session_key) {
		this.session_key = session_key;
	}

	public String getPuss() {
		return puss;
	}

	public void setPuss(String puss) {
		this.puss = puss;
	}

	public int getTrade_pwd_status() {
		return trade_pwd_status;
	}

	public void setTrade_pwd_status(int trade_pwd_status) {
		this.trade_pwd_status = trade_pwd_status;
	}

	public BankCard getBankCard() {
		return bankCard;
	}

	public void setBankCard(BankCard bankCard) {
		this.bankCard = bankCard;
	}

	public int getTrade_passwd_type() {
		return trade_passwd_type;
	}

	public void setTrade_passwd_type(int trade_passwd_type) {
		this.trade_passwd_type = trade_passwd_type;
	}

	public int getRisk_assess_type() {
		return risk_assess_type;
	}

	public void setRisk_assess_type(int risk_assess_type) {
		this.risk_assess_type = risk_assess_type;
	}

	public String getRisk_assess_type_content() {
		return risk_assess_type_content;
	}

	public void setRisk_assess_type_content(String risk_assess_type_content) {
		this.risk_assess_type_content = risk_assess_type_content;
	}

	public Invitation getInvitation() {
		return invitation;
	}

	public void setInvitation(Invitation invitation) {
		this.invitation = invitation;
	}

	/**
	 * Prints the nested objects through their own toString. With the default empty strings, the
	 * text fields print as '' rather than 'null'.
	 */
	@Override
	public String toString() {
		return "User{" +
				"id_card_name='" + id_card_name + '\'' +
				", mobile='" + mobile + '\'' +
				", session_key='" + session_key + '\'' +
				", puss='" + puss + '\'' +
				", trade_pwd_status=" + trade_pwd_status +
				", bankCard=" + bankCard +
				", invitation=" + invitation +
				", trade_passwd_type=" + trade_passwd_type +
				", risk_assess_type=" + risk_assess_type +
				", risk_assess_type_content='" + risk_assess_type_content + '\'' +
				", register_time=" + register_time +
				", change_mobile='" + change_mobile + '\'' +
				", sequence_id='" + sequence_id + '\'' +
				", hasInvested=" + hasInvested +
				'}';
	}
}
