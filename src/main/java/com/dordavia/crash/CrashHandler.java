/*
 * Catches uncaught exceptions for the app, writes a crash report to a daily file on external
 * storage, posts it to a server and then ends the process. uncaughtException calls reportCrash,
 * which builds the report text from the current activity and starts a CrashNotifyThread. That
 * thread calls writeLog and sendReport and shows a toast, while the crashing thread sleeps three
 * seconds, finishes all activities and kills the process. When no report can be started, control
 * goes to the default handler captured at construction, if there is one. The HTTP request object
 * is created on first use, reused by later sendReport calls, and reports its callbacks to this
 * class.
 */
package com.dordavia.crash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;

import com.umeng.socialize.utils.Log;
import com.dordavia.ZRBV5App;
import com.dordavia.base.ActivityManager2;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.RequestListener;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.HttpRequest2;
import com.dordavia.prefs.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({ "unused", "unchecked" })
public class CrashHandler extends Exception implements RequestListener,Thread.UncaughtExceptionHandler {

	private static final boolean DEBUG_MODE = false;
	private static final long serialVersionUID = 32342342341l;
	
	// Handler that was the default when this instance was built; uncaughtException passes crashes
	// to it only when reportCrash returns false.
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	// Created on the first sendReport call and kept afterwards, so its method and listener are set
	// only once.
	private HttpRequest2  request;
			
	// Reads the default handler at construction time, so each instance holds whichever handler was
	// the default at that moment.
	private CrashHandler(){
		defaultHandler  = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	
	// Appends the text to a file named with today's date in yyyy-MM-dd form plus .txt, under
	// zrb/crash/ on external storage, so all crashes of one day share a file. Each entry starts
	// with two blank lines and a dashed header holding the local time, and ends with CRLF. When
	// external storage is not mounted, filepath stays empty and nothing is written; IO errors are
	// printed and not rethrown.
	public void writeLog(String logcontent){ 
        String filepath = "";  
        String fileName = "";  
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("yyyy-MM-dd");  
        fileName = simpleTimeFormat.format(new Date(System.currentTimeMillis()))+".txt";  
        
        try{  
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);  
            if (sdCardExist){   
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/zrb/crash/";  
                File folder = new File(rootPath);  
                if(!folder.exists()){  
                   folder.mkdirs();  
                }  
               filepath = rootPath + fileName;  
            }  
            if(filepath != "")
            {  
                File logfile = new File(filepath);  
                if(!logfile.exists()){  
                    logfile.createNewFile();  
                 }  
                FileOutputStream fos = null;  
                StringBuffer stringBuffer = new StringBuffer();  
                stringBuffer.append("\n\n");  
                stringBuffer.append("--------------------"+(new Date()).toLocaleString()+"---------------------\n");  
                try{  
                    // Append mode keeps the entries already written to the day's file.
                    fos = new FileOutputStream(logfile,true);  
                      
                    fos.write(stringBuffer.toString().getBytes("UTF-8"));  
                    fos.write(logcontent.getBytes("UTF-8"));  
                    fos.write("\r\n".getBytes("UTF-8"));  
               }catch(Exception e){  
                   e.printStackTrace();  
               }finally{  
                   if(fos != null){  
                        try{  
                            fos.flush();  
                            fos.close();  
                        }catch(IOException e){  
                            e.printStackTrace();  
                        }  
                    }  
               }  
            }  
        }catch(Exception e){  
            e.printStackTrace();  
       }  
    }
	
	
	
	// Builds a new handler on every call rather than returning a shared one.
	public static CrashHandler getInstance(){
		
		return new CrashHandler();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		// When reportCrash returns true it has already started the notify thread. The else branch
		// also runs when no report was started and no default handler exists, so the process is
		// still killed.
		if(!reportCrash(ex)&&defaultHandler != null){
			defaultHandler.uncaughtException(thread, ex);
		}else{
			try {
				// Gives the notify thread about three seconds to write the log, start the upload
				// and show the toast before the process ends.
				Thread.sleep(3000L);
			} catch (InterruptedException e1) {
				Log.e("ZRB_EXCEPTION", "error:"+e1);
			}
			Activity activity = ActivityManager2.getInstance().getCurrentActivity();	
			// Finishes the whole activity stack first, then kills this process.
			ActivityManager2.getInstance().finishAllActivities(activity);
			android.os.Process.killProcess(android.os.Process.myPid());  
	        System.exit(1); 
		}
	}
	
