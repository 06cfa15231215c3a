/*
 * Turns messages from DownloadService into notification changes on the looper of the thread that
 * built the service. Message 1 updates or completes the progress. Message 0 cancels the
 * notification and opens the downloaded APK. Message 2 shows an error and removes the notification
 * three seconds later.
 */
package com.dordavia.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.dordavia.MainActivity;
import com.dordavia.R;

class DownloadHandler extends Handler {
	final DownloadService service;

	DownloadHandler(DownloadService downloadService) {
		service = downloadService;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 1:
			int i = paramMessage.arg1;// 当前下载百分比
			// Below 100, the existing RemoteViews get the percent. At 100, the notification
			// becomes auto-cancel and its custom view is dropped for the standard layout. Tapping
			// it then opens MainActivity with completed=yes, and the service stops itself.
			if (i < 100) {
				RemoteViews contentView = service.notification.contentView;
				contentView.setTextViewText(
						R.id.tv_download_state, service.progressTextFormat
								+ "(" + i + "%)");
				contentView.setProgressBar(R.id.pb_download, 100, i,
						false);
			} else {
				service.notification.flags = Notification.FLAG_AUTO_CANCEL;
				service.notification.contentView = null;
				
				Intent intent = new Intent(service.context,
						MainActivity.class);
				intent.putExtra("completed", "yes");
				PendingIntent contentIntent = PendingIntent
						.getActivity(service.context, 0, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);
				service.notification.setLatestEventInfo(
						service.context, "下载完成", "文件已下载完毕",
						contentIntent);
				service.completed = true;
				service.stopSelf();
			}

			service.notificationManager.notify(0, service.notification);
			return;
		case 0:
			service.notificationManager.cancel(0);
			service.openDownloadedApk();
			return;
		case 2:
			RemoteViews contentView = service.notification.contentView;
			contentView.setTextViewText(R.id.tv_download_state,
					"下载程序异常，请稍候重试"); // 异常提示
			service.notificationManager.notify(0, service.notification);
			// The error text stays visible for 3000 ms before HandlerDismissTask cancels
			// notification 0.
			new Handler().postDelayed(new HandlerDismissTask(this), 3000L);
			return;
		}
	}
}
