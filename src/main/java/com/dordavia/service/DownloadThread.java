/*
 * Thread whose run only calls restartDownload, which starts the download worker thread.
 */
package com.dordavia.service;

class DownloadThread extends Thread {
	final DownloadService service;

	DownloadThread(DownloadService downloadService) {
		service = downloadService;
	}

	public void run() {
		service.restartDownload();
	}
}
