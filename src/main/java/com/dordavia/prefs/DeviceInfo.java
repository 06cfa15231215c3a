/*
 * Gathers device details: a hashed telephony id, build fields, screen size, a CPU serial read from
 * /proc/cpuinfo, a time-zone offset and a call-permission check. The methods after
 * hasCallPermission are other names that pass through to these.
 */
package com.dordavia.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dordavia.ZRBV5App;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {
	/**
	 * Returns the MD5 of the telephony device id. It returns an empty string when there is no
	 * TelephonyManager, and null when the id itself is null.
	 */
	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager)ZRBV5App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = "";
		if (tm != null) {
			deviceId = tm.getDeviceId();
			if (deviceId != null) {
				deviceId = CommonUtils.md5(deviceId);
			}
		}
		return deviceId;
	}

	public static String getManufacturer() {
		String manufacturer = Build.MANUFACTURER;
		return manufacturer;
	}

	public static String getModel() {
		String model = Build.MODEL;
		return model;
	}

	public static String getOsVersion() {
		String osVersion = Build.VERSION.RELEASE;
		return osVersion;
	}

	public static int[] getScreenSize(Activity activity) {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		final int screenWidth = displayMetrics.widthPixels;
		final int screenHeight = displayMetrics.heightPixels;
		return new int[] { screenWidth, screenHeight };
	}

	public static String getCpuSerial() {
		String str = "", strCPU = "", cpuAddress = "0000000000000000";
		try {
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader inputStreamReader = new InputStreamReader(pp.getInputStream());
			LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
			// Reads at most 99 lines and stops at the end of the stream or at the first line
			// containing Serial, keeping the trimmed text after that line's first colon. If no
			// such line is found, or any exception occurs, sixteen zeros are returned.
			for (int i = 1; i < 100; i++) {
				str = lineNumberReader.readLine();
				if (str != null) {
					if (str.indexOf("Serial") > -1) {
						strCPU = str.substring(str.indexOf(":") + 1, str.length());
						cpuAddress = strCPU.trim();
						break;
					}
				}
				else {
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cpuAddress;
	}

	public static String getTimeZoneOffset(){
		String time_zone_offset = "0";
		TimeZone tz = TimeZone.getDefault();
		// When the short name looks like GMT+08:00, the first positive number, 08 parsed to 8,
		// gives "8". The sign is not kept, so GMT-05:00 gives "5", and GMT+00:00 or a name with no
		// digits gives "0".
		String str = tz.getDisplayName(false, TimeZone.SHORT);
		Pattern p = Pattern.compile("\\d+");
		Matcher m = p.matcher(str);
		while (m.find()) {
			int offset = Integer.parseInt(m.group(0));
			if (offset > 0) {
				time_zone_offset = String.valueOf(offset);
				break;
			}
		}
		return time_zone_offset;
	}
	
	public static boolean hasCallPermission(Context context){
		// Checks CALL_PHONE for the package named com.dordavia, not for the package of the given
		// context.
		boolean hasCallPermission  = context.getPackageManager()
				.checkPermission(android.Manifest.permission.CALL_PHONE, "com.dordavia") == PackageManager.PERMISSION_GRANTED;
		return hasCallPermission;
	}

	// The device id, sent as "cid" with the notice requests.
	public static String getClientId() {
		return getDeviceId();
	}

	public static String getImei() {
		return getDeviceId();
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getSystemVersion() {
		return getOsVersion();
	}

	public static String getCpuId() {
		return getCpuSerial();
	}

	public static String getTimeZone() {
		return getTimeZoneOffset();
	}

	public static String getNetworkType(Context context) {
		return NetworkUtils.getNetworkType(context);
	}
}
