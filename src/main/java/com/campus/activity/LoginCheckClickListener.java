/*
 * Guards a submit action in StudentRegistrationActivity. With no current user it opens
 * LoginActivity for a result; otherwise it calls validateAndSubmit on the activity.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class LoginCheckClickListener implements View.OnClickListener {
    final StudentRegistrationActivity activity;

    LoginCheckClickListener(StudentRegistrationActivity paramStudentRegistrationActivity) {
        activity = paramStudentRegistrationActivity;
    }

    public void onClick(View paramView) {
        if (activity.userManager.getCurrentUser() == null) {
            Intent ilogin = new Intent(activity, LoginActivity.class);
            // Request code 6400 tags this launch for the activity's result callback, and nothing
            // is submitted on this path.
            activity.startActivityForResult(ilogin, 6400);
            return;
        }
        activity.validateAndSubmit();
    }
}
