/*
 * Forwards a tap on a pay-record button to PayRecordAdapter's listener as onConfirmClick with the
 * captured row position; taps are ignored while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class PayRecordClickListener implements View.OnClickListener {
	final PayRecordAdapter adapter;
	private final int position;

	PayRecordClickListener(PayRecordAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onConfirmClick(position);
	}
}
