/*
 * Maps a fixed set of page ids to WAP URLs by appending a path to the server's current WAP domain.
 */
package com.dordavia.ui.webview;

import com.dordavia.net.ApiClient;

public class WapUrls {
    /**
     * 根据页面id获取其url
     */
    public static String getWapUrl(String pageId) {
        // Starting from an empty string means an id that matches no branch returns "" and not
        // null. Callers must check for that.
        String url = "";
        // The domain is read on every call, so a change of server domain affects later lookups. A
        // null pageId throws NullPointerException at the first equals.
        String wapDomain = ApiClient.getInstance().getServerDomain().getWapDomain();
        // Ids are compared exactly and are case-sensitive. For example, "coupon" gives wapDomain +
        // "wap/couponusage", and "Coupon" gives "".
        if (pageId.equals("demand")) { // 活期特色功能
            url = wapDomain + "wap/about#demandfeature";
        } else if (pageId.equals("term")) { // 定期特色功能
            url = wapDomain + "wap/about#termfeature";
        } else if (pageId.equals("common")) {
            url = wapDomain + "wap/about#index";
        } else if (pageId.equals("demand_combination")) {
            // The two portfolio ids share a path and differ only in pid: 1 for demand_combination
            // and 2 for term_combination.
            url = wapDomain + "wapuser/portfolio?pid=1";
        } else if (pageId.equals("term_combination")) {
            url = wapDomain + "wapuser/portfolio?pid=2";
        } else if (pageId.equals("coupon")) { // 如何使用红包
            url = wapDomain + "wap/couponusage";
        } else if (pageId.equals("NoviceConfirm")) {
            // The agreement pages share one path and differ by the name query. NoviceConfirm also
            // adds no_agreement_time=1.
            url = wapDomain + "about/agreement?name=demandnew&no_agreement_time=1";
        } else if (pageId.equals("TermConfirm")) {
            url = wapDomain + "about/agreement?name=termnew";
        } else if (pageId.equals("user_protocol")) // 注册协议
        {
            url = wapDomain + "about/agreement?name=register";
        } else if (pageId.equals("recharge_argee")) // 充值协议
        {
            url = wapDomain + "about/agreement?name=pay";
        } else if (pageId.equals("cashsupscription"))
        {
            url = wapDomain + "wap/about#appointmentwithdrawal";
        } else if (pageId.equals("recruitment")) // 招贤纳士
        {
            url = wapDomain + "wap/about#recruitment";
        } else if (pageId.equals("security")) // 安全保障
        {
            url = wapDomain + "wap/guard";
        } else if (pageId.equals("change_login_phone_num")) // 修改手机号
        {
            url = wapDomain + "wapuser/changebindmobilenumber";
        } else if (pageId.equals("company")) // 公司简介
        {
            url = wapDomain + "wap/aboutintro";
        } else if (pageId.equals("adminteam")) //管理团队
        {
            url = wapDomain + "wap/aboutteam";
        } else if (pageId.equals("cooperation")) //合作机构
        {
            url = wapDomain + "wap/aboutcooperation";
        } else if (pageId.equals("honor")) //资质荣誉
        {
            url = wapDomain + "wap/abouthonor";
        } else if(pageId.equals("credit_protocol")){
            url = wapDomain + "about/agreement?name=creditcard";
        }

        return url;
    }
}
