/*
 * Holds splash-screen settings: an image address, a show flag, and a title and url for the page
 * opened from the image. Fields are set and read directly, with no checks.
 */
package com.dordavia.model;

public class Splash {
	private String splash_image;//启动页图片地址
	/**
	 * A boolean defaulting to false, so isSplash_is_show reports false until a caller sets it.
	 */
	private boolean splash_is_show;//启动页是否显示图片
	private String splash_detail_title;//点击启动页图片要打开的页面的标题
	private String splash_detail_url;//点击启动页图片要打开的页面的url

	public String getSplash_image() {
		return splash_image;
	}
	public void setSplash_image(String splash_image) {
		this.splash_image = splash_image;
	}
	public boolean isSplash_is_show() {
		return splash_is_show;
	}
	public void setSplash_is_show(boolean splash_is_show) {
		this.splash_is_show = splash_is_show;
	}
	public String getSplash_detail_title() {
		return splash_detail_title;
	}
	public void setSplash_detail_title(String splash_detail_title) {
		this.splash_detail_title = splash_detail_title;
	}
	public String getSplash_detail_url() {
		return splash_detail_url;
	}
	public void setSplash_detail_url(String splash_detail_url) {
		this.splash_detail_url = splash_detail_url;
	}
	/**
	 * Joins the four fields in bracket form, and prints null text fields as null.
	 */
	@Override
	public String toString() {
		return "Splash [splash_image=" + splash_image + ", splash_is_show="
				+ splash_is_show + ", splash_detail_title="
				+ splash_detail_title + ", splash_detail_url="
				+ splash_detail_url + "]";
	}
}
