/*
 * Delayed task that cancels the download notification, id 0, after the error text was shown.
 */
package com.dordavia.service;

class HandlerDismissTask implements Runnable {
	final DownloadHandler handler;

	HandlerDismissTask(DownloadHandler downloadHandler) {
		handler = downloadHandler;
	}

	public void run() {
		handler.service.notificationManager.cancel(0);
	}
}
