/*
 * Plain data holder for one push notification: its texts, the uri the notification opens, a
 * notification id and extras held as a JSON string. PushGeTuiReceiver fills it, and
 * PushNotificationManager reads it to build the notification.
 */
package com.dordavia.igexin;

public class PushMessage {

	private Long messageId;
	private String ticker;
	private String uri;
	private String content;
	private String title;
	private String channel;
	private String category;
	/**
	 * Passed to NotificationManager.notify, so a later message with the same id replaces the
	 * earlier notification.
	 */
	private Integer notificationId;
	/**
	 * A JSON object of string pairs that PushNotificationManager copies into the intent's extras.
	 */
	private String extras;

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Integer getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Integer notificationId) {
		this.notificationId = notificationId;
	}

	public String getExtras() {
		return extras;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

}
