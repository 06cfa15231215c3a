/*
 * Collects device facts through static helpers, and each call queries an Android system service
 * when it runs. getCellInfo sends the work to one of three private fill methods, chosen by IMSI
 * prefix or, when there is no IMSI, by network type. It returns a CellInfo that stays unfilled
 * when no branch applies. The signature check chains isSignatureMismatch, getAppSignature,
 * parseCertModulus and removeWhitespace, and compares a lowercase modulus string with the
 * public_key string resource. The only shared state is sizeFormat, which both storage methods use.
 */
package com.dordavia.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.dordavia.R;
import com.dordavia.entity.CellInfo;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机设备信息工具类
 */
public class DeviceInfoUtils {
  /**
   * Both storage methods use this format. The pattern allows two decimals, but those methods pass
   * whole megabytes, so no fraction ever shows.
   */
  private static DecimalFormat sizeFormat = new DecimalFormat("#0.##");

  // =======================SystemClock=======================
  /**
   * 获取设备自开机以来的毫秒数（包含休眠时间）
   */
  public static long getElapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  // =======================存储空间信息=======================
  /**
   * 获取内部存储总量(MB)
   */
  public static String getTotalStorage() {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = statFs.getBlockSize();
    long total = statFs.getBlockCount();
    // Bytes are divided by 1048576 (1024 × 1024) in long arithmetic, so the result is cut to whole
    // MB: 1000 blocks of 4096 bytes are 4096000 bytes, which prints as "3", not 3.9.
    return sizeFormat.format(total * blockSize / 1048576L);
  }

  /**
   * 获取内部存储空闲空间(MB)
   */
  public static String getAvailableStorage() {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = statFs.getBlockSize();
    // Counts only the blocks available to applications, which can be fewer than the free blocks,
    // then applies the same truncating MB conversion as getTotalStorage.
    long availableBlocks = statFs.getAvailableBlocks();
    return sizeFormat.format(availableBlocks * blockSize / 1048576L);
  }

  // =======================WIFI=======================
  /**
   * 获取当前WIFI SSID，未获取到连接信息为""
   */
  public static String getWifiSsid(Context mContext) {
    WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    if (wifiInfo == null) {
      return "";
    }
    
    String wifiSsid = wifiInfo.getSSID();
    // The platform returns the SSID wrapped in double quotes when it reads as text; every quote is
    // removed, so "home" with quotes becomes home.
    if (!StringUtils.isEmpty(wifiSsid) && wifiSsid.contains("\"")) {
      wifiSsid=wifiSsid.replaceAll("\"", "");
    }
    return wifiSsid;
  }

  /**
   * 获取WIFI mac地址，未获取到连接信息为null
   */
  public static String getWifiMacAddress(Context mContext) {
    WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    return wifiInfo == null ? null : wifiInfo.getMacAddress();
  }

  /**
   * 获取WIFI ip地址，未获取到连接信息或ip为0时为null
   */
  public static String getWifiIpAddress(Context mContext) {
    WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    int i = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
    return i == 0 ? null : intToIp(i);
  }

