/*
 * Serializable category entry holding a cc_id and a name.
 */
package com.campus.model;

public class CateTypeInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
    public String cc_id;
    public String name;

}
