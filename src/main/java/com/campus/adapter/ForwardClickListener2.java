package com.campus.adapter;

import android.view.View;

/**
 * Click handler for the forward view; its body performs no action.
 */
class ForwardClickListener2 implements View.OnClickListener {
	final TopicAdapter adapter;

	ForwardClickListener2(TopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		
	}

}
