/*
 * Holds fixed build constants: a release, non-debug build with this application id, flavor and
 * version.
 */
package com.dordavia;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dordavia";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ZhenRongBao";
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "4.0.0";
}
