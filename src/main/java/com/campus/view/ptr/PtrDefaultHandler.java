package com.campus.view.ptr;

import android.view.View;

/**
 * The usual answer to checkCanDoRefresh: pull only when the content is scrolled to its top.
 */
public class PtrDefaultHandler {

	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !content.canScrollVertically(-1);
	}
}
