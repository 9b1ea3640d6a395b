package com.melvenex.iFOX.config;

/**
 * 系统常量
 */
public class SysConstant {
    /**
     * Open-platform authorization page; the caller appends "uid=...&client_id=...".
     */
    public static final String AUTH_URL = "http://127.0.0.1:8087/auth?";
}
