/*
 * Common Serializable base for the model classes; it declares no fields of its own.
 */
package com.campus.model;

import java.io.Serializable;

public class BaseInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
