/*
 * Returns the tapped attention entry to the calling screen: the item from attentionList goes back
 * as the "user_id" extra with RESULT_OK, and the screen closes.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import com.campus.adapter.AttentionAdapter;

class AttentionSelectListener implements AttentionAdapter.AttentionItemListener {

    final AttentionActivity activity;

    AttentionSelectListener(final AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent();
        // List items must be Serializable; otherwise this cast throws ClassCastException at
        // runtime.
        intent.putExtra("user_id", (Serializable) activity.attentionList.get(pos));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
