/*
 * Holds a single requestSignatureKey string, null until assigned.
 */
package com.campus.model;

public class TokenInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String requestSignatureKey;
}
