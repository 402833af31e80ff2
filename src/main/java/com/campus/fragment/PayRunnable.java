/*
 * Background payment job for a delivery order: it runs PayTask.pay with the prepared pay info and
 * posts the returned string to the fragment's handler as a what 1 message.
 */
package com.campus.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final DeliveryTypeFragment deliveryFragment;
    private final String payInfo;

    PayRunnable(DeliveryTypeFragment deliveryFragment, String payInfo) {
        this.deliveryFragment = deliveryFragment;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(deliveryFragment.getActivity());
        // pay is a blocking call; its result reaches the UI only through the handler message
        // below.
        String result = alipay.pay(payInfo, true);

        android.os.Message msg = new android.os.Message();
        // what 1 is the only case DeliveryPayResultHandler handles.
        msg.what = 1;
        msg.obj = result;
        deliveryFragment.handler.sendMessage(msg);
    }
}
