package com.galdador.ehealth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.galdador.ehealth.hzrs";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "示例保险";
    public static final int VERSION_CODE = 506;
    public static final String VERSION_NAME = "5.0.6";
}
