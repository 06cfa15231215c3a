/*
 * Holds integer request, result, type and error codes plus string keys for a web view url and two
 * time values, all public static final values read directly by other code.
 */
package com.dordavia.constants;

public class RequestCodes {
    /**
     * 网页跳转时传递url的key
     **/
    public final static String webViewUrlKey = "wwebview_url";

    public final static int requestCode2000001 = 2000001;

    public final static int requestCode2000002 = 2000002;

    public final static int requestCode2000003 = 2000003;

    /**
     * Eight digits, 20000004, unlike the seven-digit request codes above.
     */
    public final static int requestCode20000004 = 20000004;

    public final static int flagOne = 1;//选择的是密码登录

    public final static int flagTwo = 2;//选择的是验证码登录

    public final static String messageListTimeKey = "KEY_MESSAGE_LIST_TIME";

    public final static String latestVersionTimeKey = "KEY_LATEST_VERSION_TIME";

    public final static int type21 = 21;

    public final static int type23 = 23;

    public final static int type26 = 26;

    /**
     * Same value, 20, as typeTwentyDetail below; two case labels with these constants in one
     * switch would not compile, and an equality test cannot tell them apart.
     */
    public final static int typeTwenty = 20;

    public final static int type201 = 201;

    //detail页面的title显示
    public final static int typeTwentyDetail = 20;

    /**
     * Result codes 20001 to 20003 sit in a range separate from the 2000001-style request codes.
     */
    public final static int resultCode20001 = 20001;

    public final static int resultCode20002 = 20002;

    public final static int resultCode20003 = 20003;

    public final static int code2004 = 2004;

    /**
     * Equal to AppConstants.networkErrorCode, so a code of 10001 matches either constant.
     */
    public final static int errorCode10001 = 10001;

    /**
     * 未登录
     */
    public final static int errorCode10002 = 10002;

    /**
     * 未绑卡
     */
    public final static int errorCode10003 = 10003;

    /**
     * 已绑卡
     */
    public final static int errorCode10004 = 10004;

    /**
     * 60秒内未完成，得重新发验证码
     */
    public final static int errorCode10005 = 10005;

    /**
     * 验证码错误
     */
    public final static int errorCode10006 = 10006;

    /**
     * 用户不存在
     */
    public final static int errorCode10007 = 10007;

    /**
     * 已绑定不同银行卡
     */
    public final static int errorCode10008 = 10008;

    /**
     * 已绑定相同银行卡
     */
    public final static int errorCode10009 = 10009;

    /**
     * 无天数据
     */
    public final static int errorCode100010 = 100010;

}
