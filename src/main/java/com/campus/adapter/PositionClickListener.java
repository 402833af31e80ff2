/*
 * Click handler that, when the ActivityMineAdapter's deleteListener is set, calls its
 * onActivityDelete with the row position fixed at construction.
 */
package com.campus.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	private final ActivityMineAdapter adapter;
	private final int position;
	
	PositionClickListener(ActivityMineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
	
	public void onClick(View v) {
		if (adapter.deleteListener != null) {
			adapter.deleteListener.onActivityDelete(position);
		}
	}
}
