/*
 * Adds no fields of its own, only a serial version id over BaseInfo.
 */
package com.campus.model;

/**
 * 融云用户获取的信息
 */
public class RCUserInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
}
