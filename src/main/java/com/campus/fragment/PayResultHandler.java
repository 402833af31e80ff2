/*
 * Turns a payment result posted to this Handler into a toast on AppointmentTypeFragment's
 * activity. A message with what 1 carries the raw result string in obj, and PayResult parses it.
 * The parsed status string then picks the toast text; messages with any other what value are
 * ignored.
 */
package com.campus.fragment;

import android.os.Handler;
import android.os.Message;

import pay.PayResult;
import app.util.ToastUtil;

class PayResultHandler extends Handler {

    final AppointmentTypeFragment fragment;

    PayResultHandler(AppointmentTypeFragment appointmentTypeFragment) {
        this.fragment = appointmentTypeFragment;
    }

    public void handleMessage(Message msg) {
        // Only what == 1 is handled; AppointmentPayRunnable posts its result with that value.
        switch (msg.what) {
            case 1: {
                // For what 1, obj must be a String; any other object makes this cast throw
                // ClassCastException.
                PayResult localPayResult = new PayResult((String) msg.obj);
                localPayResult.parseResult();
                String resultStatus = localPayResult.getResultStatus();
                if ("9000".equals(resultStatus)) {
                    ToastUtil.showShort(this.fragment.getActivity(), "支付成功");
                } else if ("8000".equals(resultStatus)) {
                    ToastUtil.showShort(this.fragment.getActivity(), "支付结果确认中");
                } else if ("4000".equals(resultStatus)) {
                    ToastUtil.showShort(this.fragment.getActivity(), "支付失败");
                } else if ("6001".equals(resultStatus)) {
                    ToastUtil.showShort(this.fragment.getActivity(), "取消支付");
                } else if ("6002".equals(resultStatus)) {
                    ToastUtil.showShort(this.fragment.getActivity(), "网络连接错误");
                } else {
                    // Any status not matched above, null included, gets the same text as status
                    // 4000, because equals with a null argument returns false.
                    ToastUtil.showShort(this.fragment.getActivity(), "支付失败");
                }
                break;
            }
            default:
                break;
        }
    }
}
