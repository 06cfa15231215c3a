// Stands in for the WeChat network helper of Umeng social as the SDK's own WeChat code in the tree
// names it (com.umeng.socialize.weixin.b.a_2, a scrambled name that file keeps). a(url) fetches the
// answer text of a WeChat server address; no WeChat server is reachable, so there is no answer.
package com.umeng.socialize.weixin.b;

public class a_2 {
    public static String a(String url) {
        return null;
    }
}
