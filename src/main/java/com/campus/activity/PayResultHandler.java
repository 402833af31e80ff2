/*
 * Turns the raw result string posted by PayRunnable into a toast on the handler's thread. A
 * message with what == 1 is parsed by PayResult, and its status string selects the text shown.
 */
package com.campus.activity;

import android.os.Handler;
import android.os.Message;

import pay.PayResult;
import app.util.ToastUtil;

class PayResultHandler extends Handler {
    final StudentRegistrationActivity activity;

    PayResultHandler(StudentRegistrationActivity paramStudentRegistrationActivity) {
        activity = paramStudentRegistrationActivity;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            // Any other what value is ignored; PayRunnable only ever sends 1.
            default:
                return;
            case 1:
                PayResult localPayResult = new PayResult((String) paramMessage.obj);

                localPayResult.parseResult();
                String str = localPayResult.getResultStatus();
                // The mapping is: 9000 paid, 8000 result still being confirmed, 4000 failed, 6001
                // cancelled by the user, 6002 network error. Any other status, including null,
                // falls through to the generic failure toast.
                if ("9000".equals(str)) {
                    ToastUtil.showShort(activity, "支付成功");
                } else if ("8000".equals(str)) {
                    ToastUtil.showShort(activity, "支付结果确认中");
                } else if ("4000".equals(str)) {
                    ToastUtil.showShort(activity, "支付失败");
                } else if ("6001".equals(str)) {
                    ToastUtil.showShort(activity, "取消支付");
                } else if ("6002".equals(str)) {
                    ToastUtil.showShort(activity, "网络连接错误");
                } else {
                    ToastUtil.showShort(activity, "支付失败");
                }
        }
    }
}
