/*
 * Wraps one TokenInfo in the field data, null until assigned.
 */
package com.campus.model;

public class TokenPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public TokenInfo data;
}
