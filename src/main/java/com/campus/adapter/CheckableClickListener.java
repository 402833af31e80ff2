/*
 * Click handler for one row of the checkable text list: it flips the row's icon and background,
 * notifies the adapter's listener, and stores the new flag in the adapter's per-position state.
 */
package com.campus.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.campus.R;

/**
 * Toggles one row's checked look. The checked flag starts from the adapter's state for the
 * position and is written back there after each toggle.
 */
class CheckableClickListener implements View.OnClickListener {
	private final CheckableTextAdapter.CheckableTextViewHolder holder;
	private final int position;
	/**
	 * The adapter builds a new listener on each bind, so this copy starts from the stored state
	 * each time.
	 */
	private boolean checked;
	final CheckableTextAdapter adapter;

	CheckableClickListener(CheckableTextAdapter adapter, CheckableTextAdapter.CheckableTextViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		checked = adapter.checkedPositions.get(position);
	}

	/**
	 * Context.getDrawable(int) needs API 21; the annotation keeps lint from flagging it.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {
		if (adapter.listener != null && !checked) {
			holder.checkedIcon.setVisibility(View.VISIBLE);
			holder.timeText.setBackground(adapter.context.getDrawable(R.drawable.time_checked));
			// The same callback fires for checking and unchecking, with only the position and no
			// direction.
			adapter.listener.onItemChecked(position);
			checked = true;
		}else if (adapter.listener != null && checked) {
			holder.checkedIcon.setVisibility(View.GONE);
			holder.timeText.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
			adapter.listener.onItemChecked(position);
			checked = false;
		}
		// With no listener set nothing toggles, and the unchanged flag is written back.
		adapter.checkedPositions.put(position, checked);
	}
	
}
