/*
 * Builds the fixed lookup from channel name to integer channel id that AppConstants exposes.
 */
package com.dordavia.constants;

import java.util.HashMap;

/**
 * Package-private and final, so code elsewhere sees it only through the Map fields in
 * AppConstants.
 */
final class ChannelIdMap extends HashMap<String, Integer> {

    /**
     * Runs each put in order, so a repeated key keeps the later value: "jifeng" is put with 14 and
     * then 25, leaving it mapped to 25, no key mapped to 14, and 47 entries from 48 puts. Keys are
     * case-sensitive, and ids skip 35 and 50 through 55.
     */
    ChannelIdMap() {
        put("ZhenRongBao", 2);
        put("yingyongbao", 3);
        put("360_assist", 4);
        put("xiaomi_shichang", 5);
        put("huawei", 6);
        put("wandoujia", 7);
        put("dsp", 8);
        put("weixin", 9);
        put("lenovo", 10);
        put("anzhi", 11);
        put("360_tuiguang", 12);
        put("googleplay", 13);
        put("jifeng", 14);
        put("mojitianqi", 15);
        put("netease", 16);
        put("dianxin", 17);
        put("wo_shop", 18);
        put("baidu", 19);
        put("91_mobile", 20);
        put("android_market", 21);
        put("meizu", 22);
        put("taobao", 23);
        put("baidu_pay_mobile", 24);
        put("jifeng", 25);
        put("oppo", 26);
        put("jinritoutiao", 27);
        put("sougou", 28);
        put("yingyonghui", 29);
        put("yiyonghui", 30);
        put("yidong_mm", 31);
        put("ZhenRongBao_WAP", 32);
        put("qingbeiyan", 33);
        put("inmobi", 34);
        put("yiwan1", 36);
        put("yiwan2", 37);
        put("yuanyuan_cpa", 38);
        put("mumayi", 39);
        put("yuzhuang", 40);
        put("letv", 41);
        put("smartisan", 42);
        put("samsung", 43);
        put("360_pay", 44);
        put("zhaohui", 45);
        put("UC", 46);
        put("sina", 47);
        put("baitong", 48);
        put("baidu_dsp", 49);
        put("aoyun", 56);
    }

}
