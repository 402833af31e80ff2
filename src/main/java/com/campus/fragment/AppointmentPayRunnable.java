/*
 * Started by AppointmentTypeFragment.payWithAlipay on a new thread, with the quoted order string
 * that method builds.
 */
package com.campus.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * PayTask.pay blocks, so this must run off the main thread. Its result string goes back through
 * the fragment's handler with what = 1.
 */
class AppointmentPayRunnable implements Runnable {
    private final String payInfo;
    final AppointmentTypeFragment fragment;

     AppointmentPayRunnable(AppointmentTypeFragment appointmentTypeFragment, String payInfo){
         this.fragment = appointmentTypeFragment;
         this.payInfo = payInfo;
     }
    public void run() {
        PayTask localPayTask = new PayTask(fragment.getActivity());
        // The second argument asks the SDK to show its own loading UI while paying.
        String pay  = localPayTask.pay(payInfo, true);
        // handler was created with the fragment, so the result string is handled on that thread's
        // looper rather than on this worker thread.
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = pay;
        fragment.handler.sendMessage(localMessage);
    }
}
