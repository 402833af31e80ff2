/*
 * Marks one topic category as selected: every grid item's name view is tagged "0", the clicked
 * view gets "1", and typeId takes the chosen category's id.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.campus.R;
import com.campus.adapter.TopicClassAdapter;

class PublishTopicClassSelectListener implements TopicClassAdapter.ClassSelectListener {

	final PublishTopicActivity activity;
	
	PublishTopicClassSelectListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(int position, View view) {
		for(int i = 0; i < activity.topicClasses.size(); i++){
			// getChildAt counts only the grid's current child views, so this loop expects one
			// child per entry in topicClasses.
			View itemView = activity.typeGrid.getChildAt(i);
			View textView = itemView.findViewById(R.id.tvClassName_publish_class_item);
			textView.setTag("0");
		}
		view.setTag("1");
		activity.typeId = activity.topicClasses.get(position).id;
		activity.topicClassAdapter.notifyDataSetChanged();
		Log.i("asdfasdfasdfasdf", "topicClassId:" + activity.typeId);
	}

}
