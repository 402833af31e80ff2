/*
 * Forwards a tap on a topic class name to the adapter's listener. It passes the bound position and
 * that row's name view, so the receiver can change the view's look or tag.
 */
package com.campus.adapter;

import android.view.View;

class ClassItemClickListener implements View.OnClickListener {
	final TopicClassAdapter adapter;
	private final TopicClassAdapter.TopicClassViewHolder holder;
	private final int position;

	ClassItemClickListener(TopicClassAdapter adapter, int position, TopicClassAdapter.TopicClassViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View arg0) {
		if (adapter.listener!=null) {
			adapter.listener.onItemClick(position, holder.nameView);
		}
	}

}
