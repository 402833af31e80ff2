/*
 * Click handler that calls the GiftAdapter listener's onGiftClick with the row position fixed at
 * construction, if a listener is set.
 */
package com.campus.adapter;

import android.view.View;

class GiftClickListener implements View.OnClickListener {
	private final GiftAdapter adapter;
	private final int position;
	
	GiftClickListener(GiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onGiftClick(position);
		}
	}

}
