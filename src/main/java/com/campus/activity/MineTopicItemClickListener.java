/*
 * Opens TopicDetailsActivity for the tapped topic and passes the topic's id in a Bundle under the
 * key topic_id.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class MineTopicItemClickListener implements AdapterView.OnItemClickListener {
	final MineTopicActivity activity;

	MineTopicItemClickListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
		// Positions at or past the list size, such as the footer row, are ignored; with 3 topics,
		// a tap at position 3 returns here before anything is read.
		if (position >= activity.topicList.size()) {
			return;
		}
		System.out.println("topicList.get(position).title:"
				+ activity.topicList.get(position).title);
		Intent intent = new Intent(activity, TopicDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topic_id", activity.topicList.get(position).id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
