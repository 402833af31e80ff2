/*
 * Connects the pull-to-refresh frame to AppointmentTypeFragment. A pull is allowed only when
 * PtrDefaultHandler reports that the content can be pulled down. A started refresh does not load
 * at once: it posts an AppointmentRefreshTask on the refresh layout to run 2000 ms later.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class AppointmentRefreshHandler implements PtrHandler {
    final AppointmentTypeFragment fragment;

    AppointmentRefreshHandler(AppointmentTypeFragment appointmentTypeFragment) {
        this.fragment = appointmentTypeFragment;
    }

    public void onRefreshBegin(PtrFrameLayout paramAnonymousPtrFrameLayout) {
        this.fragment.refreshLayout.postDelayed(new AppointmentRefreshTask(this), 2000L);
    }

    public boolean checkCanDoRefresh(PtrFrameLayout paramAnonymousPtrFrameLayout, View paramAnonymousView1, View paramAnonymousView2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(paramAnonymousPtrFrameLayout,  paramAnonymousView1,  paramAnonymousView2);
    }
}