	// Returns true only when ex is non-null and a current activity exists. The activity is the
	// Context used to build the report and to show the toast. The report text is built on the
	// crashing thread, and writing and sending happen on the new thread.
	private boolean reportCrash(Throwable ex){
		
		if(ex != null)
		{	
			Log.e("CRASH","CRASH EXCEPTION!!! =>"+ex.getMessage());
			ex.printStackTrace();
			
			Activity activity = ActivityManager2.getInstance().getCurrentActivity();
			if(activity != null)
			{
				String reportContent = this.buildReport(activity, ex);
			
				new CrashNotifyThread(CrashHandler.this,reportContent,activity).start();
				return true;
			}
		}
		
		return false;
	}
	
	// Casts the application context to ZRBV5App to get package info, so the context must belong to
	// that Application class or a ClassCastException is thrown. The output is key-value lines for
	// version, Android release and model, brand and SDK level, then the exception message and one
	// line per stack frame of ex. Frames of any cause are not included.
	private String buildReport(Context context, Throwable ex) {
		PackageInfo info = ((ZRBV5App)context.getApplicationContext()).getAppPackageInfo();
    	StringBuffer sb = new StringBuffer();
        sb.append("Version: "+info.versionName+"("+info.versionCode+")\n");
        sb.append("Android: "+Build.VERSION.RELEASE+"("+Build.MODEL+")\n");
        sb.append("client: android\n");
        sb.append("mobile_brand: "+Build.MANUFACTURER+"\n");
        sb.append("sdk_version:"+Build.VERSION.SDK+"\n");
        sb.append("Exception: "+ex.getMessage()+"\n");
        StackTraceElement[] stack = ex.getStackTrace();
        for(int i=0;i<stack.length;i++)
        {
        	sb.append(stack[i].toString()+"\n");
        }
        return sb.toString();
    }
	
	// Posts the report with the session token and user name from AppPreferences plus device
	// fields. client is sent as 1 and app_version is a constant string. CrashNotifyThread calls
	// this after Looper.prepare.
	void sendReport(String reportContent)
	{
		
		if(request == null)
		{
			request  = new HttpRequest2();
			request.setMethod(HttpMethod.POST);
			request.addListener(this);
		}
		request.putParam("session_key", AppPreferences.getInstance().getUToken());
		request.putParam("user_name", AppPreferences.getInstance().getUName());
		request.putParam("content", reportContent);
		request.putParam("client", "1");
		request.putParam("mobile_brand", android.os.Build.MANUFACTURER);
		request.putParam("system_version", android.os.Build.VERSION.RELEASE);
		request.putParam("sdk_version", android.os.Build.VERSION.SDK);
		request.putParam("app_version", "4.0.0");
		request.send();
	}


	// The four RequestListener callbacks have empty bodies, so the upload result has no effect on
	// the shutdown in uncaughtException.
	@Override
	public void onResponse(ApiResponse resp, String url) {
		
	}


	@Override
	public void onRequestStart(ApiResponse resp) {
		
	}


	@Override
	public void onRequestEnd(ApiResponse resp) {
		
	}
	

	@Override
	public void onFailure(ApiResponse resp, String url) {
		
	}


	public final static byte TYPE_1 = 0x01;
	public final static byte TYPE_2 = 0x02;
	public final static byte TYPE_3 = 0x03;
	public final static byte TYPE_4 = 0x04;
	public final static byte TYPE_5 = 0x05;
	public final static byte TYPE_6 = 0x06;
	public final static byte TYPE_7 = 0x07;
	public final static byte TYPE_8 = 0x08;
	
}
