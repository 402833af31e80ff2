/*
 * Holds a compile-time switch for the app; DEBUG is fixed to true.
 */
package com.campus;

/**
 * 应用级配置（只使用static final）
 */
public final class AppConfig {

    public final static boolean DEBUG = true;

}
