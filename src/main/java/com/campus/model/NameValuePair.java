/*
 * Holds one mutable name and value string pair, set together by the constructor.
 */
package com.campus.model;

public class NameValuePair {

    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
