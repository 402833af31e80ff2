/*
 * Click handler that finishes StudentRegistrationActivity, returning the user to the screen below
 * it on the back stack.
 */
package com.campus.activity;

import android.view.View;

class StudentRegistrationFinishClickListener implements View.OnClickListener {
    final StudentRegistrationActivity activity;

    StudentRegistrationFinishClickListener(StudentRegistrationActivity paramStudentRegistrationActivity) {
        activity = paramStudentRegistrationActivity;
    }

    public void onClick(View paramView) {
        activity.finish();
    }
}
