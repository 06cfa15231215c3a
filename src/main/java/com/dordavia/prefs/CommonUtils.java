/*
 * Static helpers for time, hashing, random values, map and JSON conversion, stream copying and a
 * few system services. The only shared state is the last-click timestamp used by the debounce
 * check, which is read and written without locking.
 */
package com.dordavia.prefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.ClipboardManager;
import android.util.Log;

import com.dordavia.ZRBV5App;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CommonUtils {

    /**
     * Epoch milliseconds of the last click that isFastClick accepted. It starts at 0, so the first
     * call is accepted.
     */
    private static long lastClickTime;

    /**
     * @return 当天开始的秒数
     */
    public static int getTodayStartSeconds() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.set(Calendar.HOUR_OF_DAY, 0); //设置时间为0时
        ca.set(Calendar.MINUTE, 0); //设置分钟为0分
        ca.set(Calendar.SECOND, 0);//设置秒为0
        ca.set(Calendar.MILLISECOND, 0);//设置毫秒为0
        // Epoch seconds of local midnight today. The int cast holds only while epoch seconds fit
        // within Integer.MAX_VALUE.
        return (int) (ca.getTimeInMillis() / 1000L);
    }

    public final static String md5(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B','C', 'D', 'E', 'F'};
        try {
            // getBytes() uses the platform default charset, so non-ASCII input is hashed as
            // encoded by that charset.
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // Two hex characters per digest byte, so the 16-byte MD5 digest gives a 32-character
            // uppercase string.
            char[] tmp = new char[2 * j];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int before >>> 4, so the & 0xf mask keeps only the
                // high nibble. For example, byte 0xA3 (-93) yields 'A' and then '3'.
                tmp[k++] = hexDigits[byte0 >>> 4 & 0xf];
                tmp[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(tmp);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when str is null or MD5 is unavailable.
            return null;
        }
    }

    /**
     * 防止快速点击
     *
     * @return true:由于快速点击不响应点击事件  false:依据正常间隔进行的点击事件
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeinterval = time - lastClickTime;
        // Only a strictly positive gap under 500 ms counts as fast, and a rejected click does not
        // update lastClickTime. After a click accepted at T, clicks at T+300 and T+450 return true
        // and one at T+600 returns false; a zero or negative gap counts as a normal click.
        if (0 < timeinterval && timeinterval < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 字符串拷贝到剪贴版
     */
    public static void copyToClipboard(Context context, String string) {
        // Casts to android.text.ClipboardManager, whose setText stores plain text.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(string);
    }

    /**
     * 判断是否安装了指定包名的应用
     */
    public static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Uses the application context from ZRBV5App, so no caller context is needed. Flags 0
            // request only basic package info.
            packageInfo = ZRBV5App.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo == null ? false : true;
    }

    /**
     * 随机字符串方法
     */
    public static String randomString() {
        String str = "";
        Random r = new Random();
        // Builds exactly 10 characters. Each is a digit or an ASCII letter, with the two kinds
        // chosen with equal chance.
        for (int i = 0; i < 10; i++) {
            String type;
            if (r.nextInt(2) % 2 == 0) {
                type = "char";
            } else {
                type = "num";
            }
            if ("char".equalsIgnoreCase(type)) {// 产生字母
                // 65 and 97 are 'A' and 'a', so adding 0 to 25 gives one upper- or lower-case
                // letter.
                int nextInt = r.nextInt(2) % 2 == 0 ? 65 : 97;
                str += (char) (nextInt + r.nextInt(26));// 产生大写或小写
            } else if ("num".equalsIgnoreCase(type)) {// 产生数字
                str += String.valueOf(r.nextInt(10));
            }
        }
        return str;
    }

    /**
     * 将map集合装成json字符串
     */
    public static String mapToJson(Map<String, String> maps) {
        // Keys and values are put between quotes as they are, so every value becomes a JSON
        // string; for example, {a=1} gives {"a":"1"}.
        String jsonStr = "{";
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            jsonStr += "\"" + entry.getKey() + "\":";
            jsonStr += "\"" + entry.getValue() + "\",";
        }
        // Cuts the trailing comma left by the last entry.
        jsonStr = jsonStr.substring(0, jsonStr.lastIndexOf(","));
        return jsonStr + "}";
    }

    /**
     * 将json字符串解析成map集合
     */
    public static Map<String, String> jsonToMap(String jsonData) {
        Map<String, String> maps = null;
        try {
            // Any parse failure, including null or non-object input, returns null instead of a
            // map.
            JSONObject jsonObject = new JSONObject(jsonData);
            Iterator<String> keySet = jsonObject.keys();
            maps = new HashMap<String, String>();
            while (keySet.hasNext()) {
                String key = keySet.next();
                // Every value is stored as the text that getString returns, whatever its JSON
                // type.
                maps.put(key, jsonObject.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return maps;
    }

    private static final int BUFFER_SIZE = 1024 * 32;

    public static void copyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[BUFFER_SIZE];
            // read returns -1 at the end of the stream, so a 0-byte read keeps looping. Neither
            // stream is closed here; the caller owns both.
            for (int count = 0; (count = is.read(bytes, 0, BUFFER_SIZE)) > -1; ) {
                os.write(bytes, 0, count);
            }
            os.flush();
        } catch (Exception e) {
            // Errors are logged, not thrown, so the caller is not told when a copy stops partway.
            Log.e("", "", e);
        }
    }

    // 产生随机数
    public static int randomInt(int minNum, int maxNum) {
        long random = new Random().nextInt(maxNum);
        return (int) (random % (maxNum - minNum + 1) + minNum);
    }
}