  // =======================CELL=======================
  /**
   * 取得当前GSM/CDMA基站信息
   * 
   * 根据IMSI前缀判断运营商，IMSI为空时根据网络类型判断
   */
  public static CellInfo getCellInfo(Context mContext) {
    CellInfo mCellInfo = new CellInfo();
    TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

    String mIMSI = mTelephonyManager.getSubscriberId();// IMSI号
    int networkType = mTelephonyManager.getNetworkType();

    // A non-empty IMSI picks the reader by its first five digits: 46000 and 46002 get full GSM
    // data, 46001 gets GSM data without MCC and MNC, and 46003 gets CDMA data; any other prefix
    // leaves CellInfo unfilled.
    if (mIMSI != null && !"".equals(mIMSI)) {
      if (mIMSI.startsWith("46000") || mIMSI.startsWith("46002")) {
        fillGsmCellInfo(mCellInfo, mTelephonyManager);
      } else if (mIMSI.startsWith("46001")) {
        fillGsmCellInfoWithoutOperator(mCellInfo, mTelephonyManager);
      } else if (mIMSI.startsWith("46003")) {
        fillCdmaCellInfo(mCellInfo, mTelephonyManager);
      }
    } else {
      if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
          || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkType == TelephonyManager.NETWORK_TYPE_CDMA
          || networkType == TelephonyManager.NETWORK_TYPE_1xRTT) {
        fillCdmaCellInfo(mCellInfo, mTelephonyManager);
      } else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE
          || networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
        fillGsmCellInfo(mCellInfo, mTelephonyManager);
      } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS || networkType == TelephonyManager.NETWORK_TYPE_EDGE
          || networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA) {
        fillGsmCellInfoWithoutOperator(mCellInfo, mTelephonyManager);
      }
    }

    return mCellInfo;
  }

  // 获取注册的Gsm基站信息
  private static void fillGsmCellInfo(CellInfo mCellInfo, TelephonyManager mTelephonyManager) {
    GsmCellLocation mGsmCellLocation = (GsmCellLocation) mTelephonyManager.getCellLocation();
    if (mGsmCellLocation != null) {
      mCellInfo.setCellId(mGsmCellLocation.getCid());
      mCellInfo.setLocationAreaCode(mGsmCellLocation.getLac());
      // getNetworkOperator is read as MCC followed by MNC: for "12345", characters 3–4 give MNC
      // "45" and characters 0–2 give MCC "123", so only a two-digit MNC is taken.
      mCellInfo.setMobileNetworkCode(mTelephonyManager.getNetworkOperator().substring(3, 5));
      mCellInfo.setMobileCountryCode(mTelephonyManager.getNetworkOperator().substring(0, 3));
      mCellInfo.setRadioType("GSM");
    }
  }

  // 获取注册的Gsm基站信息，不取MNC和MCC
  private static void fillGsmCellInfoWithoutOperator(CellInfo mCellInfo, TelephonyManager mTelephonyManager) {
    GsmCellLocation mGsmCellLocation = (GsmCellLocation) mTelephonyManager.getCellLocation();
    if (mGsmCellLocation != null) {
      mCellInfo.setCellId(mGsmCellLocation.getCid());
      mCellInfo.setLocationAreaCode(mGsmCellLocation.getLac());
      mCellInfo.setMobileNetworkCode("");
      mCellInfo.setMobileCountryCode("");
      mCellInfo.setRadioType("GSM");
    }
  }

  // 获取注册的CDMA基站信息
  private static void fillCdmaCellInfo(CellInfo mCellInfo, TelephonyManager mTelephonyManager) {
    CdmaCellLocation cdma = (CdmaCellLocation) mTelephonyManager.getCellLocation();
    if (cdma != null) {
      // CDMA has no cell ID or LAC, so the base station ID fills the cell ID and the network ID
      // fills the LAC; the MCC still comes from the first three characters of getNetworkOperator.
      mCellInfo.setCellId(cdma.getBaseStationId());
      mCellInfo.setLocationAreaCode(cdma.getNetworkId());
      mCellInfo.setMobileNetworkCode(String.valueOf(cdma.getSystemId())); // CDMA使用SID = System ID
      mCellInfo.setMobileCountryCode(mTelephonyManager.getNetworkOperator().substring(0, 3));
      mCellInfo.setRadioType("CDMA");
    }
  }

  // =======================其他=======================
  /**
   * 整型转ip地址
   */
  public static String intToIp(int i) {
    // The lowest byte becomes the first octet, matching how WifiInfo packs the address: 0x0101A8C0
    // gives 192.168.1.1. The mask after each shift stops the sign bits of a negative int from
    // reaching the octets.
    return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
  }

  /**
   * 获取安装软件的名称和包名
   */
  public static String getInstalledAppNames(Context context) {
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> packages = pm.getInstalledPackages(0);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < packages.size(); i++) {
      PackageInfo packageInfo = packages.get(i);
      // 软件名称
      String appName = String.valueOf(packageInfo.applicationInfo.loadLabel(pm));
      // 当非系统程序时，添加到结果中
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
        sb.append(packageInfo.packageName + ":" + appName).append(",");
      }
    }

    // Drops the trailing comma, which gives "a.b:App,c.d:Other"; with no non-system packages the
    // result is an empty string.
    return !sb.toString().isEmpty()? sb.toString().substring(0, sb.toString().length()-1): "";
  }

  /**
   * 获取手机号码(sim卡号码)
   */
  public static String getPhoneNumber(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getLine1Number() == null ? "" : telephonyManager.getLine1Number();
  }

  /**
   * 是否是模拟器
   */
  public static boolean isEmulator(Context context) {
    // The starting true is always overwritten. A device ID of fifteen zeros gives true; otherwise
    // the model name sdk or google_sdk decides. Any exception, such as a SecurityException when
    // the phone-state permission is missing, gives false.
    boolean result = true;
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String imei = tm.getDeviceId();
      if (null != imei && imei.equals("000000000000000")) {
        result = true;
      } else {
        result = (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk"));
      }
    } catch (Exception e) {
      result = false;
    }
    return result;
  }

  /**
   * 校验签名，签名不一致时返回true
   */
  public static boolean isSignatureMismatch(Context context) {
    // The comparison is exact and case-sensitive, so the resource must hold the modulus in the
    // same lowercase, separator-free form that getAppSignature produces.
    String rightSign = context.getString(R.string.public_key);
    String mySign = getAppSignature(context);
    if (!mySign.equals(rightSign)) {
      return true;
    }
    return false;
  }

  /**
   * 获取签名
   */
  public static String getAppSignature(Context context) {
    String signature = "";
    // Any exception in the lookup or the parse, such as a missing package or a string index error
    // thrown from parseCertModulus, makes this method return an empty string.
    try {
      // Reads the signer of the fixed package "com.dordavia", not of context.getPackageName(), and uses
      // only the first certificate.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.dordavia", PackageManager.GET_SIGNATURES);
      byte[] signatureByes = packageInfo.signatures[0].toByteArray();
      signature = parseCertModulus(signatureByes);
      signature = signature.toLowerCase();
    } catch (Exception e) {
      signature = "";
    }

    return signature;
  }

  /**
   * Parses the bytes as an X.509 certificate and cuts the modulus text out of the public key's
   * toString output. A CertificateException gives an empty string; other exceptions pass to the
   * caller.
   */
  protected static String parseCertModulus(byte[] signatureArray) {
    String mKey = "";
    try {
      // 获取签名证书
      CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

      ByteArrayInputStream stream = new ByteArrayInputStream(signatureArray);
      X509Certificate cert = (X509Certificate) certFactory.generateCertificate(stream);
      PublicKey publicKey = cert.getPublicKey();

      // 摘出公钥的modulus
      String key = removeWhitespace(publicKey.toString()).replace(",", "").toLowerCase();
      // The offset 8 skips the seven letters of "modulus" and the one character after them, and
      // the cut stops at "publicexponent". Whitespace and commas are removed first, so the text
      // between is one continuous lowercase string.
      mKey = key.substring(key.indexOf("modulus") + 8, key.indexOf("publicexponent"));
    } catch (CertificateException e) {

    }
    return mKey;
  }

  /**
   * 去除字符串中的空白
   */
  public static String removeWhitespace(String str) {
    // The \s* alternative also matches empty strings, which replaceAll leaves unchanged, so in
    // effect every whitespace character is removed: "a b\tc" becomes "abc".
    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
    Matcher m = p.matcher(str);
    return m.replaceAll("");
  }

}
