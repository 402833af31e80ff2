package com.campus.view.ptr;

import android.view.View;

/**
 * Asked whether a pull may start, and told when a refresh begins.
 */
public interface PtrHandler {

	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

	void onRefreshBegin(PtrFrameLayout frame);
}
