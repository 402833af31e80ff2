/*
 * Opens the topic details screen for a tapped row and passes that topic's id under "topic_id".
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.TopicDetailsActivity;

class TopicClassItemClickListener implements AdapterView.OnItemClickListener {

    final TopicClassFragment fragment;

    TopicClassItemClickListener(
            final TopicClassFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {
        // Positions map straight to topics indices with no header offset, so a position at or past
        // the list size opens nothing; for example, 5 with 5 topics.
        if (position >= this.fragment.topics.size()) {
            return;
        }
        final Intent intent = new Intent(
                this.fragment.getActivity(),
                TopicDetailsActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("topic_id",
                this.fragment.topics.get(position).id);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

}
