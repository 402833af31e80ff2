/*
 * Opens WithdrawDetailsActivity for a tapped withdraw record, passing the record's cash_table_id
 * as the "cash_id" extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class WithdrawRecordingItemListener implements AdapterView.OnItemClickListener {

    final WithdrawRecordingActivity activity;

    WithdrawRecordingItemListener(final WithdrawRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Positions at or past outcomeList.size() are ignored. For example, with 10 records a tap
        // on position 10 returns here without opening anything.
        if (position >= activity.outcomeList.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, WithdrawDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cash_id", activity.outcomeList.get(position).cash_table_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
