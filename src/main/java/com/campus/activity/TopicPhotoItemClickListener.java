/*
 * Item click handler for the topic image list. It starts TopicPhotoDetailActivity with the tapped
 * position as the int extra "ID", so the receiving screen learns which image in the list was
 * chosen.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TopicPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final TopicDetailsActivity activity;

    TopicPhotoItemClickListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent mIntent = new Intent(activity,
                TopicPhotoDetailActivity.class);
        mIntent.putExtra("ID", position);
        activity.startActivity(mIntent);
    }
}
