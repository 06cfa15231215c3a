/*
 * Gathers app-wide constants: a preferences name, timeouts and status codes, character sets, error
 * messages, the channel id map and two storage paths. The two paths are computed once when the
 * class is first loaded, so that first access needs ZRBV5App.getContext() to already return a
 * context. getDir creates the private objects directory if it does not exist.
 */
package com.dordavia.constants;

import android.content.Context;
import android.os.Environment;

import com.dordavia.ZRBV5App;

import java.io.File;
import java.util.Map;

/**
 * 应用常量
 */
public class AppConstants {

    //sp
    public static final String spName = "zhenrongbao";

    /**
     * Same value as timeout below but a separate constant, so changing one leaves the other at 60.
     */
    public static final int value60 = 60;

    //超时时间
    public static final int timeout = 60;

    //网络连接错误
    public static final int networkErrorCode = 10001;

    // 版本不是最新的，需要更新
    public static final int versionOutdatedCode = 99001;
    // 版本是最新的
    public static final int versionLatestCode = 99002;

    public static final int code90000 = 90000;

    public static final int code103 = 103;

    public static final int code105 = 105;

    public static final String umengSharePackage = "com.umeng.share";

    public static final int code1000002 = 1000002;

    /**
     * 22 characters, all decimal digits, several appearing more than once.
     */
    public static final String digitChars = "3487518274380123456789";

    public static final String letterChars = "abcdefghijklnmopqrstuvwxyz";

    //特殊字符
    public static final String specialChars = "~!@#$%^&*，。？()_+{}\'|?><.,-=^|～！＃……＊（）——＋－＝｛［｝］｜、：；“‘《，》。？／";

    public static final String chineseText = "新华社北京5月31日电在“六一”国际儿童节即将到来之际，中共中央总书记、国家主席、中央军委主席习近平给大陈岛老垦荒队员的后代、浙江省台州市椒江区12名小学生回信，祝他们节日快乐，祝全国小朋友节日快乐。";

    public static final String mixedChars = "pqrstuv~!@#$%^&abcde）童节即将到来之际，中共中央总书记、国家主席、中央军委主席习近平给大陈岛老垦荒队员的后代——＋－＝｛［｝fghijklnmopqrstuvwxyz~!@#$%^&*()_+{}|><.,-=3487518274380123456789~!@#$%^&";

    //需要去除的特殊字符
    public static final String strippedChars = "\r\n\\\"";

    public static final String networkRequestErrorMsg = "网络请求错误";

    public static final String serviceInfoErrorMsg = "获取服务信息不成功, 请咨询示例金融客服";

    /**
     * One shared mutable instance built by ChannelIdMap; CHANNEL_NAMES points to the same object,
     * so a put through either name shows in both.
     */
    public static final Map<String, Integer> channelIds = new ChannelIdMap();

    // the same map, under the name the older register screen uses
    public static final Map<String, Integer> CHANNEL_NAMES = channelIds;

    /**
     * 缓存地址
     */
    public static final String objectCacheDir = ZRBV5App.getContext().getDir("objects", Context.MODE_PRIVATE).getAbsolutePath();

    /**
     * 下载目录
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory() + File.separator + "zrb" + File.separator + "download" + File.separator;

}
