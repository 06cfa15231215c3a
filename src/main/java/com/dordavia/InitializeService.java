package com.dordavia;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.fraudmetrix.android.FMAgent;

import com.h.a.a.b.a.h;
import com.h.a.c.g;
import com.dordavia.crash.CrashHandler;
import com.dordavia.db.DatabaseManager;
import com.dordavia.prefs.AppPreferences;

import java.io.File;

/**
 * 初始化服务，初始化一些sdk
 * 
 * @see IntentService
 */
public class InitializeService extends IntentService {
	private static final String ACTION_INIT = "com.dordavia.service.action.INIT";

	public InitializeService() {
		super("InitializeService");
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, InitializeService.class);
		intent.setAction(ACTION_INIT);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			// Only the INIT action triggers work, and intents with any other action are ignored.
			if (ACTION_INIT.equals(action)) {
				initSdks();
			}
		}
	}

	/**
	 * 在这里初始化SDK
	 */
	private void initSdks() {
		// Any failure here is swallowed, so the steps after a throwing one are skipped without
		// notice.
		try {
			DatabaseManager.getInstance().init(ZRBV5App.getInstance(), "izrb.db");

			// Set after the database init, so a crash in that init is not seen by CrashHandler.
			Thread.setDefaultUncaughtExceptionHandler(CrashHandler
					.getInstance());
			initImageLoader();
			initUserSession();

			FMAgent.a(ZRBV5App.getInstance(), true);
		} catch (Exception e) {
		}
	}

	private void initImageLoader() {
		File cacheDir = g.a(getApplicationContext(),
				"zrb_image/Cache");
		com.h.a.b.e_2 ImageLoaderConfig = new com.h.a.b.e_2.a_2(
				this).a(3).b(3).a()
				.a(new h()).b(new com.h.a.a.a.b.c_2())
				.c(2097152)
				.f(50 * 1024 * 1024).a(new com.h.a.a.a.a.c_2(cacheDir))
				.a(com.h.a.b.a.g.LIFO)
				.a(new com.h.a.b.d.a_2(this, 5000, 30000)).c();// 设置超时时间
		com.h.a.b.d_2.a().a(ImageLoaderConfig);
	}
	
	public void initUserSession(){
		AppPreferences.getInstance().saveDeviceInfo();
	}

}
