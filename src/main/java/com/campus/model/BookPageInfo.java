/*
 * Holds a String response code and a list of BookInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class BookPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String code;
	public ArrayList<BookInfo> list;

}
