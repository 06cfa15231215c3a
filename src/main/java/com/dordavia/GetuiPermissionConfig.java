/*
 * Holds a fixed custom permission name as a constant.
 */
package com.dordavia;

public final class GetuiPermissionConfig {
    public static final class GetuiPermission {
        public static final String permission = "getui.permission.GetuiService.com.zrb";
    }
}
