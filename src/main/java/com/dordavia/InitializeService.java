/*
 * Runs one-time app setup off the main thread. start() sends an intent with the INIT action, and
 * onHandleIntent, on the IntentService worker thread, runs initSdks only for that action. initSdks
 * opens the database and installs the crash handler. It then configures the image loader, saves
 * device info and starts FMAgent, in that order.
 */
package com.dordavia;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.fraudmetrix.android.FMAgent;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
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
			// A null intent or any other action does nothing.
			if (ACTION_INIT.equals(action)) {
				initSdks();
			}
		}
	}

	/**
	 * 在这里初始化SDK
	 */
	private void initSdks() {
		// Any exception stops the remaining steps with no report. For example, if image loader
		// setup throws, device info is not saved and FMAgent is not started.
		try {
			DatabaseManager.getInstance().init(ZRBV5App.getInstance(), "izrb.db");

			// The default handler applies to every thread, even though it is set from the worker
			// thread.
			Thread.setDefaultUncaughtExceptionHandler(CrashHandler
					.getInstance());
			initImageLoader();
			initUserSession();

			FMAgent.a(ZRBV5App.getInstance(), true);
		} catch (Exception e) {
		}
	}

	private void initImageLoader() {
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"zrb_image/Cache");
		// Three loader threads and a 2 MB memory cache (2097152 = 2 × 1024 × 1024). LIFO order
		// loads the most recently requested images first. Downloads use a 5 s connect timeout and
		// a 30 s read timeout.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration ImageLoaderConfig = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(
				this).threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.memoryCacheSize(2097152)
				.diskCacheSize(50 * 1024 * 1024).diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5000, 30000)).build();// 设置超时时间
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(ImageLoaderConfig);
	}
	
	public void initUserSession(){
		AppPreferences.getInstance().saveDeviceInfo();
	}

}
