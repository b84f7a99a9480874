package com.seldenix.bookshelf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xiaozhuaikan.novel";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "xiaozhu.1.0513";
  public static final String APP_CHANNEL = "qudao3";
  public static final String KEY_QQ = "YOUR_QQ_APP_ID";
  public static final String KEY_UM = "YOUR_UMENG_APP_KEY";
}
