/*
 * Runs the slow part of crash handling off the crashing thread: it appends the report to the log
 * file, posts it through the handler and shows a long toast through the GrowingIO agent.
 * Looper.prepare allows the Toast on this thread, and Looper.loop keeps the thread alive until the
 * process is killed. Exceptions are swallowed.
 */
package com.dordavia.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

@SuppressWarnings("unused")
class CrashNotifyThread extends Thread
{
	
	final Context context;
	final CrashHandler crashHandler;
	final String report;
	
	CrashNotifyThread(CrashHandler handler, String report,Context context)
	{
		this.crashHandler = handler;
		this.report = report;
		this.context = context;
	}
	@Override
	public void run()
	{
		crashHandler.writeLog(report);
		try
		{
			Looper.prepare();
			crashHandler.sendReport(report);
			Toast toast = Toast.makeText(context, "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG);
			// shown through the GrowingIO agent so the toast is tracked
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
			Looper.loop();			
		}
		catch(Exception e)
		{
			
		}
	}
	
}
