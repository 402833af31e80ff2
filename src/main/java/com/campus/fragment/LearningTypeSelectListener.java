/*
 * Routes confirm taps from the pay-record list to the learning-status fragment by position.
 */
package com.campus.fragment;

import com.campus.adapter.PayRecordAdapter;

/**
 * 状态选择内部类
 */
class LearningTypeSelectListener implements PayRecordAdapter.PayRecordListener {
    final LearningStatusFragment fragment;

    LearningTypeSelectListener(LearningStatusFragment learningStatusFragment) {
        fragment = learningStatusFragment;
    }

    @Override
    public void onConfirmClick(int position) {
        // Position 4 opens the confirm dialog with an empty coach id; every other position calls
        // submitStatus with that position.
        if (position == 4) {
            fragment.showConfirmDialog(position, "");
        } else {// 调整状态
            fragment.submitStatus(position);
        }
    }
}
