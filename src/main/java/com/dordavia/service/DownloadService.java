/*
 * Bound service that downloads one APK and installs it. onBind reads the URL, version and title
 * from the intent and fixes the target path and progress text. The client then calls
 * DownloadBinder.startDownload, which posts the notification and, through DownloadThread and
 * restartDownload, runs DownloadTask on a new thread. downloadFile streams the response to disk
 * and reports through DownloadHandler with message 1 for progress, 0 on success and 2 on failure.
 * Fields without private are shared with DownloadHandler and DownloadTask in this package.
 */
package com.dordavia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.constants.AppConstants;
import com.dordavia.igexin.PushListener;
import com.dordavia.prefs.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
	private static final int NOTIFICATION_ID = 0;
	
	private PushListener progressListener;

	private final String downloadTag = "download";
	String downloadUrl;
	private String versionCode;
	private Thread downloadThread;
	boolean completed;
	String progressTextFormat;
	private boolean downloadFinished;
	String downloadPath;
	Context context;
	Notification notification;
	NotificationManager notificationManager;
	private int progress;
	private DownloadBinder binder;

	private Handler handler;
	private Runnable downloadTask;

	public static final String EXTRA_VERSION_CODE = "version_code";
	public static final String EXTRA_DOWNLOAD_URL = "download_url";
	public static final String EXTRA_TITLE = "title";

	/**
	 * 构造方法初始化变量
	 */
	public DownloadService() {
		completed = false;
		// The %s placeholder is filled with the title in onBind; until then showNotification would
		// show it raw.
		progressTextFormat = "正在下载%s";
		
		downloadPath = AppConstants.downloadDir;

		context = this;
		// Created in the constructor, so the handler binds to the looper of the thread that
		// instantiates the service, the main thread for services started by the system.
		handler = new DownloadHandler(this);
		downloadTask = new DownloadTask(this);
	}

	/**
	 * 根据url内容解析下载的文件名
	 */
	private String getFileName(String url) {
		return (url != null && !StringUtils.isEmpty(url)) ? url.substring(url
				.lastIndexOf("/")) : "";
	}

	public class DownloadBinder extends Binder {

		/**
		 * 通过Binder实现调用者与Service之间的通信，开始下载
		 */
		public void startDownload() {
			// Starts only when no worker has been recorded or the recorded one has ended. Progress
			// resets to 0 and a fresh ongoing notification is posted before the thread starts.
			if (downloadThread == null || !downloadThread.isAlive()) {
				progress = 0;
				showNotification();
				// DownloadThread calls restartDownload, which clears downloadFinished and starts
				// the real worker, recorded in downloadThread.
				Thread thread = new DownloadThread(DownloadService.this);
				thread.start();
			}
		}

		/**
		 * 标识下载完成
		 */
		public void markFinished() {
			downloadFinished = true;
		}

		public int getProgress() {
			return progress;
		}

		/**
		 * 下载结果
		 */
		public boolean isFinished() {
			return downloadFinished;
		}
		
		public boolean isCompleted() {
			return completed;
		}

		/**
		 * 显示下载失败的消息
		 */
		public void showError() {
			// Sends message 2, so DownloadHandler shows the error text and removes the
			// notification after three seconds.
			handler.sendEmptyMessage(2);
		}
		
		public void setProgressListener(PushListener listener){
			progressListener = listener;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {

		downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
		versionCode = intent.getStringExtra(EXTRA_VERSION_CODE);
		// The path is downloadDir followed directly by the fixed prefix, an underscore and the
		// version; e.g. version "12" gives downloadDir + "acmefin_12".
		downloadPath = downloadPath + "acmefin" + "_" + versionCode;
		// After this the format holds no placeholder, so showNotification and DownloadHandler use
		// it as plain text.
		progressTextFormat = String.format(progressTextFormat,
				intent.getStringExtra(EXTRA_TITLE));
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new DownloadBinder();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		stopForeground(true);
	}

	/**
	 * 开始下载线程
	 */
	final void restartDownload() {

		downloadFinished = false;
		startDownloadThread();
	}

	/**
	 * 打开通知栏消息
	 */
	@SuppressWarnings("deprecation")
	private void showNotification() {
		// The notification stays ongoing until DownloadHandler switches it to auto-cancel at 100
		// percent. Its custom layout holds the text and progress bar that DownloadHandler updates.
		long when = System.currentTimeMillis();
		notification = new Notification(R.drawable.ic_notification, "准备下载", when);
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.download_notification_show);
		contentView.setTextViewText(R.id.tv_download_state, progressTextFormat);
		notification.contentView = contentView;

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, MainActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * 开启一个新线程进行文件下载
	 */
	private void startDownloadThread() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	/**
	 * 打开下载对应的APK
	 */
	final void openDownloadedApk() {
		// Nothing happens when no file exists at downloadPath.
		File file = new File(downloadPath);
		if(file.exists()){
			installApk(context, file);
		}
	}

	public void installApk(Context context, final File f) {
		if (f == null || !f.exists()) {
			return;
		}

		// A failure to start the installer, such as no activity handling the APK type, is silently
		// ignored.
		try {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(f),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			// ignore
		}
	}

	public long downloadFile(String sUrl, final File localFile)
			throws Exception {
		
		HttpURLConnection urlConnection = null;
		InputStream stream = null;
		FileOutputStream outStream = null;

		long totalSize = 0;
		try {
			URL url = new URL(sUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");

			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(20000);
			int contentLength = urlConnection.getContentLength();
			int statusCode = urlConnection.getResponseCode();
			// Only 404 is rejected here. For other status codes of 400 and above, getInputStream
			// throws, which also lands in the catch.
			if (statusCode == 404) {
				throw new Exception("fail!");
			}
			stream = urlConnection.getInputStream();
			outStream = new FileOutputStream(localFile, false);
			byte buffer[] = new byte[1024];

			int readSize = 0;
			totalSize = 0;
			int downloadPercent = 0;
			while ((readSize = (stream.read(buffer))) > 0) {
				outStream.write(buffer, 0, readSize);
				totalSize += readSize;

				// Reports in steps of ten, at most one step per read: the first read always
				// reports 10. After that, a step is reported when the true percent minus 10
				// reaches the last report. E.g. with contentLength 1000, at 250 bytes 25-10=15 >=
				// 10, so it reports 20.
				if (downloadPercent == 0 || 
						(int) (100 * totalSize / contentLength) - 10 >= downloadPercent) {
                	downloadPercent += 10;
                	
                	Message message = handler.obtainMessage();
                	message.what = 1;
                	message.arg1 = downloadPercent;
                    handler.sendMessage(message);
                    
                    progress = downloadPercent;
                    if(progressListener!=null){
            			progressListener.deliver(progress);
            		}
				}
			}
			// Reaching end of stream counts as success: message 0 removes the notification and
			// opens the installer, then downloadFinished is set.
			handler.sendEmptyMessage(0);
			downloadFinished = true;
		} catch (Exception e) {
			// Any failure in the try block sends message 2 and leaves downloadFinished false; the
			// byte count so far is still returned.
			handler.sendEmptyMessage(2);
		} finally {
			if (urlConnection != null) urlConnection.disconnect();
			if (stream != null)	stream.close();
			if (outStream != null) outStream.close();
		}
		return totalSize;
	}

}
