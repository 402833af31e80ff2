/*
 * Holds one topic class as an id string and a name string.
 */
package com.campus.model;

public class TopicClassInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
}
