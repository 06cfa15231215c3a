// Stands in for Umeng social's share-session object (com.umeng.socialize.bean.SocializeEntity),
// passed to share listeners; the app reads nothing from it.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
