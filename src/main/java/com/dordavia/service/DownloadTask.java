/*
 * Worker body for the download thread: it ensures the download directory exists, then downloads
 * service.downloadUrl into the file at service.downloadPath.
 */
package com.dordavia.service;

import com.dordavia.constants.AppConstants;

import java.io.File;

class DownloadTask implements Runnable {
	final DownloadService service;

	DownloadTask(DownloadService downloadService) {
		service = downloadService;
	}

	public void run() {
		File downloadDir = new File(AppConstants.downloadDir);
		if(!downloadDir.exists()){
			downloadDir.mkdirs();
		}
		
		String name = service.downloadPath;
		File downloadFile = new File(name);
		try {
			service.downloadFile(service.downloadUrl, downloadFile);
		} catch (Exception e) {
			// downloadFile reports its own failures through message 2; anything reaching this
			// catch is only printed.
			e.printStackTrace();
		}
	}
}
